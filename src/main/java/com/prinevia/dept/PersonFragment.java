/*
 * Fills the profile tab: it shows the saved phone number, shows the logout row only when a token
 * is saved, and sends each row click to its screen. Logging out runs in order: a dialog choice,
 * then loginOut with a type, then a wait dialog while HttpModule's logout request runs. On code
 * 200 it calls startMain, which clears the saved token and relaunches MainAppActivity toward this
 * tab. The disposables and the binding follow the view's lifetime, not the fragment's.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.databinding.FragmentPersonBinding;
import com.prinevia.dept.dialog.LoginOutDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.http.BaseResponse;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.CommonHelper;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.AboutMeActivity;
import com.prinevia.dept.view.AddressActivity;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.OnlinePaymentActivity;
import com.prinevia.dept.view.PlanActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 主页的我的
 */
public class PersonFragment extends Fragment implements View.OnClickListener {
    /**
     * Read only in onViewCreated, where it decides whether the logout row is visible.
     */
    private String token;
    private FragmentPersonBinding binding;
    /**
     * Created on first use and reused for later logouts.
     */
    private BaseDialog mWaitDialog;
    private String phone;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPersonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(android.R.color.transparent);
        ImmersionBar.setTitleBar(this, binding.toolbar);
        token = SPUtils.getInstance().getString("token");
        // A missing or empty token hides the logout row, so a logged-out user cannot reach the
        // logout dialog.
        if (TextUtils.isEmpty(token)) {
            binding.loginOut.setVisibility(View.GONE);
        } else {
            binding.loginOut.setVisibility(View.VISIBLE);
        }

        binding.llAddress.setOnClickListener(this);
        binding.loginOut.setOnClickListener(this);
        binding.llProgram.setOnClickListener(this);
        binding.llRecord.setOnClickListener(this);
        binding.llAboutUs.setOnClickListener(this);
        binding.llCallUs.setOnClickListener(this);
        binding.llOnlinePayment.setOnClickListener(this);

        // The saved phone fills both the phone and the name text views.
        phone = SPUtils.getInstance().getString("phone");
        binding.tvPhone.setText(phone);
        binding.tvName.setText(phone);
         MyUtils.floatActionButton(getContext(), binding.circleButton);
    }

    /**
     * The pager adapter can keep this fragment after its view is gone. The binding is dropped
     * here, and a pending logout reply is dropped with it, as it needs the activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        this.binding = null;
    }

    @Override
    public void onClick(View view) {
        // Each view registered in onViewCreated has a case here; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_address:
                startActivity(new Intent(getActivity(), AddressActivity.class));
                break;
            case R.id.login_out:
                showDialog();
                break;
            case R.id.ll_program:
                startActivity(new Intent(getActivity(), PlanActivity.class));
                break;
            case R.id.ll_record:
                startActivity(new Intent(getActivity(), DeptRecordActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
                break;
            case R.id.ll_call_us:
                // The call dialog comes from the shared helper and is attached to the host
                // activity.
                CommonHelper.getInstance().showCallDialog(getActivity());
                break;
            case R.id.ll_online_payment:
                startActivity(new Intent(getActivity(), OnlinePaymentActivity.class));
                break;
        }
    }

    /**
     * Both choices send the same logout request; the type only decides the success toast: 0 from
     * onSelectConfirm, 1 from onSelectLoginOut.
     */
    public void showDialog() {
        LoginOutDialog.Builder dialogBuilder = new LoginOutDialog.Builder(getActivity());
        dialogBuilder
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .setListener(new LoginOutDialog.OnListener() {
                    @Override
                    public void onSelectConfirm() {
                        loginOut(0);
                    }

                    @Override
                    public void onSelectLoginOut() {
                        loginOut(1);
                    }
                }).show();
    }

    public void loginOut(int type) {
        // Shown before subscribing and hidden first in both the success and the error consumer, so
        // the wait dialog closes whatever the outcome.
        showLoadDialog();
        disposables.add(HttpModule.getInstance().setLogout()
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) throws Exception {
                                   hideLoadDialog();
                                   if (baseResponse.getCode() == 200) {
                                       // Only type 1 shows the success toast; both types go on to
                                       // startMain.
                                       if (type == 1) {
                                           Toast.makeText(getActivity(), "退出登录成功并已完成注销", Toast.LENGTH_SHORT).show();
                                       }
                                       startMain();
                                   } else if (baseResponse.getCode() == 8001) {
                                       // Code 8001 hands the user to the login screen through the
                                       // phone helper.
                                       PhoneUtil.startLoginActivity(getActivity());
                                   } else {
                                       // Any other code shows the response data as the toast text.
                                       Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An error only closes the dialog and logs; the saved token stays,
                                // so the app still treats the user as logged in.
                                hideLoadDialog();
                                Log.e("baseResponse", throwable.toString());
                            }
                        }
                ));

    }

    public void showLoadDialog() {
        // Built once with the "正在退出" message and kept for reuse.
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(getActivity())
                    .setMessage("正在退出")
                    .create();
        }
        // Skips show when a second logout arrives while the dialog is still up.
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void hideLoadDialog() {
        // The dialog is null when no logout has run yet.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();

        }
    }

    public void startMain() {
        // Stores an empty string rather than removing the key; MainAppActivity's TextUtils.isEmpty
        // checks treat it as logged out.
        SPUtils.getInstance().put("token", "");
        Intent intent = new Intent(getActivity(), MainAppActivity.class);
        // MainAppActivity reads this only in onNewIntent, where index 1 with the now-empty token
        // makes selectItem open the login screen. A newly created MainAppActivity ignores the
        // extra and starts on tab 0.
        intent.putExtra("index", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
