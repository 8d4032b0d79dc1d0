package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 支付方式对话框：微信 / 支付宝
 */
public final class PayDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.pay_dialog_view);
            findViewById(R.id.ll_wx).setOnClickListener(this);
            findViewById(R.id.ll_alipay).setOnClickListener(this);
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
            if (view.getId() == R.id.ll_wx) {
                mListener.onSelectWx();
            } else {
                mListener.onSelectAlipay();
            }
        }
    }

    public interface OnListener {

        void onSelectWx();

        void onSelectAlipay();
    }
}
