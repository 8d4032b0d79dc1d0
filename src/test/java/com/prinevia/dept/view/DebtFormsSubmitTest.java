/*
 * Fills the folk and business debt forms under Robolectric by tapping each picker row and choosing
 * an item in the dialog it opens, then submits. A successful submit must close the form and start
 * DeptRecordActivity with "from" set to 1; the stored record is then read back through
 * userAdjustList or applyList. The refused case takes the size of the server's request log before
 * submitting, so it can show that only platform-list requests went out afterwards.
 */
package com.prinevia.dept.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.prinevia.dept.R;
import com.prinevia.dept.TestSupport;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.http.BaseResponse;
import com.prinevia.dept.http.HttpModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/**
 * The folk and business forms filled through their pickers reach the server and open the
 * records; an incomplete form is refused with the not-completed dialog and nothing sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DebtFormsSubmitTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The "four kinds" prompt was answered before.
        SPUtils.getInstance().put("inadmissible", true);
    }

    @Test
    public void folkDebtSubmitted() {
        TestSupport.loginAs("13800000721");
        Activity activity = Robolectric.buildActivity(FolkDebtAddActivity.class).setup().get();

        // Positions are list indices in each picker; index 1 on ll_othertype is what comes back as
        // otherType "1" in the assert below.
        pick(activity, R.id.ll_wetype, 0);
        pick(activity, R.id.ll_webelongtype, 0);
        pick(activity, R.id.ll_othertype, 1);
        pick(activity, R.id.ll_otherbelongtype, 1);
        pick(activity, R.id.ll_overdue, 0);
        ((EditText) activity.findViewById(R.id.et_wename)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_othername)).setText("某某公司");
        ((EditText) activity.findViewById(R.id.et_amount)).setText("30000");
        activity.findViewById(R.id.btn_commit).performClick();

        assertRecordsOpened(activity);
        DeptBean.ListDTO record = first(TestSupport.call(HttpModule.getInstance().userAdjustList(), "userAdjustList"));
        assertEquals("王五", record.getWeName());
        assertEquals("1", record.getOtherType());
    }

    @Test
    public void businessDebtSubmitted() {
        TestSupport.loginAs("13800000722");
        Activity activity = Robolectric.buildActivity(BusinessDebtAddActivity.class).setup().get();

        // The platform picker opens once the platform list has arrived.
        TestSupport.idleUntil(() -> {
            activity.findViewById(R.id.ll_wetype).performClick();
            return ShadowDialog.getLatestDialog() != null;
        }, "the platform picker");
        // Takes the first platform, which the assert below expects to be stored as 银行经营贷.
        choose(0);
        // The item at index 14 is expected back as repaymentDate "15".
        pick(activity, R.id.ll_line_back_data, 14);
        ((EditText) activity.findViewById(R.id.et_amount)).setText("200000");
        ((EditText) activity.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000000");
        activity.findViewById(R.id.btn_commit).performClick();

        assertRecordsOpened(activity);
        DeptBean.ListDTO apply = first(TestSupport.call(HttpModule.getInstance().applyList(), "applyList"));
        assertEquals("银行经营贷", apply.getPlatform());
        assertEquals("15", apply.getRepaymentDate());
    }

    @Test
    public void missingRequiredFieldIsRefused() {
        TestSupport.loginAs("13800000723");
        Activity activity = Robolectric.buildActivity(BusinessDebtAddActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_amount)).setText("200000");
        // Records the log size first, so the check below sees only requests made after the submit.
        int before = StubServer.requests().size();

        activity.findViewById(R.id.btn_commit).performClick();
        // Runs the queued main-looper tasks so the refusal dialog is showing before it is read.
        shadowOf(activity.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_message);
        assertEquals("请将必填项信息完成，才可进行下一步操作！", message.getText().toString());
        List<String> after = StubServer.requests();
        // Platform-list requests from opening the form may still arrive late; any other request
        // after the snapshot means the form was sent and fails with its text.
        for (String request : after.subList(before, after.size())) {
            assertTrue(request, request.contains("/platformList"));
        }
    }

    private static DeptBean.ListDTO first(BaseResponse response) {
        // The data string parses as a DeptBean whose list holds the records; get(0) throws if the
        // submit stored nothing.
        return new Gson().fromJson(response.getData(), DeptBean.class).getList().get(0);
    }

    /** Opens the picker of the row and chooses the item at the position. */
    private static void pick(Activity activity, int row, int position) {
        activity.findViewById(row).performClick();
        choose(position);
    }

    private static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list);
        // A fresh row view is taken from the adapter, since the ListView in the dialog may not
        // have laid out its children yet; the position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void assertRecordsOpened(Activity activity) {
        // Waits until the form finishes, then takes the Intent it recorded; "from" is read with a
        // default of 0, so a missing extra fails.
        TestSupport.idleUntil(activity::isFinishing, "the form to close");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeptRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("from", 0));
    }
}
