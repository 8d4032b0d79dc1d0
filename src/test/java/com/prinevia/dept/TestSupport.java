/*
 * Gathers the helpers the tests share: starting the stub server, pumping Robolectric's main looper
 * until a condition holds, subscribing to HttpModule observables and waiting for them, and logging
 * a phone in. call and loginAs build on idleUntil, so every wait has the same 10-second limit.
 * loginAs leaves the token and phone in SPUtils, where later HttpModule calls and screens read
 * them.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.http.BaseResponse;
import com.prinevia.dept.http.HttpModule;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * Shared by all tests: the stub server, waiting on the main looper, and a logged-in user.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() {
        try {
            StubServer.start();
        } catch (IOException e) {
            // Turning the IOException into an AssertionError means @Before methods need no throws
            // clause, and the test fails with the cause attached.
            throw new AssertionError("stub server did not start", e);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs queued work before the first check; the sleep below gives
            // background threads, such as network replies, time to post to the looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds at the
            // deadline still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the steps (which open a screen and close it) with HttpModule's requests held back, then
     * sends them and lets their replies reach the main looper: none may fail in the app (a reply
     * handler that throws is logged under "baseResponse").
     */
    public static void assertRepliesAfterClosingDropped(Runnable steps) {
        TestScheduler io = new TestScheduler();
        // Every Schedulers.io() request made while this handler is set gets the TestScheduler,
        // which runs nothing until triggerActions, so the requests made by steps stay pending
        // while the screen is opened and closed.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            steps.run();
        } finally {
            // The reset happens in finally, so later code gets the real io scheduler even if steps
            // throws; work already queued on the TestScheduler stays there.
            RxJavaPlugins.reset();
        }
        // Runs the held requests only now, after the screen has closed, then idles so their
        // replies are delivered on the main thread.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing against an empty list puts any logged messages into the failure text.
        assertEquals(Collections.emptyList(), ShadowLog.getLogsForTag("baseResponse").stream()
                .map(log -> log.msg).collect(Collectors.toList()));
    }

    /** Subscribes to an HttpModule call and waits for its answer. */
    public static BaseResponse call(Observable<BaseResponse> request, String what) {
        // A one-element array, because a lambda cannot assign a local; either the reply or the
        // error lands in it.
        Object[] result = new Object[1];
        // The result can arrive later, so it is awaited with idleUntil, which keeps pumping the
        // main looper.
        request.subscribe(r -> result[0] = r, e -> result[0] = e);
        idleUntil(() -> result[0] != null, what);
        if (result[0] instanceof Throwable) {
            throw new AssertionError(what + " failed", (Throwable) result[0]);
        }
        return (BaseResponse) result[0];
    }

    /** Logs the phone in through HttpModule and stores "token" and "phone" as the login screen does. */
    public static String loginAs(String phone) {
        // The server must have issued a code for this phone before login; lastCode reads back the
        // code it issued.
        assertEquals(200, call(HttpModule.getInstance().sendCode("0", phone), "sendCode").getCode());
        BaseResponse login = call(HttpModule.getInstance().login(StubServer.lastCode(phone), phone, "1", ""), "login");
        // On failure the assertion message is the reply's data, which holds the server's error
        // text.
        assertEquals(login.getData(), 200, login.getCode());
        // A successful login's data is the token itself.
        SPUtils.getInstance().put("token", login.getData());
        SPUtils.getInstance().put("phone", phone);
        return login.getData();
    }
}
