package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 提示对话框：显示一段时间后自动关闭
 */
public final class TipsDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;
        private int mDuration = 2000;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.tips_dialog);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setCancelable(false);
            mMessageView = findViewById(R.id.tv_tips_message);
        }

        public Builder setMessage(String text) {
            mMessageView.setText(text);
            return this;
        }

        /** How long the tip stays, in ms. */
        public Builder setDuration(int duration) {
            mDuration = duration;
            return this;
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();
            postDelayed(this::dismiss, mDuration);
            return dialog;
        }
    }
}
