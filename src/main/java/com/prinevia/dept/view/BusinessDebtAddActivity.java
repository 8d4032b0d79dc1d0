/*
 * Collects a lending mediation request (platform, amount, repayment day, name and phone) and
 * submits it with type "2". initData may first show the inadmissible-object prompt. It then wires
 * one shared click listener to the submit button and the two picker rows, limits the amount field
 * with MyUtils.lengthFilter and starts loading platform names. The platform picker depends on
 * getPlatformList having filled platformList. The prompt's answer goes to setInadmissible. In all
 * three requests code 200 is success and code 8001 opens login.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.HomeFragment;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BankBean;
import com.prinevia.dept.databinding.ActBusinessDebtAddBinding;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//放贷调解
public class BusinessDebtAddActivity extends BaseAppActivity {
    private ActBusinessDebtAddBinding binding;
    /**
     * Holds the platform names for showPlatformDialog. It is filled asynchronously by
     * getPlatformList, and an empty list means the names have not arrived yet.
     */
    private List<String> platformList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBusinessDebtAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        initData();
    }
    /**
     * Called once from onCreate after setContentView, because every step here reads binding.
     */
    private void initData(){
        showInadmissDialog();
        binding.btnCommit.setOnClickListener(listener);
        binding.llWetype.setOnClickListener(listener);
        binding.llLineBackData.setOnClickListener(listener);
        binding.etAmount.setFilters(new InputFilter[]{MyUtils.lengthFilter});
        getPlatformList();
    }
    //放贷调解
    public void userAdjust(){
        // The repayment day is whatever showBackDialog last wrote into tvLineBackData, and the
        // platform is the label showPlatformDialog wrote into tvWetype.
        HashMap<String, String> map = new HashMap<>();
        map.put("platform",binding.tvWetype.getText().toString());
        map.put("amount",binding.etAmount.getText().toString());
        map.put("repaymentDate",binding.tvLineBackData.getText().toString());
        map.put("realname",binding.etName.getText().toString());
        map.put("contactPhone",binding.etPhone.getText().toString());

        // Only platform, amount, realname and contactPhone are required here; repaymentDate is
        // sent even when empty.
        if (TextUtils.isEmpty(map.get("platform")) ||TextUtils.isEmpty(map.get("amount"))||TextUtils.isEmpty(map.get("realname")) ||TextUtils.isEmpty(map.get("contactPhone"))){
            showNotCompletedDialog();
            return;
        }
        // type is added only after validation passes and is the fixed value "2" for this form.
        map.put("type","2");
        HttpModule.getInstance().setUserDept(map).subscribe(baseResponse -> {
             // On success the record list opens with from=1 and this screen finishes, so going
             // back does not return to the filled form.
             if (baseResponse.getCode() ==200){
                 Toast.makeText(BusinessDebtAddActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                 Intent intent = new Intent(BusinessDebtAddActivity.this,DeptRecordActivity.class);
                 intent.putExtra("from",1);
                 startActivity(intent);
                 finish();
             } else if (baseResponse.getCode() == 8001) {
                 PhoneUtil.startLoginActivity(BusinessDebtAddActivity.this);
             }else {
                 Toast.makeText(BusinessDebtAddActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
             }
        },throwable -> {
            // A thrown error shows a retry toast and leaves the form as it is, so the user can
            // submit again.
            Toast.makeText(BusinessDebtAddActivity.this,"提交失败请重试",Toast.LENGTH_SHORT).show();
            Log.e("baseResponse", throwable.toString());
        });

    }

    /**
     * One listener serves three views and dispatches on view id; any other id does nothing.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_commit:
                    userAdjust();
                    break;
                case R.id.ll_wetype:
                    showPlatformDialog();
                    break;
                case R.id.ll_line_back_data:
                    showBackDialog();
                    break;

            }
        }
    };
    //选择回款日期
    public void showBackDialog() {
        // Days 1 to 31 in order, so a list index is always one less than its day.
        List<Integer> list = new ArrayList<>();
        for (int i=1;i<32;i++){
            list.add(i);
        }
        new ListDialog.Builder(this)
                .setTitle("请选择还款日")
                .setDefaultString(binding.tvLineBackData.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object o) {
                        // For example, position 14 holds day 15, so tvLineBackData shows "15".
                        binding.tvLineBackData.setText(String.valueOf(list.get(position)));
                    }
                })
                .show();
    }
    public void getPlatformList(){
        // Names are stored in the server's order. A reply that parses to null keeps the earlier
        // names, while an empty array empties platformList, which makes showPlatformDialog keep
        // asking the user to wait.
        HttpModule.getInstance().getPlatformList("2").subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200){
                Gson gson = new Gson();
                ArrayList<BankBean> beanList = gson.fromJson(baseResponse.getData(), new TypeToken<ArrayList<BankBean>>() {
                }.getType());
                if (beanList != null) {
                    if (platformList != null) {
                        platformList.clear();
                    }
                    for (BankBean bankBean : beanList) {
                        platformList.add(bankBean.getName());
                    }
                }
            }else if (baseResponse.getCode() == 8001){
                PhoneUtil.startLoginActivity(BusinessDebtAddActivity.this);
            }else {
                Toast.makeText(BusinessDebtAddActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
            }

        },throwable -> Log.e("baseResponse",throwable.toString()));
    }
    //选择平台
    public void showPlatformDialog() {
        // Until the names arrive the picker is not built; the toast asks the user to wait and tap
        // again.
        if (platformList == null || platformList.size() == 0){
            Toast.makeText(BusinessDebtAddActivity.this,"正在加载请稍后",Toast.LENGTH_SHORT).show();
            return;
        }
        new ListDialog.Builder(this)
                .setDefaultString(binding.tvWetype.getText().toString())
                .setList(platformList)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object o) {
                        // position indexes platformList, the same list handed to setList, so the
                        // label matches the row the dialog showed.
                        binding.tvWetype.setText(platformList.get(position));
                    }
                })
                .show();
    }

    private void showNotCompletedDialog() {
        // Shown when a required field is empty. Its confirm handler is empty, so the dialog only
        // informs and the form stays unchanged.
        new NotCompletedDialog.Builder(BusinessDebtAddActivity.this)
                .setIcon(R.mipmap.ic_not_completed)
                .setMessage("请将必填项信息完成，才可进行下一步操作！")
                // 设置按钮文本
                .setOneButton(true, "确定")
                .setListener(new NotCompletedDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }
                })
                // 设置位置
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)// 进入动画
                .show();

    }
    /**
     * @description 弹出提示框
     */
    public void showInadmissDialog() {
        // A stored true means an earlier answer was accepted by the server, so later visits skip
        // the prompt. The key is shared with FolkDebtAddActivity.
        boolean inadmissible = SPUtils.getInstance().getBoolean("inadmissible",false);
        if (inadmissible){
            return;
        }
        new MessageDialog.Builder(BusinessDebtAddActivity.this)
                .setTitle("提示")
                .setMessage("请确定您是否为")
                .setMessageLink("四类不受理对象")
                .setConfirm(getString(R.string.common_yes))
                .setCancel(getString(R.string.common_no))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                       // Yes sends status 1 and No sends 0. Either answer sets the local flag only
                       // after a 200 reply.
                       setInadmissible(1);

                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        setInadmissible(0);

                    }

                }).setContentListener(new MessageDialog.OnContentListener() {
            @Override
            public void onListener() {
                // The linked text opens ContentDetailActivity only for a non-empty id stored under
                // fourContentId that is not HomeFragment.CONTENT_NULL. Otherwise the tap does
                // nothing.
                String id = SPUtils.getInstance().getString("fourContentId");
               if (!TextUtils.isEmpty(id) && !HomeFragment.CONTENT_NULL.equals(id)){
                   Intent intent = new Intent(BusinessDebtAddActivity.this, ContentDetailActivity.class);
                   intent.putExtra("id",id);
                   startActivity(intent);
               }
            }
        })
                .show();
    }
    //提交是否为不受理对象
    public void setInadmissible(int status){
        // The flag is stored once the server has the answer. After a failed upload the prompt
        // shows again.
        HttpModule.getInstance().setInadmissible(String.valueOf(status)).subscribe(baseResponse -> {
            if (baseResponse.getCode() ==200){
                SPUtils.getInstance().put("inadmissible",true);
                Toast.makeText(BusinessDebtAddActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
            }else if (baseResponse.getCode() == 8001){
                PhoneUtil.startLoginActivity(BusinessDebtAddActivity.this);
            }else {
                Toast.makeText(BusinessDebtAddActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
            }
        },throwable -> Toast.makeText(BusinessDebtAddActivity.this,"上传失败请重试",Toast.LENGTH_SHORT).show());
    }
}
