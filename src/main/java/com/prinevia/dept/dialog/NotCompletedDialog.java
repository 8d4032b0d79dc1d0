package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 提示对话框：图标、内容和一个或两个按钮（取消 / 确定）
 */
public final class NotCompletedDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final ImageView mIconView;
        private final TextView mMessageView;
        private final View mLineView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context, R.layout.dialog_not_completed);
            mIconView = findViewById(R.id.iv_icon);
            mMessageView = findViewById(R.id.tv_message);
            mLineView = findViewById(R.id.v_ui_line);
        }

        public Builder setIcon(int drawableId) {
            mIconView.setImageResource(drawableId);
            return this;
        }

        public Builder setMessage(String text) {
            mMessageView.setText(text);
            return this;
        }

        /**
         * true 时只留一个按钮，文字为 text
         */
        public Builder setOneButton(boolean oneButton, String text) {
            mCancelView.setVisibility(oneButton ? View.GONE : View.VISIBLE);
            mLineView.setVisibility(oneButton ? View.GONE : View.VISIBLE);
            mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (view == mConfirmView && mListener != null) {
                mListener.onConfirm(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);
    }
}
