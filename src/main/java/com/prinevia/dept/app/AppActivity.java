/*
 * Gives screens one reusable loading dialog. isShowDialog creates a WaitDialog on first use and
 * shows it, hideDialog dismisses it, and onDestroy dismisses it before the activity is torn down.
 * showDialog is an overridable hook that by default shows the same dialog.
 */
package com.prinevia.dept.app;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.dialog.WaitDialog;

/**
 * Base of screens that show a loading dialog while they fetch: isShowDialog() shows it and
 * hideDialog() closes it. showDialog() is the screen's own dialog and is never called from here.
 */
public class AppActivity extends AppCompatActivity {

    private BaseDialog mWaitDialog;

    public void setToolBar() {
        View titleBar = findViewById(R.id.title_bar);
        ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true).init();
    }

    /**
     * Shows the loading dialog until hideDialog() is called.
     */
    public void isShowDialog() {
        // The dialog is built once and reused, so repeated calls neither create nor stack extra
        // dialogs.
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(this)
                    .setMessage("加载中...")
                    .create();
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void hideDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * The screen's own dialog; by default the loading dialog.
     */
    public void showDialog() {
        isShowDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from outliving the
        // activity whose window it uses.
        hideDialog();
        super.onDestroy();
    }
}
