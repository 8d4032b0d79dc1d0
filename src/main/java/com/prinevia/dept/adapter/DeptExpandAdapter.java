/*
 * Feeds an ExpandableListView with plans as groups and each plan's pay orders as children, both
 * taken from the DeptBean.ListDTO items in mData. getOrders is the single path to children and
 * turns a null order list into an empty one, so counts and lookups agree. Group and child views
 * are inflated anew on every call. Their click lambdas report positions, plus the plan id parsed
 * from the group, to one OnExpandItemClickListener.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.prinevia.dept.R;
import com.prinevia.dept.bean.DeptBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案列表适配器：每组是一个方案，子项是它的支付订单
 */
public class DeptExpandAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * Starts empty and is never null; setData keeps the caller's list itself, so getData returns
     * that same list.
     */
    private List<DeptBean.ListDTO> mData = new ArrayList<>();
    private OnExpandItemClickListener mListener;

    public DeptExpandAdapter(Context context) {
        mContext = context;
    }

    public List<DeptBean.ListDTO> getData() {
        return mData;
    }

    public void setData(List<DeptBean.ListDTO> data) {
        // A null list becomes an empty one, giving zero groups rather than a NullPointerException
        // in getGroupCount.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnExpandItemClickListener(OnExpandItemClickListener listener) {
        mListener = listener;
    }

    private List<DeptBean.PayOrders> getOrders(int groupPosition) {
        List<DeptBean.PayOrders> orders = mData.get(groupPosition).getPayOrders();
        // A null order list reads as empty, so such a plan reports zero children. The empty list
        // is new on each call, so adding to it changes nothing.
        return orders == null ? new ArrayList<>() : orders;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getOrders(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getOrders(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list cannot follow a
        // group across a data change by its id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh view is inflated every time, so no text, rotation or
        // listener from an earlier group carries over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.groud_list_item, parent, false);
        DeptBean.ListDTO plan = mData.get(groupPosition);
        // Only signStatus "1" counts as signed; null or any other value shows 待签约 and keeps the
        // sign button visible.
        boolean signed = "1".equals(plan.getSignStatus());
        ((TextView) view.findViewById(R.id.tv_plan_name)).setText(plan.getProgramName());
        ((TextView) view.findViewById(R.id.tv_type)).setText(signed ? "已签约" : "待签约");
        ((TextView) view.findViewById(R.id.tv_service_amount)).setText("服务费：" + plan.getServiceAmount());
        ((TextView) view.findViewById(R.id.tv_deposit_amount)).setText("保证金：" + plan.getDepositAmount());
        // The arrow icon is turned 180 degrees while the group is open and set back to 0 when it
        // is closed.
        view.findViewById(R.id.img_down).setRotation(isExpanded ? 180 : 0);
        view.findViewById(R.id.btn_sign).setVisibility(signed ? View.GONE : View.VISIBLE);
        // The plan id must be a decimal integer string: null or "A1" makes parseInt throw
        // NumberFormatException while the view is built. The parsed value is captured by the
        // detail and sign lambdas.
        int planId = Integer.parseInt(plan.getId());
        view.findViewById(R.id.ll_expand).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onExpandItemClick(groupPosition);
            }
        });
        view.findViewById(R.id.ll_details).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onGroupDetailItemClick(groupPosition, planId);
            }
        });
        view.findViewById(R.id.btn_sign).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSignItemClick(groupPosition, planId);
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.child_list_item, parent, false);
        DeptBean.PayOrders order = getOrders(groupPosition).get(childPosition);
        ((TextView) view.findViewById(R.id.tv_title)).setText(order.getTitle());
        ((TextView) view.findViewById(R.id.tv_amount)).setText("金额：" + order.getAmount());
        ((TextView) view.findViewById(R.id.tv_type)).setText(getStatusString(order.getStatus()));
        // 与订单详情一致：已签约且待支付或分期中时才能支付
        boolean payable = (order.getStatus() == 0 || order.getStatus() == 2) && "1".equals(order.getSignStatus());
        // Example: status 2 with signStatus "1" shows the pay button; status 1, or status 0 with
        // signStatus "0" or null, hides it. The pay listener is attached either way.
        view.findViewById(R.id.btn_pay).setVisibility(payable ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPayItemClick(groupPosition, childPosition);
            }
        });
        view.findViewById(R.id.btn_detail).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDetailItemClick(groupPosition, childPosition);
            }
        });
        return view;
    }

    private String getStatusString(int status) {
        // Statuses 0, 1 and 2 have their own labels; any other number, such as 3 or -1, falls back
        // to 待签约.
        if (status == 0) {
            return "待支付";
        } else if (status == 1) {
            return "已支付";
        } else if (status == 2) {
            return "分期中";
        }
        return "待签约";
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnExpandItemClickListener {

        void onExpandItemClick(int position);

        /** planId: 方案 id */
        void onGroupDetailItemClick(int position, int planId);

        /** planId: 方案 id */
        void onSignItemClick(int position, int planId);

        /** childPosition: 子项（支付订单）位置 */
        void onPayItemClick(int groupPosition, int childPosition);

        void onDetailItemClick(int groupPosition, int childPosition);
    }
}
