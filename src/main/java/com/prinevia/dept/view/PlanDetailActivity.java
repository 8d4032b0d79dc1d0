/*
 * Shows one pay order, fetched by the id passed under "programId", as labelled rows, and lets the
 * user pay it through the same PayHelper flow as the plan list. The order is requested in onCreate
 * and again in every onResume, each time behind a loading dialog, and initView fills the rows once
 * the reply parses. The pay row ends up visible only for unpaid orders whose signStatus is "1".
 * Any MyMessage posted on the default EventBus closes the screen. A Timer polls the payment result
 * while the helper holds a plan id and payment.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.app.AppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.bean.MyMessage;
import com.prinevia.dept.databinding.ActivityPlanDetailBinding;
import com.prinevia.dept.dialog.PayDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PayHelper;
import com.prinevia.dept.util.PhoneUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;

public class PlanDetailActivity extends AppActivity {

    private ActivityPlanDetailBinding binding;

    private DeptBean.PayOrders detail;

    private String programId;

    private PayHelper mPayHelper = new PayHelper();

    Timer timer = new Timer();

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlanDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with unregister in onDestroy. EventBus rejects a second registration of the same
        // object and needs at least one @Subscribe method, which eventBusMessage supplies.
        EventBus.getDefault().register(this);
        setToolBar();
        programId = getIntent().getStringExtra("programId");
        getUserProgram();
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlanDetailActivity.this, ProtocolActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    public void getUserProgram() {
        // The loading dialog is dismissed by initView after a 200 response, or when the request
        // fails.
        isShowDialog();
        disposables.add(HttpModule.getInstance().payOrderById(programId)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // The response data is a JSON string for a single PayOrders object;
                        // initView reads this field, so it must be set before that call.
                        detail = new Gson().fromJson(baseResponse.getData(), DeptBean.PayOrders.class);
                        initView();
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    }
                }, throwable -> {
                    hideDialog();
                    Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    Log.e("baseResponse", throwable.toString());
                }));
    }

    public void initView() {
        hideDialog();
        binding.llProgramName.setRightText(MyUtils.isEmpty(detail.getProgramName()));
        binding.llName.setRightText(MyUtils.isEmpty(detail.getRealname()));
        binding.llAdviser.setRightText(MyUtils.isEmpty(detail.getHandler()));
        binding.llPlatform.setRightText(MyUtils.isEmpty(detail.getPlatform()));
        binding.llTotalDebt.setRightText(MyUtils.isEmpty(detail.getDebtAmount()));
        binding.llNumber.setRightText(MyUtils.isEmpty(detail.getNum()));
        binding.llOrderName.setRightText(MyUtils.isEmpty(detail.getTitle()));
        binding.llOrderNo.setRightText(MyUtils.isEmpty(detail.getOrderNo()));
        // addTime is taken as epoch milliseconds.
        binding.llOrderTime.setRightText(TimeUtils.millis2String(detail.getAddTime(), "yyyy-MM-dd HH:mm:ss"));
        // getTypeString also sets the pay row's visibility, but the branch below runs afterwards
        // and decides its final state.
        binding.llPayType.setRightText(getTypeString(detail.getStatus()));
        binding.llMeetMoney.setRightText(MyUtils.isEmpty(detail.getAmount()));
        // A paid order (status 1) hides the row; otherwise it shows only when signStatus is the
        // string "1". With status 0 and signStatus "0", getTypeString makes the row visible and
        // the else branch hides it again.
        if (1 == detail.getStatus()) {
            binding.llPay.setVisibility(View.GONE);
        } else if ("1".equals(detail.getSignStatus())) {
            binding.llPay.setVisibility(View.VISIBLE);
        } else {
            binding.llPay.setVisibility(View.GONE);
        }
    }

    /**
     * Labels: 0 awaiting payment, 1 paid, 2 in installments, and any other value awaiting signing.
     * It toggles the pay row as a side effect.
     */
    public String getTypeString(int status) {
        if (status == 0) {
            binding.llPay.setVisibility(View.VISIBLE);
            return "待支付";
        } else if (status == 1) {
            binding.llPay.setVisibility(View.GONE);
            return "已支付";
        } else if (status == 2) {
            binding.llPay.setVisibility(View.VISIBLE);
            return "分期中";
        } else {
            binding.llPay.setVisibility(View.GONE);
            return "待签约";
        }
    }

    /**
     * Keeps trailing zeros, e.g. 2.5 gives "2.50". The BigDecimal holds the double's exact binary
     * value, so 1.005, stored slightly below 1.005, gives "1.00".
     */
    public String format(double value) {
        BigDecimal bg = new BigDecimal(value);
        return bg.setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * Both pay ways use the order id from the intent, and nothing happens once onDestroy has
     * released the helper.
     */
    @Override
    public void showDialog() {
        new PayDialog.Builder(this)
                .setListener(new PayDialog.OnListener() {

                    @Override
                    public void onSelectWx() {
                        if (mPayHelper != null) {
                            // The pay way selects WeChat or Alipay, matching the list screen.
                            mPayHelper.toPayFromPayment(PlanDetailActivity.this, "", programId, PayHelper.PAYWAY_WECHAT);
                        }
                    }

                    @Override
                    public void onSelectAlipay() {
                        if (mPayHelper != null) {
                            mPayHelper.toPayFromPayment(PlanDetailActivity.this, "", programId, PayHelper.PAYWAY_ALI);
                        }
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Order replies still pending would fill the views released here.
        disposables.clear();
        binding = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mPayHelper != null) {
            mPayHelper.clearIdAndPayment();
            mPayHelper = null;
        }
    }


    /**
     * Any MyMessage closes the screen, whatever it carries; delivery is on the main thread, so
     * finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(MyMessage myMessage) {
        finish();
    }


    /**
     * Same polling as the plan list: any running timer is cancelled, and a new check is scheduled
     * only when the helper holds both a plan id and a payment. Each run rereads them and skips
     * work once the helper is null. A true result stops the timer and opens the success screen
     * with the plan id read before the helper is cleared.
     */
    private void getResult() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        String planId = mPayHelper.getPlanId();
        String payment = mPayHelper.getPayment();
        if (TextUtils.isEmpty(planId) || TextUtils.isEmpty(payment)) {
            return;
        }
        // 延迟2秒后每10秒轮询一次支付结果
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mPayHelper != null) {
                    String planId = mPayHelper.getPlanId();
                    String payment = mPayHelper.getPayment();
                    mPayHelper.getPlanResult(planId, payment, new PayHelper.OnPayResultListener() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                timer.cancel();
                                Intent intent = new Intent(PlanDetailActivity.this, PaySuccessActivity.class);
                                intent.putExtra("programId", mPayHelper.getPlanId());
                                mPayHelper.clearIdAndPayment();
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        }, 2000, 10000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getResult restarts polling here, replacing any timer left from an earlier resume.
        getUserProgram();
        getResult();
    }
}
