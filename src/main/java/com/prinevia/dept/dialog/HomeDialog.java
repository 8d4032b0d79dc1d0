package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 首次进入的选择对话框：信用卡、网贷、企业债务
 */
public final class HomeDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_home);
            findViewById(R.id.rl_one).setOnClickListener(this);
            findViewById(R.id.rl_two).setOnClickListener(this);
            findViewById(R.id.rl_three).setOnClickListener(this);
            findViewById(R.id.iv_close).setOnClickListener(this);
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
            int id = view.getId();
            if (id == R.id.rl_one) {
                mListener.onOne(getDialog());
            } else if (id == R.id.rl_two) {
                mListener.onTwo(getDialog());
            } else if (id == R.id.rl_three) {
                mListener.onThree(getDialog());
            }
        }
    }

    public interface OnListener {

        void onOne(BaseDialog dialog);

        void onTwo(BaseDialog dialog);

        void onThree(BaseDialog dialog);
    }
}
