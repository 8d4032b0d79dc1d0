/*
 * Drives MainAppActivity against the stub server through five behaviours: the second tab when
 * there is no token, the centre button's menu, tab choice from a new intent, and the optional and
 * forced update dialogs built from the server's "version" data. setUp starts the server, clears
 * the SPUtils preferences and sets "first_dialog". Only the optional-update test removes that key,
 * and it then expects the first-run dialog. Started activities are popped off the activity's
 * shadow with nextStarted. Dialogs that come from asynchronous replies are awaited with
 * waitForDialog, which pumps the main looper.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainAppActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Clearing first gives each test empty preferences, so no token stored by an earlier
        // loginAs carries over; the put must come after the clear or it would be wiped.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("first_dialog", true);
    }

    @After
    public void tearDown() throws Exception {
        StubServer.reset();
    }

    @Test
    public void meTabOpensLoginWithoutToken_andShowsThePhoneWithOne() {
        // Without a stored token, tapping the second tab starts LoginAppActivity and finishes the
        // main screen instead of switching pages.
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        activity.findViewById(R.id.ll_two).performClick();
        assertEquals(LoginAppActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // loginAs leaves a token and phone in SPUtils, so the newly built activity sees a
        // logged-in user; the first activity is not reused because it is already finishing.
        TestSupport.loginAs("13800000001");
        activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        activity.findViewById(R.id.ll_two).performClick();
        // Page index 1 is the second tab, and the phone shown is the one loginAs stored.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.main_pager)).getCurrentItem());
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void centreButtonMenu_eachChoiceOpensItsScreen() {
        TestSupport.loginAs("13800000002");
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        // rows and screens are parallel arrays: the row at index i must start screens[i]. The card
        // and online-loan rows both open BulkAddActivity and differ only in the "type" extra.
        int[] rows = {R.id.ll_card, R.id.ll_dept, R.id.ll_folk_debt, R.id.ll_business};
        Class<?>[] screens = {BulkAddActivity.class, BulkAddActivity.class, FolkDebtAddActivity.class,
                BusinessDebtAddActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // The menu is reopened on every pass because picking a row dismisses it, as the next
            // assertion checks.
            activity.findViewById(R.id.home_dialog).performClick();
            Dialog menu = ShadowDialog.getLatestDialog();
            menu.findViewById(rows[i]).performClick();
            assertFalse(menu.isShowing());
            // nextStarted removes the intent from the shadow's queue, so each pass reads only the
            // screen its own click started.
            Intent started = nextStarted(activity);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the two BulkAddActivity rows carry a type, equal to their index: 0 for ll_card,
            // 1 for ll_dept. The -1 default makes a missing extra fail.
            if (i < 2) {
                assertEquals(i, started.getIntExtra("type", -1));
            }
        }
    }

    /** The index sent with a new intent (after logout) selects the tab. */
    @Test
    public void newIntentIndexSelectsTheTab() {
        TestSupport.loginAs("13800000003");
        ActivityController<MainAppActivity> controller = Robolectric.buildActivity(MainAppActivity.class).setup();
        // newIntent delivers the intent to the running activity instead of building a new one, so
        // this checks that the existing pager moves to page 1.
        controller.newIntent(new Intent(controller.get(), MainAppActivity.class).putExtra("index", 1));
        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void optionalUpdate_closeShowsTheFirstRunDialogOnce() {
        // Removing the key lets the first-run dialog appear, here once the update dialog is
        // closed.
        SPUtils.getInstance().remove("first_dialog");
        // The server answers the version request with this JSON; the dialog shows the version with
        // a "V" in front and the reason as its content.
        StubServer.setData("version", "{\"updateStatus\":1,\"version\":\"2.9\",\"reason\":\"修复问题\",\"path\":\"{base}files/app-update.apk\"}");
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        // Keying on tv_update_update makes waitForDialog return the update dialog and not some
        // other showing dialog.
        Dialog update = waitForDialog(R.id.tv_update_update);
        assertEquals("V2.9", ((TextView) update.findViewById(R.id.tv_update_name)).getText().toString());
        assertEquals("修复问题", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());

        update.findViewById(R.id.tv_update_close).performClick();
        assertFalse(update.isShowing());
        // Closing the optional update is what brings up the first-run dialog, recognised by its
        // rl_three row.
        Dialog first = waitForDialog(R.id.rl_three);
        first.findViewById(R.id.rl_three).performClick();
        assertEquals(BusinessDebtAddActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The key is true again after the choice, so the first-run dialog counts as shown.
        assertTrue(SPUtils.getInstance().getBoolean("first_dialog"));
    }

    @Test
    public void forcedUpdate_cannotBeClosed_downloadsAndHandsTheFileToTheInstaller() {
        // With updateStatus 2 the dialog has no close button and cannot be cancelled, and its
        // update button downloads the file.
        StubServer.setData("version", "{\"updateStatus\":2,\"version\":\"3.0\",\"reason\":\"必须更新\",\"path\":\"{base}files/app-update.apk\"}");
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        Dialog update = waitForDialog(R.id.tv_update_update);
        assertEquals(View.GONE, update.findViewById(R.id.tv_update_close).getVisibility());
        assertFalse(shadowOf(update).isCancelable());

        update.findViewById(R.id.tv_update_update).performClick();
        // The download is asynchronous; idleUntil pumps the looper until the installer intent is
        // queued, and fails after 10 s.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, "the installer");
        Intent install = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Progress at 100 and an update.apk of the full 32768 bytes in the external files dir show
        // the whole body was written before the install intent was sent.
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.pb_update_progress)).getProgress());
        assertEquals(32768, new File(activity.getExternalFilesDir(null), "update.apk").length());
        // A forced update keeps its dialog up even after handing the file to the installer.
        assertTrue(update.isShowing());
    }

    /**
     * Removes and returns the oldest activity start the shadow recorded, or null if there is none.
     */
    private static Intent nextStarted(MainAppActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the latest dialog to be the showing one that holds this view. */
    private static Dialog waitForDialog(int viewId) {
        // The latest dialog is read again on every poll because a newer one can appear between
        // pumps; requiring the view id skips a showing dialog of another kind.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null, "dialog");
        return ShadowDialog.getLatestDialog();
    }
}
