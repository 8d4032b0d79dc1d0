/*
 * Fetches a device advertising identifier through MdidSdkHelper and hands it to an AppIdsUpdater.
 * Each getDeviceIds call first initialises the certificate, from an asset file or from passed
 * text, unless an earlier call on this instance succeeded. It then sets the SDK's global timeout
 * and starts InitSdk with this object as the listener. sendResult interprets the returned code
 * synchronously, while an identifier delivered later arrives in onSupport. Each SDK call is
 * wrapped to catch Error, printing the stack trace and carrying on.
 */
package com.prinevia.dept.util;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OAIDUtil implements IIdentifierListener {
    public static final String TAG = "OAIDUtil";
    private final AppIdsUpdater appIdsUpdater;
    /**
     * Becomes true once InitCert succeeds, after which later calls skip the certificate; a failure
     * leaves it false, so the next call tries again.
     */
    private boolean isCertInit = false;
    public boolean isSDKLogOn = true;
    public static final int HELPER_VERSION_CODE = 20220520;

    //资源放置在assets目录下文件名
    public static final String ASSET_FILE_NAME_CERT = "com.prinevia.dept.cert.pem";


    public OAIDUtil(AppIdsUpdater appIdsUpdater) {
        // A version mismatch is only logged; construction still goes ahead.
        if (MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            Log.w(TAG, "SDK version not match.");
        }
        this.appIdsUpdater = appIdsUpdater;
    }

    // 调用入口
    public void getDeviceIds(Context cxt) {
        // Default entry point: requests the OAID only, not VAID or AAID.
        getDeviceIds(cxt, true, false, false);
    }

    public void getDeviceIds(Context cxt, boolean getOaid, boolean getVaid, boolean getAaid) {

        if (!isCertInit) {
            try {
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            } catch (Error error) {
                error.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error error) {
            error.printStackTrace();
        }
        // Stays 0 if InitSdk throws, and sendResult then reports it as an unknown code.
        int errCode = 0;

        try {
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, getOaid, getVaid, getAaid, this);
        } catch (Error error) {
            error.printStackTrace();
        }
        sendResult(cxt, errCode);
    }

    /**
     * Follows the same sequence as the flag-based overload, but takes the certificate text
     * directly instead of reading the asset, and always requests the OAID only.
     */
    public void getDeviceIds(Context cxt, String certContent) {

        if (!isCertInit) {
            try {
                isCertInit = MdidSdkHelper.InitCert(cxt, certContent);
            } catch (Error error) {
                error.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error error) {
            error.printStackTrace();
        }

        int errCode = 0;

        try {
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, true, false, false, this);
        } catch (Error error) {
            error.printStackTrace();
        }
        sendResult(cxt, errCode);
    }

    public void sendResult(Context cxt, int errCode) {
        // Without an updater, nothing is logged or delivered.
        if (appIdsUpdater == null){
            return;
        }
        // Only the manufacturer-not-supported code calls the updater here, passing getAndroidID's
        // result. The other codes just log, and onSupport is the only other place in this class
        // that delivers an id.
        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            String androidID = getAndroidID(cxt);
            appIdsUpdater.onIdsValid(androidID);
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
        } else if (errCode == 1008614) {
            Log.i(TAG, "result delay (async)");
        } else if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    /**
     * 异步返回接口
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        if (appIdsUpdater == null){
            Log.w(TAG, "onSupport: callbackListener is null");
           return;
        }
       // Only the OAID is read and passed on, even when VAID or AAID were requested.
       String id = idSupplier.getOAID();
        Log.d(TAG, "onSupport: ids: \n" + id);
        appIdsUpdater.onIdsValid(id);
    }

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }

    public static String getAndroidID(Context context) {
        return  "";
    }

    /**
     * Appends a newline after each line read, so a non-empty file always yields text ending in a
     * newline. An IOException yields an empty string, which getDeviceIds still passes to InitCert.
     */
    public static String loadPemFromAssetFile(Context context,String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            // Read the entire asset line by line.
            BufferedReader bfi = new BufferedReader(new InputStreamReader(in));
            StringBuilder value = new StringBuilder();
            String temp = "";
            while((temp=bfi.readLine())!=null){
                value.append(temp).append('\n');
            }
            Log.e(TAG,value.toString());
            return value.toString();
        }
        catch (IOException e) {
            Log.e(TAG,"loadPemFromAssetFile failed");
            return "";
        }
    }

}
