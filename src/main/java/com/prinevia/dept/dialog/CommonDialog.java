/*
 * Shared base for dialog builders. The constructor sets a layout that must contain the title,
 * cancel and confirm views, looks them up, and sends both button clicks to the subclass's onClick.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 带标题和取消 / 确定按钮（tv_ui_title、tv_ui_cancel、tv_ui_confirm）的对话框的公共部分
 */
public final class CommonDialog {

    /**
     * B is the concrete builder type, so each setter returns it through an unchecked cast and
     * chained calls keep the subclass's methods; onClick is left to subclasses.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B>
            implements View.OnClickListener {

        protected final TextView mTitleView;
        protected final TextView mCancelView;
        protected final TextView mConfirmView;

        public Builder(Context context, int layoutId) {
            super(context);
            // Must come before the lookups, which search the content just set.
            setContentView(layoutId);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public B setTitle(String text) {
            mTitleView.setText(text);
            return (B) this;
        }

        public B setConfirm(String text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        public B setCancel(String text) {
            mCancelView.setText(text);
            return (B) this;
        }
    }
}
