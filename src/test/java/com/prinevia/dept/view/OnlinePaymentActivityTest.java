/*
 * Exercises OnlinePaymentActivity in three parts. First, the amount checks, which show a toast and
 * send nothing. Second, the WeChat payment path, whose request is detected through the WeChat
 * SDK's log. Third, the poll on resume, which opens PayResultActivity once the order is paid. The
 * server's "payment" data sets the channel the screen reads, and StubServer.lastQuery shows what
 * payEntrust was sent. Each test starts and resets the server itself, since there is no setUp.
 */
package com.prinevia.dept.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.R;
import com.prinevia.dept.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentActivityTest {

    @Test
    public void refusesEmptyAndZeroAmountsThenPaysAndShowsTheResultOncePaid() throws Exception {
        TestSupport.startServer();
        StubServer.reset();
        TestSupport.loginAs("13800000092");
        ActivityController<OnlinePaymentActivity> controller = Robolectric.buildActivity(OnlinePaymentActivity.class).setup();
        OnlinePaymentActivity activity = controller.get();
        EditText amount = activity.findViewById(R.id.et_amount);

        activity.findViewById(R.id.btn_commit).performClick();
        // These toasts carry their own view, so the text is read with PlanActivityTest.texts,
        // which ends each text with "|".
        assertEquals("请输入金额|", PlanActivityTest.texts(ShadowToast.getLatestToast().getView()));
        amount.setText("0");
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入有效金额|", PlanActivityTest.texts(ShadowToast.getLatestToast().getView()));
        // A "." typed first becomes "0."; the user then deletes the 0.
        amount.setText(".");
        // Deleting the first character removes the 0 that the screen added, leaving the lone "."
        // that the assert confirms.
        amount.getText().delete(0, 1);
        assertEquals(".", amount.getText().toString());
        activity.findViewById(R.id.btn_commit).performClick();
        // Three toasts mean each refusal showed one, and the null query below means no order was
        // sent.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请输入有效金额|", PlanActivityTest.texts(ShadowToast.getLatestToast().getView()));
        assertNull(StubServer.lastQuery("/userProgram/payEntrust"));

        // Channel 1 with WeChat: the order's pay request goes to the WeChat SDK (WxLogin.payWx).
        StubServer.setData("payment", "{\"id\": 1}");
        activity.findViewById(R.id.ll_wechat).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_wechat)).isChecked());
        amount.setText("88.5");
        activity.findViewById(R.id.btn_commit).performClick();
        // The SDK log line starting with sendReq is taken as proof that the pay request was handed
        // to WeChat.
        TestSupport.idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")), "the WeChat pay request");
        Map<String, String> order = StubServer.lastQuery("/userProgram/payEntrust");
        assertEquals("88.5", order.get("amount"));
        assertEquals("1", order.get("payWay"));

        // Back from WeChat, the poll finds the order paid.
        StubServer.markPaid(SPUtils.getInstance().getString("payNo"));
        // Pausing and resuming stands for coming back from WeChat; the paid-order poll runs on
        // resume.
        controller.pause().resume();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, "the result screen");
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The amount field is expected to be empty once the result screen has been started.
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void anUnknownChannelPaysByWechatAsChannelOne() throws Exception {
        TestSupport.startServer();
        StubServer.reset();
        TestSupport.loginAs("13800000093");
        // An id the screen has no case for; WeChat is still used as for channel 1, and the order
        // is expected to carry payment "2".
        StubServer.setData("payment", "{\"id\": 7}");
        OnlinePaymentActivity activity = Robolectric.buildActivity(OnlinePaymentActivity.class).setup().get();
        activity.findViewById(R.id.ll_wechat).performClick();
        ((EditText) activity.findViewById(R.id.et_amount)).setText("20");
        activity.findViewById(R.id.btn_commit).performClick();
        TestSupport.idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")), "the WeChat pay request");
        assertEquals("2", StubServer.lastQuery("/userProgram/payEntrust").get("payment"));
        // Reset again so this payment data does not reach later tests on the same server.
        StubServer.reset();
    }
}
