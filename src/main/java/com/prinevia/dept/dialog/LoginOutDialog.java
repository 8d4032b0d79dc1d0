package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 退出登录对话框：退出登录 / 退出并注销 / 取消
 */
public final class LoginOutDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.login_out_dialog_view);
            findViewById(R.id.tv_menu_confirm).setOnClickListener(this);
            findViewById(R.id.tv_menu_login_out).setOnClickListener(this);
            findViewById(R.id.tv_menu_cancel).setOnClickListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view.getId() == R.id.tv_menu_confirm) {
                mListener.onSelectConfirm();
            } else if (view.getId() == R.id.tv_menu_login_out) {
                mListener.onSelectLoginOut();
            }
        }
    }

    public interface OnListener {

        /** 退出登录 */
        void onSelectConfirm();

        /** 退出并注销 */
        void onSelectLoginOut();
    }
}
