package com.prinevia.dept.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.LoginAppActivity;

/**
 * Called when the server answers 8001 (token invalid): the stored token is dropped and the login
 * screen opens.
 */
public class PhoneUtil {

    public static void startLoginActivity(Context context) {
        SPUtils.getInstance().put("token", "");
        context.startActivity(new Intent(context, LoginAppActivity.class));
    }
}
