// Stand-in for com.chinaums.pppay.unify.UnifyPayRequest (the UnionPay/ChinaUMS UnifyPay SDK), which no registry serves.
package com.chinaums.pppay.unify;

/**
 * A payment request for the UnifyPay plugin.
 */
public class UnifyPayRequest {

    /** Payment channel, e.g. "04" for the Alipay mini program. */
    public String payChannel;

    /** Order data as handed over by the back end. */
    public String payData;
}
