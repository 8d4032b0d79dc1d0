package com.prinevia.dept.util;

import android.content.Context;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;

/**
 * 添加债务的类型菜单
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private OnListener mListener;

        /**
         * @param showAll true also offers the folk and business debt rows
         */
        public Builder(Context context, boolean showAll) {
            super(context);
            setContentView(R.layout.menu_dialog);
            findViewById(R.id.ll_card).setOnClickListener(this);
            findViewById(R.id.ll_dept).setOnClickListener(this);
            findViewById(R.id.ll_folk_debt).setOnClickListener(this);
            findViewById(R.id.ll_business).setOnClickListener(this);
            findViewById(R.id.tv_menu_cancel).setOnClickListener(this);
            if (!showAll) {
                findViewById(R.id.ll_folk_debt).setVisibility(View.GONE);
                findViewById(R.id.ll_business).setVisibility(View.GONE);
            }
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
            if (id == R.id.ll_card) {
                mListener.onSelectCard();
            } else if (id == R.id.ll_dept) {
                mListener.onSelectDept();
            } else if (id == R.id.ll_folk_debt) {
                mListener.onFolkDept();
            } else if (id == R.id.ll_business) {
                mListener.onBusiness();
            }
        }
    }

    public interface OnListener {

        void onSelectCard();

        void onSelectDept();

        default void onFolkDept() {
        }

        default void onBusiness() {
        }
    }
}
