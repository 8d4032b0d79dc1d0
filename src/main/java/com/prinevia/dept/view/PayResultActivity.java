/*
 * Shows a fixed success screen for an entrusted online payment; nothing is loaded, and the commit
 * button only closes the screen.
 */
package com.prinevia.dept.view;

import android.os.Bundle;

import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;

/**
 * 在线支付（委托支付）成功
 */
public class PayResultActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_result);
        setToolBar();
        findViewById(R.id.btn_commit).setOnClickListener(v -> finish());
    }
}
