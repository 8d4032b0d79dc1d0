/*
 * Covers the plan screens in a 1000dp-tall configuration, so the expandable list lays out every
 * row that row() looks for by its first text. setUp opens PlanActivity for a fresh login and waits
 * until the first plan's orders are listed. The tests expand and collapse groups, open group and
 * order details, sign after entering a real name, and pay through the pay page with a poll on
 * resume. They also check that late replies are dropped and that a failed load closes the wait
 * dialog.
 */
package com.prinevia.dept.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevia.dept.R;
import com.prinevia.dept.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class PlanActivityTest {

    /**
     * Kept so a test can pause and resume the same activity to trigger its poll.
     */
    private ActivityController<PlanActivity> controller;
    private PlanActivity activity;
    /**
     * Its children are the rows as laid out, groups and order rows interleaved, which row()
     * searches.
     */
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        StubServer.reset();
        TestSupport.loginAs("13800000091");
        controller = Robolectric.buildActivity(PlanActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.list);
        // The stub server's two plans, the first one opened with its two pay orders.
        TestSupport.idleUntil(() -> row("第2期服务费") != null, "the plan list");
    }

    @Test
    public void anUnknownTokenOpensLogin() {
        // A token the server does not know; the screen built next must start LoginAppActivity.
        com.blankj.utilcode.util.SPUtils.getInstance().put("token", "unknown");
        PlanActivity other = Robolectric.buildActivity(PlanActivity.class).setup().get();
        TestSupport.idleUntil(() -> {
            // Each poll removes the next recorded Intent, so one that is not the login screen is
            // skipped, not retried.
            Intent next = shadowOf(other).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("LoginAppActivity");
        }, "the login screen");
    }

    @Test
    public void plansExpandOpenDetailsAndSignAfterRealName() {
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        // The first group is already signed; 网贷协商方案 stays collapsed until its expand view is
        // clicked.
        assertTrue(texts(row("信用卡分期方案")).contains("已签约|"));
        row("网贷协商方案").findViewById(R.id.ll_expand).performClick();
        TestSupport.idleUntil(() -> row("服务费") != null, "the second plan's order");
        assertTrue(texts(row("服务费")).contains("待签约|"));
        // An order waiting for signing hides its pay button.
        assertEquals(View.GONE, row("服务费").findViewById(R.id.btn_pay).getVisibility());
        row("信用卡分期方案").findViewById(R.id.ll_expand).performClick();
        // Clicking the first group's expand view again collapses it, group 0.
        assertFalse(list.isGroupExpanded(0));

        // Group detail, then an order's detail.
        row("信用卡分期方案").findViewById(R.id.ll_details).performClick();
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", group.getStringExtra("id"));
        LinearLayout orders = Robolectric.buildActivity(PlanGroupDetailActivity.class, group).setup().get().findViewById(R.id.ll_content);
        TestSupport.idleUntil(() -> orders.getChildCount() == 2, "the group's orders");
        // An order row shows title, amount and state as three texts.
        assertEquals("第1期服务费|600.00|未支付|", texts(orders.getChildAt(0)));

        row("服务费").findViewById(R.id.btn_detail).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals("21", order.getStringExtra("programId"));
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, order).setup().get();
        TestSupport.idleUntil(() -> texts(detail.findViewById(R.id.ll_order_no)).contains("PO202403010021"), "the order detail");
        assertTrue(texts(detail.findViewById(R.id.ll_pay_type)).contains("待签约"));
        // ll_pay stays hidden for an order still waiting for signing.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pay).getVisibility());

        // Signing asks for the real name first, then opens the signing page for the plan.
        row("网贷协商方案").findViewById(R.id.btn_sign).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) input.findViewById(R.id.ed_card)).setText("110101199001011234");
        // Confirming sends both fields to /users/realname, checked at the end of this test.
        input.findViewById(R.id.tv_ui_confirm).performClick();
        // PlanActivity finishes as it hands over to ContentDetailActivity, with deptId "2" for the
        // second plan.
        TestSupport.idleUntil(activity::isFinishing, "the signing page");
        Intent sign = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("2", sign.getStringExtra("deptId"));
        Map<String, String> sent = StubServer.lastQuery("/users/realname");
        assertEquals("张三", sent.get("realname"));
        assertEquals("110101199001011234", sent.get("idcard"));
    }

    @Test
    public void payingAnOrderHandsOffToThePayPageAndEndsOnSuccessOncePaid() {
        row("第1期服务费").findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay).performClick();
        // Channel 2 (data.json) with Alipay: an order for pay order 11, its pay page in the browser.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, "the pay page");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // Only the path and the SO prefix of the order number are checked, not the number itself.
        assertEquals("11", StubServer.lastQuery("/userProgram/payOrder").get("id"));
        assertTrue(page.getStringExtra("url").contains("pages/pay?orderNo=SO"));

        // Back from the pay page, the poll finds the order paid.
        StubServer.markPaid("11");
        controller.pause().resume();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, "the success screen");
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("11", success.getStringExtra("programId"));
        View content = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get().findViewById(R.id.tv_content);
        // equals rather than contains: tv_content must show exactly the title and the amount with
        // 元.
        TestSupport.idleUntil(() -> texts(content).equals("第1期服务费  600.00元|"), "the paid order");
    }

    @Test
    public void repliesAfterThePlanScreensClosedAreDropped() {
        // Both screens are destroyed before their replies are handled; TestSupport checks that the
        // late replies are then ignored.
        TestSupport.assertRepliesAfterClosingDropped(() -> {
            Robolectric.buildActivity(PlanActivity.class).setup().pause().stop().destroy();
            Robolectric.buildActivity(PlanDetailActivity.class, order("11")).setup().pause().stop().destroy();
        });
    }

    @Test
    public void anOrderThatFailsToLoadClosesTheWaitDialog() throws Exception {
        // The back end fails (HTTP 500) on every plan request.
        StubServer.setData("plans", "0");
        try {
            Robolectric.buildActivity(PlanDetailActivity.class, order("11")).setup();
            // Asked from onCreate and onResume.
            TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2, "the two failures");
            // Each failure shows the network-error toast, and the wait dialog opened for each
            // request must be closed.
            assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
            BulkAddActivityTest.assertNoWaitDialog();
        } finally {
            // Runs even when an assert fails, so the failing data never reaches later tests.
            StubServer.reset();
        }
    }

    private static Intent order(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("programId", id);
    }

    /** The list row (group or pay order) whose first text is the given one, or null. */
    private View row(String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The added "|" makes the whole first text match, so row("第1期") would not match a row
            // whose first text is "第1期服务费"; the first match on screen is returned.
            if (texts(list.getChildAt(i)).startsWith(title + "|")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the view and its children, each followed by "|". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // Unlike DeptRecordActivityTest.texts, a view that is neither gives "" through the loop
        // condition; a row with "第1期服务费", "600.00" and "未支付" gives "第1期服务费|600.00|未支付|".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
