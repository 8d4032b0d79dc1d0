/*
 * Drives the phone-and-SMS-code sign-in screen. onCreate wires four clicks to onClick and starts
 * an OAIDUtil lookup whose callback fills the oaid field. sendCode and login check the typed phone
 * before calling HttpModule, and a successful login stores token and phone in SPUtils, then
 * replaces the task with MainAppActivity. Validation, server and network errors all go through
 * showError to one text view, and showError(null) clears it before each request.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityLoginBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.OAIDUtil;
import com.prinevia.dept.view.ProtocolActivity;

/**
 * 登录：手机号 + 短信验证码。登录时带上 OAIDUtil 取到的 oaid，成功后保存 token、phone 并回到主页。
 * (tv_one_login, the carrier one-tap login, stays hidden: the app has no carrier SDK.)
 */
public class LoginAppActivity extends BaseAppActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;
    /** The device id OAIDUtil delivered; "" until it has. */
    private String oaid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        binding.tvSendCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.llUser.setOnClickListener(this);
        binding.llInfo.setOnClickListener(this);

        // Whenever the callback runs it overwrites oaid; a login sent before that carries the
        // empty default instead.
        new OAIDUtil(ids -> oaid = ids).getDeviceIds(this);
    }

    @Override
    public void onClick(View view) {
        // Compares view identity with the bound views, so only the four listeners set in onCreate
        // reach a branch and any other view is ignored.
        if (view == binding.tvSendCode) {
            sendCode();
        } else if (view == binding.btnLogin) {
            login();
        } else if (view == binding.llUser) {
            startProtocol(1);
        } else if (view == binding.llInfo) {
            startProtocol(0);
        }
    }

    private void sendCode() {
        String phone = binding.edPhone.getText().toString().trim();
        // Accepts exactly eleven digits starting with 1: 12345678901 passes, while 2345678901 or
        // 1234 fail here and leave the countdown unstarted.
        if (!phone.matches("1\\d{10}")) {
            showError("请输入正确的手机号");
            return;
        }
        showError(null);
        // The countdown starts before the request is sent, so it runs even when the server rejects
        // the number or the network call fails.
        binding.tvSendCode.start();
        // A 200 code shows the server's data text as a toast; any other code shows that text as
        // the error, and a thrown error shows a generic message and logs it.
        HttpModule.getInstance().sendCode("0", phone).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            } else {
                showError(baseResponse.getData());
            }
        }, throwable -> {
            showError("网络异常，请稍后再试");
            Log.e("baseResponse", throwable.toString());
        });
    }

    private void login() {
        String phone = binding.edPhone.getText().toString().trim();
        String code = binding.edNum.getText().toString().trim();
        // Checks run in the order agreement, phone, code, and only the first one that fails is
        // shown.
        if (!binding.checkbox.isChecked()) {
            showError("请先阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        if (!phone.matches("1\\d{10}")) {
            showError("请输入正确的手机号");
            return;
        }
        if (code.isEmpty()) {
            showError("请输入验证码");
            return;
        }
        showError(null);
        HttpModule.getInstance().login(code, phone, BuildConfig.APP_PLATFORM, oaid).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // The token is the response data as returned, saved before navigating so the next
                // screen can read it.
                SPUtils.getInstance().put("token", baseResponse.getData());
                SPUtils.getInstance().put("phone", phone);
                // The main screen is singleTask: a cleared task starts it afresh, so both its pages
                // read the new token (a running instance would only get onNewIntent).
                startActivity(new Intent(this, MainAppActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                showError(baseResponse.getData());
            }
        }, throwable -> {
            showError("网络异常，请稍后再试");
            Log.e("baseResponse", throwable.toString());
        });
    }

    /**
     * The type extra is all ProtocolActivity receives: llUser sends 1 and llInfo sends 0.
     */
    private void startProtocol(int type) {
        Intent intent = new Intent(this, ProtocolActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /** Shows the message under the fields; null hides it. */
    private void showError(String message) {
        // GONE also removes the view's space, so the fields close up when there is no error.
        binding.tvError.setText(message);
        binding.tvError.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }
}
