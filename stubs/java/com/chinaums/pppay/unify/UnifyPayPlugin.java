// Stand-in for com.chinaums.pppay.unify.UnifyPayPlugin (the UnionPay/ChinaUMS UnifyPay SDK), which no registry serves.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the billing plugin: it pays nothing, it only logs the request. The app then
 * polls its back end for the result, which stays unpaid.
 */
public class UnifyPayPlugin {

    private static final String TAG = "UnifyPayPlugin";

    private UnifyPayPlugin() {
    }

    public static UnifyPayPlugin getInstance(Context context) {
        return new UnifyPayPlugin();
    }

    public void sendPayRequest(UnifyPayRequest request) {
        // The real plugin starts the payment in the chosen channel's app instead of only logging.
        Log.i(TAG, "sendPayRequest (stand-in, nothing paid): channel=" + request.payChannel
                + " data=" + request.payData);
    }
}
