/*
 * Shows AddressBean rows with name, phone, address and a default-address checkbox. Taps on the
 * default area, edit and delete go to an OnChildListener as row positions. One private click
 * method serves all three views, tells them apart by view id, and reads the listener and the row's
 * layout position at the moment of the tap.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.AddressBean;

/**
 * 收货地址列表适配器
 */
public class AddressAdapter extends AppAdapter<AddressBean> {

    private OnChildListener mListener;

    public AddressAdapter(Context context) {
        super(context);
    }

    public void setListener(OnChildListener listener) {
        mListener = listener;
    }

    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter.ViewHolder {
        private final TextView tvName;
        private final TextView tvPhone;
        private final TextView tvAddress;
        private final CheckBox checkbox;

        ViewHolder() {
            super(R.layout.item_address_view);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvPhone = (TextView) findViewById(R.id.tv_phone);
            tvAddress = (TextView) findViewById(R.id.tv_address);
            checkbox = (CheckBox) findViewById(R.id.checkbox);
            // All three views share onChildClick, whose final else branch stands for tv_delete, so
            // a fourth view wired the same way would also reach onChildDelete.
            findViewById(R.id.ll_default).setOnClickListener(this::onChildClick);
            findViewById(R.id.tv_edit).setOnClickListener(this::onChildClick);
            findViewById(R.id.tv_delete).setOnClickListener(this::onChildClick);
        }

        @Override
        public void onBindView(int position) {
            AddressBean bean = getItem(position);
            tvName.setText(bean.getName());
            tvPhone.setText(bean.getPhone());
            tvAddress.setText(bean.getAddress());
            // Both the check state and the label come from the bean on every bind, so a recycled
            // row never keeps the previous row's tick.
            checkbox.setChecked(bean.isDefault());
            checkbox.setText(bean.isDefault() ? "默认地址" : "设为默认");
        }

        private void onChildClick(View view) {
            // With no listener set, taps are dropped before the position is even read.
            if (mListener == null) {
                return;
            }
            int position = getLayoutPosition();
            if (view.getId() == R.id.ll_default) {
                mListener.onChildDefault(position);
            } else if (view.getId() == R.id.tv_edit) {
                mListener.onChildEdit(position);
            } else {
                mListener.onChildDelete(position);
            }
        }
    }

    public interface OnChildListener {
        void onChildDefault(int position);

        void onChildEdit(int position);

        void onChildDelete(int position);
    }
}
