/*
 * Builds the customer-service dialog from dialog_customer and reports a consult tap to an optional
 * listener.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 客服对话框：在线咨询
 */
public final class CustomerDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        /**
         * Null until setListener is called; onClick checks for that.
         */
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_customer);
            findViewById(R.id.tv_consult).setOnClickListener(this);
            findViewById(R.id.iv_close).setOnClickListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Both buttons dismiss the dialog first; only tv_consult then reaches the listener,
            // while iv_close, or a click with no listener set, just closes it.
            dismiss();
            if (view.getId() == R.id.tv_consult && mListener != null) {
                mListener.consult(getDialog());
            }
        }
    }

    public interface OnListener {

        void consult(BaseDialog dialog);
    }
}
