// Stand-in for com.bun.miitmdid.core.MdidSdkHelper (the MSA OAID SDK), which no registry serves.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

/**
 * Plain stand-in for the device-identifier service: it answers as a device without that
 * service does (certificate not accepted, device not supported, an empty OAID).
 */
public class MdidSdkHelper {

    public static final int SDK_VERSION_CODE = 20220520;

    /** Result code of InitSdk: this device does not support the service. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    public static int InitSdk(Context context, boolean logOn, boolean getOaid, boolean getVaid,
                              boolean getAaid, IIdentifierListener listener) {
        listener.onSupport(new IdSupplierImpl());
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
