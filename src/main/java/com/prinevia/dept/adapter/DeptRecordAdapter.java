/*
 * Binds DeptBean.ListDTO records into dept_record_item rows in one of two modes fixed at
 * construction. Folk mode labels every row as type 3 and shows both parties, while the other mode
 * labels rows by each item's type and shows name and platform. typeName and statusName are public
 * and static, so they can be used without an adapter instance.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.DeptBean;

/**
 * 记录列表适配器: card / online-loan / business applications, or folk (mediation) records.
 */
public class DeptRecordAdapter extends AppAdapter<DeptBean.ListDTO> {
    /**
     * true: folk records (我方/对方); false: applications (姓名/平台).
     */
    private final boolean folk;

    public DeptRecordAdapter(Context context, boolean folk) {
        super(context);
        this.folk = folk;
    }

    /**
     * The kind of a record by its type: 0 card, 1 online loan, 2 business, 3 folk.
     */
    public static String typeName(String type) {
        // Matching uses "0".equals(type), so a null type needs no check: like any unknown code
        // such as "5", it falls through to 民间借贷.
        if ("0".equals(type)) {
            return "信用卡";
        } else if ("1".equals(type)) {
            return "网贷";
        } else if ("2".equals(type)) {
            return "企业债务";
        }
        return "民间借贷";
    }

    /**
     * The state of a record: 0 submitted, 1 handling, 2 done.
     */
    public static String statusName(String status) {
        // Null, "0" and every unknown value give 已提交; only "1" and "2" have labels of their own.
        if ("1".equals(status)) {
            return "处理中";
        } else if ("2".equals(status)) {
            return "已完成";
        }
        return "已提交";
    }

    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter.ViewHolder {
        private final TextView tvType;
        private final TextView tvRight;
        private final TextView tvName;
        private final TextView tvPlatformName;
        private final TextView tvMoney;
        private final TextView tvTime;

        ViewHolder() {
            super(R.layout.dept_record_item);
            tvType = (TextView) findViewById(R.id.tv_type);
            tvRight = (TextView) findViewById(R.id.tv_right);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvPlatformName = (TextView) findViewById(R.id.tv_platform_name);
            tvMoney = (TextView) findViewById(R.id.tv_money);
            tvTime = (TextView) findViewById(R.id.tv_time);
        }

        @Override
        public void onBindView(int position) {
            DeptBean.ListDTO item = getItem(position);
            if (folk) {
                // Folk mode ignores the item's own type and passes "3", so these rows always read
                // 民间借贷.
                tvType.setText(typeName("3"));
                tvName.setText("我方：" + item.getWeName());
                tvPlatformName.setText("对方：" + item.getOtherName());
            } else {
                tvType.setText(typeName(item.getType()));
                tvName.setText("姓名：" + item.getRealname());
                tvPlatformName.setText("平台：" + item.getPlatform());
            }
            // String concatenation turns a null amount into the text null, so the row would then
            // read 金额：null元.
            tvMoney.setText("金额：" + item.getAmount() + "元");
            tvRight.setText(statusName(item.getStatus()));
            // addTime is treated as epoch milliseconds and printed down to the minute with this
            // pattern.
            tvTime.setText(TimeUtils.millis2String(item.getAddTime(), "yyyy-MM-dd HH:mm"));
        }
    }
}
