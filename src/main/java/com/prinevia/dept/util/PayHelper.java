/*
 * Starts payments for a plan or a custom amount and records the order so its result can be checked
 * later. toPayFromPayment asks the server for the active channel and turns it into payType and
 * payMode. It then either opens a WeChat mini program directly or creates an order through
 * payOrder or payEntrust. The order response is parsed into AliPayBean or HuiJuAliPayBean, and
 * choosePayment hands it to the Alipay SDK, WebviewActivity, a WeChat mini program or
 * UnifyPayPlugin. Order references live in SPUtils under payPlanId, payNo and payment, and callers
 * read them back through the getters for getPlanResult and getResult.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.prinevia.dept.bean.AliPayBean;
import com.prinevia.dept.bean.HuiJuAliPayBean;
import com.prinevia.dept.bean.PaymentBean;
import com.prinevia.dept.event.PaySuccessEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.view.WebviewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class PayHelper {

    /**
     * Any payWay other than "0" falls into the WeChat branches of the ternaries below and of
     * choosePayment.
     */
    public static final String PAYWAY_ALI = "0";
    public static final String PAYWAY_WECHAT = "1";

    /**
     * Clearing here wipes the stored references, so a PayHelper created after an order was placed
     * would lose them before the result check.
     */
    public PayHelper() {
        clearIdAndPayment();
    }

    /**
     * huijupay微信
     */
    private void wxHuiJuPay(Context context, String url) {
        // Without WeChat, only a toast is shown; otherwise WeChat is brought up and the mini
        // program opens with rc_result carried in the page path.
        boolean isExist = MyUtils.isWeixinAvilible(context);
        if (!isExist) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        MyUtils.startWX(context);
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER_PAY"; // 填小程序原始id
        req.path = "/pages/payIndex/payIndex?rc_result=" + url;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 直接调用微信全拳宝
     */
    private void wxQuanPay(Context context, String planId, String amount) {
        // Token stored in SPUtils under "token"; it goes into the mini program path.
        String token = SPUtils.getInstance().getString("token");
        boolean isExist = MyUtils.isWeixinAvilible(context);
        if (!isExist) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        MyUtils.startWX(context);
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER_HOME"; // 填小程序原始id
        String path = "/pages/home/home?token=" + token;
        // A non-empty amount is sent instead of the plan id, and a timestamp is always added. For
        // example, token "t" and amount "100" give
        // "/pages/home/home?token=t&amount=100&timeStamp=" followed by the current millis.
        if (!TextUtils.isEmpty(amount)) {
            path += "&amount=" + amount;
        } else {
            path += "&id=" + planId;
        }
        path += "&timeStamp=" + System.currentTimeMillis();
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * 汇聚支付宝
     *
     * @param url
     */
    private void huiJuAliPay(FragmentActivity activity, String url) {
        // Hands the payment URL to WebviewActivity under the "url" extra.
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * 获取支付通道后发起支付
     */
    public void toPayFromPayment(FragmentActivity activity, String amount, String planId, String payWay) {
        // Only a 200 response carries the channel as JSON in getData(). Code 8001 sends the user
        // to login, other codes show the data as a toast, and a stream error is only logged.
        HttpModule.getInstance().getPayment().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                PaymentBean paymentBean = new Gson().fromJson(baseResponse.getData(), PaymentBean.class);
                // A null parse result, such as from empty data, ends the flow without any message.
                if (paymentBean == null) {
                    return;
                }
                String payType;
                String payMode;
                // Channel id maps to payType, and payWay picks payMode. Ids 1, 2/3 and 4 give type
                // 0, 1 and 2, with modes 1/2, 5/6 and 8/9. For example, id 2 with payWay "1" gives
                // payType "1" and payMode "6". Unknown ids fall back to type 0, as id 1.
                if (paymentBean.getId() == 1) {
                    payType = "0";
                    payMode = PAYWAY_ALI.equals(payWay) ? "1" : "2";
                } else if (paymentBean.getId() == 2 || paymentBean.getId() == 3) {
                    payType = "1";
                    payMode = PAYWAY_ALI.equals(payWay) ? "5" : "6";
                } else if (paymentBean.getId() == 4) {
                    payType = "2";
                    payMode = PAYWAY_ALI.equals(payWay) ? "8" : "9";
                } else {
                    payType = "0";
                    payMode = PAYWAY_ALI.equals(payWay) ? "1" : "2";
                }
                // Mode "9", channel 4 with WeChat, skips the server order and opens the mini
                // program directly. So choosePayment never sees payType "2" with WeChat from this
                // path.
                if ("9".equals(payMode)) {
                    wxQuanPay(activity, planId, amount);
                } else {
                    // With no amount, the plan is paid through payOrder; a non-empty amount
                    // creates a custom-amount entrust order instead.
                    if (TextUtils.isEmpty(amount)) {
                        payOrder(activity, planId, payType, payWay, payMode);
                    } else {
                        payEntrust(activity, amount, payType, payWay, payMode);
                    }
                }

            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(activity);
            } else {
                Toast.makeText(activity, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }


    /**
     * 委托支付,自定义金额
     *
     * @param amount
     * @param payType
     */
    public void payEntrust(FragmentActivity activity, String amount, String payType, String payWay, String payMode) {
        // Handles the response the same way as payOrder, except that the order number from the
        // response is stored instead of the plan id.
        HttpModule.getInstance().payEntrust(amount, payType, payWay, payMode).subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // Coming from toPayFromPayment, mode "1" means channel 1 or an unknown
                        // channel paying by Alipay, and the response is an AliPayBean whose data
                        // is the Alipay order string. Every other mode returns a HuiJuAliPayBean.
                        if ("1".equals(payMode)) {
                            AliPayBean aliPayBean = new Gson().fromJson(baseResponse.getData(), AliPayBean.class);
                            String param = aliPayBean.getData();
                            String payOrderNo = aliPayBean.getOrderNo();

                            // Stores only the order number, blanking the plan id and mode, so
                            // getResult with getNo() is the matching check.
                            setIdAndPayment("", payOrderNo, "");
                            choosePayment(activity, null, param, payType, payWay);
                        } else {
                            HuiJuAliPayBean huiJuAliPayBean = new Gson().fromJson(baseResponse.getData(), HuiJuAliPayBean.class);
                            if (huiJuAliPayBean == null) {
                                return;
                            }
                            String payOrderNo = huiJuAliPayBean.getOrderNo();
                            setIdAndPayment("", payOrderNo, "");
                            choosePayment(activity, huiJuAliPayBean, "", payType, payWay);
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(activity);
                    } else {
                        Toast.makeText(activity, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                }
        );
    }


    /**
     * 正常支付保单
     *
     * @param activity
     * @param planId
     * @param payType
     * @param payWay
     * @param payMode
     */
    public void payOrder(FragmentActivity activity, String planId, String payType, String payWay, String payMode) {
        HttpModule.getInstance().payOrder(planId, payType, payWay, payMode).subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // Saved before the body is parsed, keeping the plan id and mode and
                        // blanking payNo.
                        setIdAndPayment(planId, "", payMode);
                        if ("1".equals(payMode)) {

                            AliPayBean aliPayBean = new Gson().fromJson(baseResponse.getData(), AliPayBean.class);
                            String param = aliPayBean.getData();
                            choosePayment(activity, null, param, payType, payWay);
                        } else {
                            HuiJuAliPayBean huiJuAliPayBean = new Gson().fromJson(baseResponse.getData(), HuiJuAliPayBean.class);
                            choosePayment(activity, huiJuAliPayBean, "", payType, payWay);
                        }

                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(activity);
                    } else {
                        Toast.makeText(activity, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                }
        );
    }


    /**
     * Picks the client flow from payType and payWay. Type "0" uses the Alipay SDK or
     * WxLogin.payWx, and type "1" opens rc_result in the web view or the WeChat mini program. Type
     * "2" with Alipay goes to UnifyPayPlugin, while type "2" with WeChat matches no branch and
     * does nothing. For example, payType "1" with payWay "1" calls wxHuiJuPay.
     */
    private void choosePayment(FragmentActivity activity, HuiJuAliPayBean huiJuAliPayBean, String aliParam, String payType, String payWay) {
        // Returns when neither a bean nor an Alipay string was supplied.
        if (huiJuAliPayBean == null && TextUtils.isEmpty(aliParam)){//支付返回为空
            return;
        }
        //payWay: 0 支付宝 1微信
        if ("0".equals(payType)) {
            if (PAYWAY_ALI.equals(payWay)) {
                payAli(activity, aliParam);
            } else {
                WxLogin.payWx(huiJuAliPayBean.getData());
            }

        } else if ("1".equals(payType)) {
            if (PAYWAY_ALI.equals(payWay)) {
                huiJuAliPay(activity, huiJuAliPayBean.getData().getRc_Result());
            } else {
                wxHuiJuPay(activity, huiJuAliPayBean.getData().getRc_Result());
            }
        } else if ("2".equals(payType) && PAYWAY_ALI.equals(payWay)) {
            // appPayRequest is turned back into JSON because UnifyPayPlugin takes the order data
            // as a string.
            payAliPayMiniPro(activity, new Gson().toJson(huiJuAliPayBean.getData().getAppPayRequest()));
        }
    }

    /**
     * 支付宝支付
     *
     * @param activity
     * @param orderInfo
     */
    private void payAli(FragmentActivity activity, String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. PaySuccessEvent is
        // posted once it returns, and the result map is only logged.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                EventBus.getDefault().post(new PaySuccessEvent());
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payAliPayMiniPro(FragmentActivity activity, String orderInfo) {
        // Sends the serialised order through UnifyPayPlugin with the fixed channel code set below.
        UnifyPayRequest unifyPayRequest = new UnifyPayRequest();

        // 调用支付渠道
        unifyPayRequest.payChannel = "04";

        // 调起支付接口的订单数据
        unifyPayRequest.payData = orderInfo;

        // 调用插件
        UnifyPayPlugin.getInstance(activity).sendPayRequest(unifyPayRequest);
    }


    /**
     * All three keys are written every time, so values from a previous payment are replaced,
     * blanks included.
     */
    private void setIdAndPayment(String payPlanId, String payNo, String payment) {
        SPUtils.getInstance().put("payPlanId", payPlanId);
        SPUtils.getInstance().put("payNo", payNo);
        SPUtils.getInstance().put("payment", payment);
    }

    public void clearIdAndPayment() {
        SPUtils.getInstance().put("payPlanId", "");
        SPUtils.getInstance().put("payNo", "");
        SPUtils.getInstance().put("payment", "");
    }

    public String getPlanId() {
        // SPUtils returns an empty string for a missing key, which getPlanResult and getResult
        // treat as nothing to query.
        return SPUtils.getInstance().getString("payPlanId");
    }

    public String getNo() {
        return SPUtils.getInstance().getString("payNo");
    }

    public String getPayment() {
        return SPUtils.getInstance().getString("payment");
    }

    /**
     * 查询保单支付结果
     *
     * @param planId
     */
    public void getPlanResult(String planId, String no, OnPayResultListener onPayResultListener) {
        // Both ids are required; if either is empty, the listener is never called.
        if (TextUtils.isEmpty(planId) || TextUtils.isEmpty(no)) {
            return;
        }
        HttpModule.getInstance().getPayResult(planId, no).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // Data "1" means paid and any other value means unpaid. A non-200 code only shows
                // a toast and an error is only logged, so the listener hears nothing in those
                // cases.
                if ("1".equals(baseResponse.getData())) {
                    if (onPayResultListener != null) {
                        onPayResultListener.onResult(true);
                    }
                } else {
                    if (onPayResultListener != null) {
                        onPayResultListener.onResult(false);
                    }
                }
            } else {
                ToastUtils.showShort(baseResponse.getData());
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }


    /**
     * 委托支付成功后检查是否支付成功
     */
    public void getResult(String no, OnPayResultListener onPayResultListener) {
        // Applies the same rules as getPlanResult, but is keyed by the order number alone and
        // checked through payEntrustResult.
        if (TextUtils.isEmpty(no)) {
            return;
        }
        HttpModule.getInstance().payEntrustResult(no).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                if ("1".equals(baseResponse.getData())) {
                    if (onPayResultListener != null) {
                        onPayResultListener.onResult(true);
                    }
                } else {
                    if (onPayResultListener != null) {
                        onPayResultListener.onResult(false);
                    }
                }
            } else {
                ToastUtils.showShort(baseResponse.getData());
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }

    public interface OnPayResultListener {
        void onResult(boolean isSuccess);
    }

}
