/*
 * Drives the debt edit screens under Robolectric against the server that TestSupport starts. Each
 * test saves a debt through HttpModule.setUserDept and opens an edit screen with that debt as the
 * "object" extra. It then changes one field, submits, and reads the stored record back through
 * debtList to compare it field by field. An Events subscriber on the default EventBus counts
 * ChangeSuccessEvent posts. It is registered in setUp and unregistered in tearDown because the bus
 * is shared by every test in the JVM.
 */
package com.prinevia.dept.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.R;
import com.prinevia.dept.TestSupport;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.event.ChangeSuccessEvent;
import com.prinevia.dept.http.HttpModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

/**
 * A saved debt opened from BulkAddActivity's list, edited and saved is changed on the server
 * and comes back changed in the list; the loan screen announces its change with ChangeSuccessEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class DebtEditTest {

    public static class Events {
        /**
         * Counts posts seen since this test instance was built; JUnit builds a new instance per
         * test, so it starts at 0 in each test.
         */
        int changes;

        @Subscribe
        public void onChange(ChangeSuccessEvent event) {
            changes++;
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Registered before any screen is built, so an event posted during create or submit is not
        // missed.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // Without this, the default bus keeps the old instance, and later tests would also count
        // into it.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void cardDebtEditedFromTheListComesBackChanged() {
        // Each test logs in with its own number, so the user's debt list holds only the debt saved
        // here, which every get(0) below relies on.
        TestSupport.loginAs("13800000711");
        HashMap<String, String> debt = new HashMap<>();
        debt.put("type", "0");
        debt.put("realname", "张三");
        debt.put("platform", "招商银行");
        debt.put("amount", "5000");
        debt.put("overdue", "1");
        debt.put("sue", "0");
        // The debt must already be on the server before BulkAddActivity is built, since its list
        // is loaded on setup.
        save(debt);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BulkAddActivity.class).putExtra("type", 0);
        BulkAddActivity bulk = Robolectric.buildActivity(BulkAddActivity.class, start).setup().get();
        RecyclerView list = bulk.findViewById(R.id.recycle);
        // One row is expected because this user has only the one saved debt.
        TestSupport.idleUntil(() -> list.getChildCount() == 1, "the saved debt in the list");

        // Under Robolectric the started activity is only recorded, so the test takes the recorded
        // Intent and builds the edit screen from it, keeping whatever extras BulkAddActivity put
        // in.
        list.getChildAt(0).findViewById(R.id.tv_details).performClick();
        Intent edit = shadowOf(bulk).getNextStartedActivity();
        assertEquals(NewCardLoanActivity.class.getName(), edit.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(NewCardLoanActivity.class, edit).setup().get();
        ((EditText) activity.findViewById(R.id.et_money)).setText("6000");
        // The save is asynchronous; the screen finishes itself only after the reply, so
        // isFinishing is polled rather than checked at once.
        activity.findViewById(R.id.btn_commit).performClick();
        TestSupport.idleUntil(activity::isFinishing, "the edit screen to close");

        // Read from the server, so the asserts check what was stored and not what a screen shows.
        DeptBean.ListDTO saved = debts().get(0);
        assertEquals("6000", saved.getAmount());
        // Fields left untouched must survive the edit: the platform stays, and sue sent as "0"
        // comes back as FALSE.
        assertEquals("招商银行", saved.getPlatform());
        assertEquals(Boolean.FALSE, saved.getSue());
        // BulkAddActivity's own subscriber reloads the list.
        TestSupport.idleUntil(() -> list.getChildCount() == 1
                && ((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString().contains("6000"),
                "the changed amount in the list");
        bulk.finish();
    }

    @Test
    public void aBlankNameAfterTheImageUploadClosesTheWaitDialog() throws Exception {
        TestSupport.loginAs("13800000713");
        HashMap<String, String> debt = new HashMap<>();
        debt.put("type", "0");
        debt.put("realname", "张三");
        debt.put("platform", "招商银行");
        debt.put("amount", "5000");
        debt.put("overdue", "0");
        Activity activity = open(NewCardLoanActivity.class, save(debt));
        // Attaches an image through BulkAddActivityTest's helper, so the blank-name submit happens
        // with an image present, as the test name describes.
        BulkAddActivityTest.pickImage(activity);
        ((EditText) activity.findViewById(R.id.et_name)).setText("");
        activity.findViewById(R.id.btn_commit).performClick();
        // Waits for a dialog that has a tv_message view, the message dialog, since before the
        // check runs the latest dialog may be a different one.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null, "the required-field check");
        BulkAddActivityTest.assertNoWaitDialog();
        // The refused submit must leave the edit screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loanDebtEditedIsUpdated() {
        TestSupport.loginAs("13800000712");
        HashMap<String, String> debt = new HashMap<>();
        debt.put("type", "1");
        debt.put("realname", "李四");
        debt.put("platform", "借呗");
        debt.put("amount", "10000");
        debt.put("remainingAmount", "8000");
        debt.put("overdue", "0");
        debt.put("repaidThisMonth", "1");
        // A type "1" debt is edited in NewDeptAppActivity instead of the card screen; only the
        // remaining amount changes, from 8000 to 5000.
        Activity activity = open(NewDeptAppActivity.class, save(debt));

        ((EditText) activity.findViewById(R.id.et_not_yet)).setText("5000");
        activity.findViewById(R.id.btn_commit).performClick();
        TestSupport.idleUntil(activity::isFinishing, "the edit screen to close");

        DeptBean.ListDTO saved = debts().get(0);
        assertEquals("1", saved.getType());
        assertEquals("5000", saved.getRemainingAmount());
        assertEquals("借呗", saved.getPlatform());
        // repaidThisMonth, saved as "1", comes back as true.
        assertTrue(saved.getRepaidThisMonth());
        // Exactly one post: a missing or repeated ChangeSuccessEvent on save fails here.
        assertEquals(1, events.changes);
    }

    /** Saves the debt and returns it as BulkAddActivity passes it: the debtList entry as JSON. */
    private String save(HashMap<String, String> debt) {
        // Stops the test at once if the save is not answered with 200, so the get(0) below never
        // reads a list without the debt.
        assertEquals(200, TestSupport.call(HttpModule.getInstance().setUserDept(debt), "setUserDept").getCode());
        // The first debtList entry is serialized again, so the edit screen receives the record as
        // the list holds it rather than the map that was sent.
        return new Gson().toJson(debts().get(0));
    }

    private List<DeptBean.ListDTO> debts() {
        String data = TestSupport.call(HttpModule.getInstance().debtList(), "debtList").getData();
        // The anonymous TypeToken subclass keeps the generic List<DeptBean.ListDTO> type that a
        // class literal would lose to erasure, so Gson builds ListDTO elements.
        return new Gson().fromJson(data, new TypeToken<List<DeptBean.ListDTO>>() {
        }.getType());
    }

    private Activity open(Class<? extends Activity> screen, String object) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("object", object);
        // setup runs create, start and resume, so the screen has read the "object" extra before
        // the test touches any view.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
