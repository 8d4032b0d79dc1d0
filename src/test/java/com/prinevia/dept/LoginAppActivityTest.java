/*
 * Robolectric tests of login and logout against the stub server. Each test starts the server and
 * empties the stored token, so the app begins logged out. Tests drive the real screens by clicks,
 * read the issued SMS code and the recorded requests through StubServer, and wait with idleUntil
 * for asynchronous replies. The flow test rebuilds the main screen from the intent that login
 * started, to check the guarded "me" tab.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.prinevia.dept.http.HttpModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Login with the SMS code (the OAID goes with it), its refusals, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAppActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The token assertions below test it with isEmpty, so this leaves every test logged out.
        SPUtils.getInstance().put("token", "");
    }

    @Test
    public void loginThenGuardedTabOpens() {
        // Each test uses its own phone number, so the codes and requests the stub records for one
        // test are not matched by another.
        String phone = "13800000601";
        // Logged out, the home page's complain button opens login over the running main screen.
        ActivityController<MainAppActivity> first = Robolectric.buildActivity(MainAppActivity.class).setup();
        first.get().findViewById(R.id.ll_complain).performClick();
        // Reading the started intent removes it from the shadow's queue.
        Intent toLogin = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(LoginAppActivity.class.getName(), toLogin.getComponent().getClassName());
        // Building login from that intent keeps any extras the main screen put in it.
        Activity login = Robolectric.buildActivity(LoginAppActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        // The button is disabled right after the click, before any reply has been processed.
        assertFalse(login.findViewById(R.id.tv_send_code).isEnabled());
        // The stub records the code it issued per phone; the test reads it there instead of from
        // an SMS.
        TestSupport.idleUntil(() -> StubServer.lastCode(phone) != null, "the SMS code");

        ((EditText) login.findViewById(R.id.ed_num)).setText(StubServer.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // A finishing login screen marks success; the stored token and phone are checked next.
        TestSupport.idleUntil(login::isFinishing, "the login");

        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(phone, SPUtils.getInstance().getString("phone"));
        // The device id OAIDUtil got from the (stubbed) MSA SDK went with the login.
        assertEquals(new IdSupplierImpl().getOAID(), StubServer.lastQuery("/users/loginOrReg").get("oaid"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainAppActivity.class.getName(), next.getComponent().getClassName());
        // MainAppActivity is singleTask: without a cleared task the running one only gets onNewIntent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The first main screen is ended the way a cleared task would end it. The request count is
        // noted so later waits look only at newer requests.
        first.pause().stop().destroy();
        int sent = StubServer.requests().size();

        // The guarded "me" tab now opens and shows the new login; home asks for its user info.
        Activity main = Robolectric.buildActivity(MainAppActivity.class, next).setup().get();
        // lastIndexOf at or past sent proves the user-info request came from the new screen, not
        // an earlier one.
        TestSupport.idleUntil(() -> StubServer.requests().lastIndexOf("GET /users/getUserInfo") >= sent,
                "the user info");
        // Clearing queued starts lets the null check below see only what the tab click starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.ll_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No started activity means the tab did not redirect to login.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.login_out).isShown());
        assertEquals(phone, ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void uncheckedAgreementAndWrongCodeRefused() {
        String phone = "13800000602";
        // Built directly, without an intent from the main screen.
        Activity login = Robolectric.buildActivity(LoginAppActivity.class).setup().get();
        TextView error = login.findViewById(R.id.tv_error);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_num)).setText("123456");
        int before = StubServer.requests().size();

        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", error.getText().toString());
        // An unchanged request count shows the unchecked agreement is refused locally, with no
        // server call.
        assertEquals(before, StubServer.requests().size());

        // A code is requested directly so the stub holds an issued code for the wrong one to
        // differ from.
        TestSupport.call(HttpModule.getInstance().sendCode("0", phone), "sendCode");
        // Picks whichever of two six-digit strings differs from the issued code, so the entry is
        // wrong whatever the stub generated.
        String wrong = StubServer.lastCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.ed_num)).setText(wrong);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.idleUntil(() -> "验证码错误".equals(error.getText().toString()), "the wrong code refused");
        assertTrue(SPUtils.getInstance().getString("token").isEmpty());
        // After the refusal no token is stored and the login screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void logoutClearsToken() {
        TestSupport.loginAs("13800000603");
        ActivityController<MainAppActivity> controller = Robolectric.buildActivity(MainAppActivity.class).setup();
        MainAppActivity main = controller.get();
        main.findViewById(R.id.ll_two).performClick();
        // Opening the "me" tab and idling shows the logout button.
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.login_out).performClick();
        // The item in the logout menu dialog confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_login_out).performClick();
        // The token clears only when the logout reply is handled, so the test waits for it.
        TestSupport.idleUntil(() -> SPUtils.getInstance().getString("token").isEmpty(), "the logout");

        assertEquals("退出登录成功并已完成注销", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainAppActivity.class.getName(), next.getComponent().getClassName());
        // The main screen gets index 1 ("me"), which without a token goes to login.
        controller.newIntent(next);
        assertEquals(LoginAppActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutReplyAfterTheMainScreenClosedIsDropped() {
        TestSupport.loginAs("13800000604");
        // The logout request is sent and the screen destroyed in the same action, so the reply can
        // only arrive after closing.
        TestSupport.assertRepliesAfterClosingDropped(() -> {
            ActivityController<MainAppActivity> controller = Robolectric.buildActivity(MainAppActivity.class).setup();
            controller.get().findViewById(R.id.ll_two).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            controller.get().findViewById(R.id.login_out).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_login_out).performClick();
            controller.pause().stop().destroy();
        });
    }
}
