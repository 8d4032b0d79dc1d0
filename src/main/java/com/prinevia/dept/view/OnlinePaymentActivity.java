/*
 * Takes an amount and a pay method, Alipay (type 0) or WeChat (type 1), and starts payment through
 * PayHelper. It then polls PayHelper for the outcome. payEntrust rejects empty input, input that
 * is not a number, and amounts not above zero before calling toPayFromPayment. Each onResume
 * restarts polling, but only if PayHelper holds an order number. The Timer then checks the result
 * 2 s after resume and every 10 s after that. A successful result stops the timer, clears the
 * helper's order data, empties the amount and opens PayResultActivity. onDestroy cancels the timer
 * and clears the helper.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActOnlinePaymentBinding;
import com.prinevia.dept.event.PaySuccessEvent;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PayHelper;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlinePaymentActivity extends BaseAppActivity {

    /**
     * Set to null in onDestroy, so code that runs later, such as the timer's callback, cannot use
     * it after that.
     */
    private ActOnlinePaymentBinding binding;
    //0 支付宝 1微信
    private int type = 0;
    /**
     * Keeps the order number between starting a payment and the polling done on resume.
     */
    private PayHelper mPayHelper = new PayHelper();
    /**
     * Replaced on every resume that has an order to poll, and cancelled first so that only one
     * poller runs.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActOnlinePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        // Sets the check boxes for the default type 0 before any tap.
        showView();
        binding.llZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                showView();
            }
        });
        binding.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                showView();

            }
        });
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payEntrust();

            }
        });

        // The length filter is applied to the typed text before payEntrust parses it.
        binding.etAmount.setFilters(new InputFilter[]{MyUtils.lengthFilter});
    }

    /**
     * 委托放单
     */
    public void payEntrust() {
        // Trimmed so that input made only of spaces counts as empty.
        String amount = binding.etAmount.getText().toString().trim();
        if (StringUtils.isEmpty(amount)) {
            ToastUtils.showShort("请输入金额");
            return;
        }
        BigDecimal amountBigdecimal;
        try {
            // BigDecimal parses the text exactly; input such as "." throws NumberFormatException
            // and is rejected below.
            amountBigdecimal = new BigDecimal(amount);
        } catch (NumberFormatException e) {  //不是数字，如只有小数点
            ToastUtils.showShort("请输入有效金额");
            return;
        }
        // compareTo gives -1, 0 or 1, so anything other than 1 rejects both zero and negative
        // amounts, for example "0.00".
        if (amountBigdecimal.compareTo(BigDecimal.ZERO) != 1) {  //不大于0
            ToastUtils.showShort("请输入有效金额");
            return;
        }
        if (type == 0) {  //支付宝
            if (mPayHelper != null) {
                // The last argument is the pay way and matches type: Alipay or WeChat.
                mPayHelper.toPayFromPayment(this, amount, "", PayHelper.PAYWAY_ALI);
            }
        } else {
            if (mPayHelper != null) {
                // The trimmed text, not the parsed BigDecimal, is what PayHelper receives.
                mPayHelper.toPayFromPayment(this, amount, "", PayHelper.PAYWAY_WECHAT);
            }
        }

    }


    /**
     * 展示view
     */
    private void showView() {
        if (type == 0) {
            binding.cbZhi.setChecked(true);
            binding.cbWechat.setChecked(false);
        } else {
            binding.cbZhi.setChecked(false);
            binding.cbWechat.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getResult();
    }

    /**
     * 开启定时器，获取回调的数据
     */
    private void getResult() {
        // Cancelling the old timer stops polling from stacking up when the screen resumes more
        // than once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // With no order number there is nothing to ask about, and the timer stays null.
        if (TextUtils.isEmpty(mPayHelper.getNo())) {
            return;
        }

        timer = new Timer();
        // The delay is 2000 ms and the period is 10000 ms: the first check runs 2 s after resume,
        // then one every 10 s.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, not the UI thread.
                if (mPayHelper != null)
                    mPayHelper.getResult(mPayHelper.getNo(), new PayHelper.OnPayResultListener() {
                        @Override
                        public void onResult(boolean payState) {
                            //停止定时器
                            if (payState) {
                                // Only a true result stops polling; a false result leaves the
                                // timer to ask again 10 s later.
                                timer.cancel();
                                mPayHelper.clearIdAndPayment();
                                binding.etAmount.setText("");
                                startActivity(new Intent(OnlinePaymentActivity.this, PayResultActivity.class));
                            }
                        }
                    });

            }
        }, 2000, 10000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // Cancelling stops any scheduled check from running once the activity is destroyed.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (mPayHelper != null) {
            // Clearing the order data means no later screen sees this order through the helper.
            mPayHelper.clearIdAndPayment();
            mPayHelper = null;
        }
    }


    /**
     * The handler body is empty, so a PaySuccessEvent that reaches this activity changes nothing
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChangeSuccess(PaySuccessEvent data) {

    }

}
