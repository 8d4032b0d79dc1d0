/*
 * Loads one plan by the "id" extra and fills the screen with its name, sign state, service fee,
 * deposit, and one inflated row per pay order. A 200 reply is parsed as a ListDTO and handed to
 * showPlan; 8001 hands off to PhoneUtil.startLoginActivity; any other code toasts the reply's data
 * string; network errors are only logged. In every case except 200, no field on the screen is
 * filled.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

/**
 * 方案详情：方案（extra "id"）的金额、签约状态和它的支付订单
 */
public class PlanGroupDetailActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_plan_group_detail);
        setToolBar();
        HttpModule.getInstance().getProgramDetail(getIntent().getStringExtra("id"))
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        showPlan(new Gson().fromJson(baseResponse.getData(), DeptBean.ListDTO.class));
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        ToastUtils.showShort(baseResponse.getData());
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    /**
     * Sign status is compared as the string "1", so any other value, null included, shows 待签约; the
     * header fields are always set before the order list is checked.
     */
    private void showPlan(DeptBean.ListDTO plan) {
        ((TextView) findViewById(R.id.tv_plan_name)).setText(plan.getProgramName());
        ((TextView) findViewById(R.id.tv_type)).setText("1".equals(plan.getSignStatus()) ? "已签约" : "待签约");
        ((TextView) findViewById(R.id.tv_service_amount)).setText("服务费：" + plan.getServiceAmount());
        ((TextView) findViewById(R.id.tv_deposit_amount)).setText("保证金：" + plan.getDepositAmount());
        LinearLayout content = findViewById(R.id.ll_content);
        // A plan without an order list keeps only its header fields and adds no rows.
        if (plan.getPayOrders() == null) {
            return;
        }
        for (DeptBean.PayOrders order : plan.getPayOrders()) {
            // Passing content as parent with attachToRoot false gives the row LinearLayout params
            // while addView below attaches it; status 1 shows 已支付 and every other value 未支付.
            View item = getLayoutInflater().inflate(R.layout.item_plan_group_detail, content, false);
            ((TextView) item.findViewById(R.id.tv_title)).setText(order.getTitle());
            ((TextView) item.findViewById(R.id.tv_amount)).setText(order.getAmount());
            ((TextView) item.findViewById(R.id.tv_type)).setText(order.getStatus() == 1 ? "已支付" : "未支付");
            // Rows are appended to whatever content already holds; nothing is removed first.
            content.addView(item);
        }
    }
}
