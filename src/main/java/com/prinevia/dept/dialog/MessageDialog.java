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

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mLinkView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private OnListener mListener;
        private OnContentListener mContentListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            mTitleView = findViewById(R.id.tv_ui_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mLinkView = findViewById(R.id.tv_message_link);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            mLinkView.setOnClickListener(this);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(String text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(String text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setMessageLink(String text) {
            mLinkView.setText(text);
            return this;
        }

        public Builder setConfirm(String text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(String text) {
            mCancelView.setText(text);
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
