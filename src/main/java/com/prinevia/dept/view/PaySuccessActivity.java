/*
 * Shows the payment-success screen for a plan order. On creation it posts an empty MyMessage on
 * EventBus, then fetches the paid order by the "programId" extra and writes the order's title and
 * amount into the content text. The commit button only finishes the screen, and it works before,
 * during or after the request.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.bean.MyMessage;
import com.prinevia.dept.http.HttpModule;

import org.greenrobot.eventbus.EventBus;

/**
 * 方案订单支付成功：显示已支付的订单（extra "programId"），并关闭订单详情
 */
public class PaySuccessActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        setToolBar();
        // Posted before the request, so subscribers receive it whatever the request's outcome.
        EventBus.getDefault().post(new MyMessage());
        findViewById(R.id.btn_commit).setOnClickListener(v -> finish());
        HttpModule.getInstance().payOrderById(getIntent().getStringExtra("programId"))
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // Only code 200 fills the text; for example, title "A" with amount "100"
                        // shows as "A  100元". Any other code leaves the layout's text.
                        DeptBean.PayOrders order = new Gson().fromJson(baseResponse.getData(), DeptBean.PayOrders.class);
                        ((TextView) findViewById(R.id.tv_content)).setText(order.getTitle() + "  " + order.getAmount() + "元");
                    }
                }, throwable -> {
                    // Failures are only logged, so the screen keeps its layout text.
                    Log.e("baseResponse", throwable.toString());
                });
    }
}
