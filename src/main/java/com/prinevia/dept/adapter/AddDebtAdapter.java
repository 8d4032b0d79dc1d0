/*
 * Binds saved debt rows from DeptBean.ListDTO items into item_add_debt and forwards each row's
 * delete and details taps to one OnChildListener as row positions. The listener can be set or
 * replaced at any time, because rows read it at click time, and a null listener makes the taps do
 * nothing.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.util.MyUtils;

/**
 * 已保存债务列表适配器（删除、详情）
 */
public class AddDebtAdapter extends AppAdapter<DeptBean.ListDTO> {

    private OnChildListener listener;

    /**
     * @param type the only caller passes 0; rows look the same for every value
     */
    public AddDebtAdapter(Context context, int type) {
        // type is accepted but never stored, so it has no effect on binding.
        super(context);
    }

    public void setListener(OnChildListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter.ViewHolder {
        private final TextView tvName;
        private final TextView tvType;
        private final TextView tvPlatform;
        private final TextView tvAmount;

        ViewHolder() {
            super(R.layout.item_add_debt);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvType = (TextView) findViewById(R.id.tv_type);
            tvPlatform = (TextView) findViewById(R.id.tv_platform_name);
            tvAmount = (TextView) findViewById(R.id.tv_amount);
            findViewById(R.id.tv_delete).setOnClickListener(v -> {
                if (listener != null) {
                    // getLayoutPosition is read at click time, so the index matches the row as
                    // currently laid out even after items have shifted.
                    listener.onChildDelete(getLayoutPosition());
                }
            });
            findViewById(R.id.tv_details).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChildDetails(getLayoutPosition());
                }
            });
        }

        @Override
        public void onBindView(int position) {
            DeptBean.ListDTO item = getItem(position);
            tvName.setText(MyUtils.isEmpty(item.getRealname()));
            // Only type "1" shows 网贷; every other value, null included, shows 信用卡, so a type of
            // "2" or "3" is also labelled as a card.
            tvType.setText("1".equals(item.getType()) ? "网贷" : "信用卡");
            tvPlatform.setText(MyUtils.isEmpty(item.getPlatform()));
            tvAmount.setText(MyUtils.isEmpty(item.getAmount()) + "元");
        }
    }

    public interface OnChildListener {

        void onChildDelete(int position);

        void onChildDetails(int position);
    }
}
