package com.prinevia.dept.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 实名信息对话框：姓名和身份证号
 */
public final class InputDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final EditText mNameView;
        private final EditText mCardView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context, R.layout.input_dialog);
            mNameView = findViewById(R.id.ed_name);
            mCardView = findViewById(R.id.ed_card);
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
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog(), mNameView.getText().toString().trim(),
                        mCardView.getText().toString().trim());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String userName, String idCardNum);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
