/*
 * Gson model that can parse a wrapped payment response: the outer object carries orderNo and a
 * data field of this same type, and the nested instance holds the payment fields. One class covers
 * several response shapes, so a given response fills only some fields and leaves the rest null.
 * There are no setters or constructors, so values arrive only through Gson's field reflection.
 */
package com.prinevia.dept.bean;

import com.google.gson.annotations.SerializedName;

public class HuiJuAliPayBean {

    private String orderNo;
    /**
     * Being the same type, this field lets one class parse both the envelope and the nested
     * payload.
     */
    private HuiJuAliPayBean data;
    /**
     * The r-prefixed fields and hmac carry no SerializedName, so each must match its JSON key
     * exactly, case included.
     */
    private String r5_Mp;
    private String r1_MerchantNo;
    private String rd_Pic;
    private String r6_FrpCode;
    private String r7_TrxNo;
    private String r0_Version;
    private String r3_Amount;
    private String r4_Cur;
    private String r2_OrderNo;
    private String rb_CodeMsg;
    private String hmac;
    private String ra_Code;
    private String rc_Result;
    private String totalAmount;
    private String responseTimestamp;
    private String errCode;
    private String merName;
    private String mid;
    /**
     * Typed Object, so Gson keeps whatever the JSON holds: an object parses into a map, a string
     * into a String, a number into a Double.
     */
    private Object appPayRequest;
    private String tid;
    private String merOrderId;
    private String targetSys;
    private String timeStamp;


    /**
     * The JSON key is package, a Java keyword, so the field has another name and the annotation
     * maps it back.
     */
    @SerializedName("package")
    private String packages;
    private String sign;
    private String partnerId;
    /**
     * prepayId and prepay_id bind to different JSON keys; Gson fills whichever key the response
     * contains and the other stays null.
     */
    private String prepayId;
    private String nonceStr;
    private String prepay_id;
    private String appId;

    public String getOrderNo() {
        return orderNo;
    }

    public HuiJuAliPayBean getData() {
        return data;
    }

    public String getR5_Mp() {
        return r5_Mp;
    }

    public String getR1_MerchantNo() {
        return r1_MerchantNo;
    }

    public String getRd_Pic() {
        return rd_Pic;
    }

    public String getR6_FrpCode() {
        return r6_FrpCode;
    }

    public String getR7_TrxNo() {
        return r7_TrxNo;
    }

    public String getR0_Version() {
        return r0_Version;
    }

    public String getR3_Amount() {
        return r3_Amount;
    }

    public String getR4_Cur() {
        return r4_Cur;
    }

    public String getR2_OrderNo() {
        return r2_OrderNo;
    }

    public String getRb_CodeMsg() {
        return rb_CodeMsg;
    }

    public String getHmac() {
        return hmac;
    }

    public String getRa_Code() {
        return ra_Code;
    }

    public String getRc_Result() {
        return rc_Result;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getResponseTimestamp() {
        return responseTimestamp;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMerName() {
        return merName;
    }

    public String getMid() {
        return mid;
    }

    public Object getAppPayRequest() {
        return appPayRequest;
    }

    public String getTid() {
        return tid;
    }

    public String getMerOrderId() {
        return merOrderId;
    }

    public String getTargetSys() {
        return targetSys;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackages() {
        return packages;
    }

    public String getAppId() {
        return appId;
    }

    public String getSign() {
        return sign;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    /**
     * Reads only the underscore key; nothing here falls back to getPrepayId.
     */
    public String getPrepay_id() {
        return prepay_id;
    }
}
