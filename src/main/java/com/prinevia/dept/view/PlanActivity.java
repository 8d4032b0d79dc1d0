/*
 * Lists the user's plans as groups in an expandable list, each group holding pay orders, and sends
 * taps on them to detail, signing and payment screens. Every onResume reloads the list through
 * HttpModule and restarts payment polling. Signing first checks a real-name flag kept in SPUtils.
 * When the flag is unset, an input dialog collects a name and ID card number, posts them, stores
 * the flag on success and then opens the content detail screen. Payment goes through PayHelper,
 * whose plan id and payment values decide whether a Timer polls for the result.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.DeptExpandAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActivityPlanBinding;
import com.prinevia.dept.dialog.InputDialog;
import com.prinevia.dept.dialog.PayDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PayHelper;
import com.prinevia.dept.util.PhoneUtil;

import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.disposables.CompositeDisposable;

public class PlanActivity extends BaseAppActivity {

    private ActivityPlanBinding binding;

    private DeptExpandAdapter expandAdapter;

    /**
     * Its plan id and payment decide whether getResult polls. onDestroy clears it and sets it to
     * null, which is why the timer task and both pay-dialog callbacks test for null before use.
     */
    private PayHelper mPayHelper = new PayHelper();

    private String programId;

    /**
     * Replaced by every getResult call, which cancels the current instance first, so the instance
     * created here is cancelled on the first onResume without running a task.
     */
    Timer timer = new Timer();

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        expandAdapter = new DeptExpandAdapter(PlanActivity.this);
        binding.list.setAdapter(expandAdapter);
        //设置展开列表的子项点击事件的监听
        binding.list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(PlanActivity.this, PlanDetailActivity.class);
                // groupPosition picks the plan and childPosition the pay order inside it; the
                // order's id, not the plan's, is passed as a string.
                intent.putExtra("programId", String.valueOf(expandAdapter.getData().get(groupPosition).getPayOrders().get(childPosition).getId()));
                startActivity(intent);
                // 返回false表示不消耗点击事件
                return false;
            }
        });
        expandAdapter.setOnExpandItemClickListener(new DeptExpandAdapter.OnExpandItemClickListener() {

            @Override
            public void onExpandItemClick(int position) {
                if (binding.list.isGroupExpanded(position)) {
                    binding.list.collapseGroup(position);
                } else {
                    binding.list.expandGroup(position, true);
                }
            }

            @Override
            public void onGroupDetailItemClick(int position, int planId) {
                Intent intent = new Intent(PlanActivity.this, PlanGroupDetailActivity.class);
                // The value sent is the plan id, not the group position, converted to a string
                // under "id".
                intent.putExtra("id", String.valueOf(planId));
                startActivity(intent);
            }

            @Override
            public void onSignItemClick(int position, int id) {
                // The flag defaults to false, so a user who has never completed the real-name step
                // gets the input dialog before the detail screen.
                if (!SPUtils.getInstance().getBoolean("realNameStatus", false)) {
                    showEditDialog(id);
                } else {
                    startDetail(id);
                }
            }

            @Override
            public void onPayItemClick(int groupPosition, int childPosition) {
                // Here childPosition indexes into the group's pay orders. The chosen order's id is
                // kept in programId and handed to the pay dialog.
                programId = String.valueOf(expandAdapter.getData().get(groupPosition).getPayOrders().get(childPosition).getId());
                showDialog(programId);
            }

            @Override
            public void onDetailItemClick(int groupPosition, int childPosition) {
                Intent intent = new Intent(PlanActivity.this, PlanDetailActivity.class);
                intent.putExtra("programId", String.valueOf(expandAdapter.getData().get(groupPosition).getPayOrders().get(childPosition).getId()));
                startActivity(intent);
            }

        });
    }

    public void showEditDialog(int id) {
        new InputDialog.Builder(this)

                .setTitle("签约提示")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, String userName, String idCardNum) {
                        setRealName(userName, idCardNum, id);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        InputDialog.OnListener.super.onCancel(dialog);
                    }
                })
                .show();
    }

    /**
     * HttpModule takes the ID number first and the name second. Code 200 stores realNameStatus as
     * true so later sign taps skip the dialog, then continues to the detail screen. Code 8001
     * opens login, and any other code shows the response data as a toast. Request errors are only
     * logged, leaving the user on this screen.
     */
    public void setRealName(String userName, String idCardNum, int planId) {
        HttpModule.getInstance().setRealName(idCardNum, userName)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        SPUtils.getInstance().put("realNameStatus", true);
                        startDetail(planId);
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(PlanActivity.this);
                    } else {
                        Toast.makeText(PlanActivity.this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    /**
     * Finishing here means back navigation from the content detail screen does not return to the
     * plan list.
     */
    public void startDetail(int planId) {
        Intent intent = new Intent(PlanActivity.this, ContentDetailActivity.class);
        intent.putExtra("deptId", String.valueOf(planId));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // List replies still pending would fill the views released here.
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
     * Cancelling first means repeated onResume calls replace the poller instead of adding another.
     * With either value null or empty, isEmpty returns true and no timer is scheduled. Otherwise
     * checks run at about 2 s, 12 s, 22 s and so on after scheduling.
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
                // The task runs on the Timer's own thread and may fire after onDestroy has nulled
                // the helper, so it rechecks the field on each run and rereads the id and payment
                // instead of using the values read at scheduling.
                if (mPayHelper != null) {
                    String planId = mPayHelper.getPlanId();
                    String payment = mPayHelper.getPayment();
                    mPayHelper.getPlanResult(planId, payment, new PayHelper.OnPayResultListener() {
                        @Override
                        public void onResult(boolean result) {
                            // Only a true result acts: the timer stops, the plan id goes into the
                            // intent before clearIdAndPayment runs, and then the success screen
                            // opens. A false result leaves the next check 10 s later.
                            if (result) {
                                timer.cancel();
                                Intent intent = new Intent(PlanActivity.this, PaySuccessActivity.class);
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

    /**
     * Parses the JSON string in the response data into DeptBean and hands its list to the adapter.
     * The first group is expanded when the list is non-empty, and the empty-state view is hidden
     * once the adapter holds at least one group. A top-level 8001 code opens login.
     */
    public void getUserProgram() {
        disposables.add(HttpModule.getInstance().programList()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        DeptBean deptData = new Gson().fromJson(baseResponse.getData(), DeptBean.class);
                        expandAdapter.setData(deptData.getList());
                        if (null != deptData.getList() && deptData.getList().size() > 0) {
                            binding.list.expandGroup(0);
                        }
                        if (null != expandAdapter.getData() && expandAdapter.getData().size() != 0) {
                            if (baseResponse.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(PlanActivity.this);
                            } else {
                                binding.llEmpty.setVisibility(View.GONE);
                            }
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(PlanActivity.this);
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                }));
    }

    /**
     * The listener captures the order id chosen in onPayItemClick and hands it to PayHelper with
     * the matching pay way. Nothing happens if onDestroy has already released the helper.
     */
    public void showDialog(String planId) {
        new PayDialog.Builder(this)
                .setListener(new PayDialog.OnListener() {

                    @Override
                    public void onSelectWx() {
                        if (mPayHelper != null) {
                            mPayHelper.toPayFromPayment(PlanActivity.this, "", planId, PayHelper.PAYWAY_WECHAT);
                        }
                    }

                    @Override
                    public void onSelectAlipay() {
                        if (mPayHelper != null) {
                            mPayHelper.toPayFromPayment(PlanActivity.this, "", planId, PayHelper.PAYWAY_ALI);
                        }
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads first and polling restarts second, so coming back to this screen
        // refreshes order states and resumes checking any pending result.
        getUserProgram();
        getResult();
    }

}
