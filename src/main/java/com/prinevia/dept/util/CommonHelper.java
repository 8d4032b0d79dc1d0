package com.prinevia.dept.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.prinevia.dept.R;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.view.ContentDetailActivity;

/**
 * Helpers shared by the home and "me" pages.
 */
public class CommonHelper {

    private static CommonHelper instance;

    public static CommonHelper getInstance() {
        if (instance == null) {
            instance = new CommonHelper();
        }
        return instance;
    }

    /**
     * Asks the server for the service phone, then offers to dial it.
     */
    public void showCallDialog(Activity activity) {
        HttpModule.getInstance().handler().subscribe(baseResponse -> {
            if (activity.isFinishing()) {
                return;
            }
            String phone = baseResponse.getData();
            if (baseResponse.getCode() != 200 || TextUtils.isEmpty(phone)) {
                Toast.makeText(activity, TextUtils.isEmpty(phone) ? "暂无客服电话" : phone, Toast.LENGTH_SHORT).show();
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("联系客服")
                    .setMessage("客服电话：" + phone)
                    .setPositiveButton("拨打", (dialog, which) ->
                            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                    .setNegativeButton(R.string.common_cancel, null)
                    .show();
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }

    /**
     * Opens a case's article; a case without an article opens nothing.
     */
    public void startExampleContentDetail(Activity activity, HomeDataBean homeDataBean) {
        if (homeDataBean.getArticleId() == null) {
            return;
        }
        Intent intent = new Intent(activity, ContentDetailActivity.class);
        intent.putExtra("id", String.valueOf(homeDataBean.getArticleId()));
        activity.startActivity(intent);
    }
}
