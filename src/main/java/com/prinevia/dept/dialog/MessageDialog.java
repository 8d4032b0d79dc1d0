package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 消息对话框：标题、内容、可点击的链接文字和取消 / 确定两个按钮
 */
public final class MessageDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;
        private final TextView mLinkView;
        private OnListener mListener;
        private OnContentListener mContentListener;

        public Builder(Context context) {
            super(context, R.layout.message_dialog);
            mMessageView = findViewById(R.id.tv_message_message);
            mLinkView = findViewById(R.id.tv_message_link);
            mLinkView.setOnClickListener(this);
        }

        public Builder setMessage(String text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setMessageLink(String text) {
            mLinkView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setContentListener(OnContentListener listener) {
            mContentListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The link opens its content and leaves the dialog up for the answer.
            if (view == mLinkView) {
                if (mContentListener != null) {
                    mContentListener.onListener();
                }
                return;
            }
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    public interface OnContentListener {

        /**
         * 点击了链接文字
         */
        void onListener();
    }
}
