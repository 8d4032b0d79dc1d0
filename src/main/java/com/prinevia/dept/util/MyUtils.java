/*
 * Static helpers used across the app: null-safe strings, WeChat detection and launch, display text
 * for a nullable Boolean, a two-decimal input filter, and a floating button that opens a
 * customer-service dialog. The only shared state is the lengthFilter instance. startWX expects
 * WeChat to be installed, so callers such as PayHelper check isWeixinAvilible first.
 */
package com.prinevia.dept.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.dialog.CustomerDialog;
import com.prinevia.dept.widget.DragFloatActionButton;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class MyUtils {
    /**
     * Returns the string unless it is null or empty; both of those give an empty string, so
     * callers never get null back.
     */
    public static String isEmpty(String str) {
        return !TextUtils.isEmpty(str) ? str : "";
    }

    //判断微信安装包
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for no extra package details; the loop looks for an exact match on WeChat's
        // package name and stops at the first hit.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies only the component from WeChat's launch intent into a fresh MAIN/LAUNCHER intent;
     * FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context.
     */
    public static void startWX(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // getLaunchIntentForPackage returns null when the package is absent, so this line needs
        // WeChat installed.
        ComponentName cn = intent.getComponent();
        launchIntent.setComponent(cn);
        context.startActivity(launchIntent);
    }

    public static String getBooleanEmpty(Boolean isPass) {
        if (isPass == null) {
            return "未填写";
        }
        return isPass ? "是" : "否";

    }



    /**
     * Shared filter that caps the fractional part at two digits; returning null keeps the typed
     * text, and returning an empty string drops it.
     */
    public static InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // A dot typed into an empty field becomes "0.".
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");

            // 小数部分已有两位时，禁止在小数部分继续输入
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // With dest "12.34" (length 5), inserting at dstart 3 to 5 gives 2 to 0, which is
                // below 3, so the input is rejected. At dstart 2 it gives 3, so digits can still
                // go before the dot.
                if (dotValue.length() == 2 && dest.length() - dstart < 3) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * 设置悬浮按钮
     */
    public static void floatActionButton(Context context, DragFloatActionButton btn) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomerDialog.Builder(context)
                        .setListener(new CustomerDialog.OnListener() {
                            @Override
                            public void consult(BaseDialog dialog) {
                                String corpId = "WX_CORP_ID_PLACEHOLDER";
                                String kfUrl = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";
                                IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");

                                // The chat request is sent only when the installed WeChat reports
                                // a support level at or above this constant; otherwise tapping
                                // consult does nothing.
                                if (api.getWXAppSupportAPI() >= 0x2800073A) {
                                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                    req.corpId = corpId;
                                    req.url = kfUrl;
                                    api.sendReq(req);

                                }
                            }
                        })
                        .show();
            }
        });
    }
}
