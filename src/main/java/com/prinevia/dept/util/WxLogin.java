/*
 * Starts a WeChat in-app payment. It builds an IWXAPI for the app's id, registers it, copies the
 * order fields the server returned into a PayReq and hands that to WeChat. Each call makes and
 * registers a fresh IWXAPI, and nothing is kept between calls.
 */
package com.prinevia.dept.util;

import com.blankj.utilcode.util.Utils;
import com.prinevia.dept.bean.HuiJuAliPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 SDK 调用
 */
public class WxLogin {

    /** 与 PayHelper 调起小程序时用的是同一个 AppId */
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * 微信 APP 支付：用下单返回的参数调起微信
     */
    public static void payWx(HuiJuAliPayBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), WX_APP_ID);
        api.registerApp(WX_APP_ID);
        PayReq req = new PayReq();
        // The request's appId comes from the order response, not from WX_APP_ID.
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        // 两种返回字段名都可能出现
        req.prepayId = data.getPrepayId() != null ? data.getPrepayId() : data.getPrepay_id();
        req.packageValue = data.getPackages();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }
}
