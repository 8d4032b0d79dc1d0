/*
 * Robolectric tests of the main screen's home content against the stub server that TestSupport
 * starts. They cover the banners and the product, case and partner lists, the complaint phone
 * dialog and its dial intent, the draggable floating button, and replies arriving after the screen
 * closes. Each test begins with cleared preferences plus the first_dialog flag, and some log in
 * through TestSupport before building MainAppActivity. Lists fill asynchronously, so tests poll
 * with idleUntil before asserting.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.stx.xhb.androidx.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainAppActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Clearing preferences drops any token from an earlier test, so a test starts logged out
        // unless it calls loginAs.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("first_dialog", true);
    }

    @Test
    public void launcherShowsTheServersBannersProductsCasesAndPartners() {
        activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        RecyclerView products = activity.findViewById(R.id.recycle_product);
        RecyclerView cases = activity.findViewById(R.id.recycle_example);
        RecyclerView partners = activity.findViewById(R.id.recycle_partner);
        // The stub is expected to supply three items for each list; the label names what was
        // awaited if the wait gives up.
        TestSupport.idleUntil(() -> count(products) == 3 && count(cases) == 3 && count(partners) == 3,
                "home lists");
        // The banner's first child is taken as its ViewPager, and the test expects three pages
        // from the stub's banners.
        ViewPager bannerPages = (ViewPager) ((XBanner) activity.findViewById(R.id.xbanner)).getChildAt(0);
        assertEquals(3, bannerPages.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_four).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_partner).getVisibility());

        // texts joins every TextView under both layouts, each followed by "|", so one contains
        // check spans all items; the string is also the failure message.
        String shown = texts(activity.findViewById(R.id.ll_product)) + texts(activity.findViewById(R.id.ll_example));
        assertTrue(shown, shown.contains("信用卡") && shown.contains("企业债务"));
        assertTrue(shown, shown.contains("信用卡分期成功") && shown.contains("协商后分60期还款"));
    }

    @Test
    public void repliesAfterTheMainScreenClosedAreDropped() {
        TestSupport.loginAs("13800000012");
        // The action takes the screen all the way to destroyed, so any request it started can only
        // be answered after it has closed.
        TestSupport.assertRepliesAfterClosingDropped(
                () -> Robolectric.buildActivity(MainAppActivity.class).setup().pause().stop().destroy());
    }

    @Test
    public void complainShowsTheServersPhoneAndDialsIt() {
        TestSupport.loginAs("13800000011");
        activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        activity.findViewById(R.id.ll_complain).performClick();
        // The dialog follows the server's reply, so the test idles until the latest dialog is an
        // AlertDialog.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, "call dialog");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("4008001234"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number matches the one shown in the dialog message.
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void floatingButtonDrags_andATapOpensTheCustomerDialog() {
        activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        View button = activity.findViewById(R.id.circle_button);

        // Moving from y 300 to y 100 is a 200 px drag, well past the touch slop, so the button
        // moves and no dialog opens.
        touch(button, MotionEvent.ACTION_DOWN, 10, 300);
        touch(button, MotionEvent.ACTION_MOVE, 10, 100);
        touch(button, MotionEvent.ACTION_UP, 10, 100);
        assertNotEquals(0f, button.getTranslationY());
        assertNull(ShadowDialog.getLatestDialog());

        // Down and up at the same point stay within the slop, so the button clicks and the
        // customer dialog opens.
        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        touch(button, MotionEvent.ACTION_UP, 10, 10);
        Dialog customer = ShadowDialog.getLatestDialog();
        assertTrue(customer.isShowing());
        // Tapping consult is expected to close the dialog.
        customer.findViewById(R.id.tv_consult).performClick();
        assertFalse(customer.isShowing());
    }

    /**
     * Events from obtain carry no offset, so raw coordinates equal x and y, which is what
     * DragFloatActionButton reads.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static int count(RecyclerView view) {
        // A list with no adapter yet counts as empty, so the wait keeps polling instead of
        // throwing.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    /**
     * Depth-first: a TextView yields its text plus "|" and ends the recursion, groups concatenate
     * their children, and other views yield an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
