/*
 * Collects a folk mediation request between two parties and submits it through
 * HttpModule.userAdjust. Each party has a role and a kind, picked from list dialogs that write the
 * label into a TextView and a code string into the matching field. The overdue answer works the
 * same way. userAdjust reads those fields and the text inputs, checks the required ones and, on
 * success, opens the record list. The inadmissible prompt uses the same SPUtils key "inadmissible"
 * as BusinessDebtAddActivity, so an accepted answer on either screen skips the prompt on both.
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
import com.hjq.base.BaseDialog;
import com.prinevia.dept.HomeFragment;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActFolkDebtAddBinding;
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

public class FolkDebtAddActivity extends BaseAppActivity {
    private ActFolkDebtAddBinding binding;
    /**
     * Null until showWeTypeDialog(0) sets it, which is how userAdjust detects a missing pick.
     */
    private String weType;//0 债权方 1 债务方
    private String weBelongType;//0 个人 1 企业
    /**
     * Set only by showWeTypeDialog(1), with the same codes as weType.
     */
    private String otherType;//0 债权方 1 债务方
    /**
     * Set only by showWeBelongTypeDialog(1), with the same codes as weBelongType.
     */
    private String otherBelongType;//0 个人 1 企业
    /**
     * Set only by showOverdueDialog.
     */
    private String overdue;//0 否 1 是
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActFolkDebtAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        initData();
    }
    /**
     * Both parties share the two picker methods; the int argument chooses which party's view and
     * field are written.
     */
    private void initData(){
         showInadmissDialog();
         binding.btnCommit.setOnClickListener(listener);
         binding.llWetype.setOnClickListener(listener);
         binding.llWebelongtype.setOnClickListener(listener);
         binding.llOthertype.setOnClickListener(listener);
         binding.llOtherbelongtype.setOnClickListener(listener);
         binding.llOverdue.setOnClickListener(listener);
         binding.etAmount.setFilters(new InputFilter[]{MyUtils.lengthFilter});
    }
    //民间调解
    public void userAdjust(){
        // Code fields stay null if their picker was never used, and TextUtils.isEmpty treats null
        // as empty, so an untouched picker fails the check below.
        HashMap<String, String> map = new HashMap<>();
        map.put("weType",weType);
        map.put("weBelongType",weBelongType);
        map.put("weName",binding.etWename.getText().toString().trim());
        map.put("otherType",otherType);
        map.put("otherBelongType",otherBelongType);
        map.put("otherName",binding.etOthername.getText().toString().trim());
        map.put("amount",binding.etAmount.getText().toString().trim());
        map.put("overdue",overdue);

        // Seven keys are required. amount is sent but is not among them, so it may be empty.
        if (TextUtils.isEmpty(map.get("weType")) ||TextUtils.isEmpty(map.get("weBelongType"))||TextUtils.isEmpty(map.get("weName")) ||
              TextUtils.isEmpty(map.get("otherType")) ||TextUtils.isEmpty(map.get("otherBelongType"))||TextUtils.isEmpty(map.get("otherName"))
                ||TextUtils.isEmpty(map.get("overdue")) ){
            showNotCompletedDialog();
            return;
        }
        HttpModule.getInstance().userAdjust(map).subscribe(baseResponse -> {
            // On code 200 the record list opens with from=1 and this screen finishes; 8001 opens
            // login, and any other code toasts the response data.
            if (baseResponse.getCode() ==200){
                Toast.makeText(FolkDebtAddActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(FolkDebtAddActivity.this,DeptRecordActivity.class);
                intent.putExtra("from",1);
                startActivity(intent);
                finish();
            }else if (baseResponse.getCode() == 8001){
                PhoneUtil.startLoginActivity(FolkDebtAddActivity.this);
            }else {
                Toast.makeText(FolkDebtAddActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
            }
        },throwable -> {
            // A thrown error leaves every field and code as it was, so the user can submit again.
            Toast.makeText(FolkDebtAddActivity.this,"提交失败请重试",Toast.LENGTH_SHORT).show();
            Log.e("baseResponse",throwable.toString());
        });

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Type 0 targets this side's views and fields, and type 1 targets the other party's.
            switch (v.getId()) {
                case R.id.btn_commit:
                    userAdjust();
                    break;
                case R.id.ll_wetype:
                    showWeTypeDialog(0);
                    break;
                case R.id.ll_webelongtype:
                    showWeBelongTypeDialog(0);
                    break;
                case R.id.ll_othertype:
                    showWeTypeDialog(1);
                    break;
                case R.id.ll_otherbelongtype:
                    showWeBelongTypeDialog(1);
                    break;
                case R.id.ll_overdue:
                    showOverdueDialog();
                    break;
            }
        }
    };
    //是否逾期
    public void showOverdueDialog() {
        List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");
        String key = binding.tvOverdue.getText().toString();
        new ListDialog.Builder(this)
                .setDefaultString(key)
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object o) {
                        binding.tvOverdue.setText(list.get(position));
                      // The code is the reverse of the index: position 0 (是) gives "1" and
                      // position 1 (否) gives "0".
                      if (position ==0){
                          overdue = "1";
                      }else {
                          overdue = "0";
                      }
                    }
                })
                .show();
    }
    //选择债权债务人性质dialog
    public void showWeBelongTypeDialog(int type) {
        // Here the index order gives the codes directly: 个人 at 0 is "0" and 企业 at 1 is "1".
        List<String> list = new ArrayList<>();
        list.add("个人");
        list.add("企业");
        String key;
        // type decides whose current label is passed to the dialog, and the same value decides
        // below which field is written.
        if (type == 0){
          key  = binding.tvWebelongtype.getText().toString();
        }else {
          key = binding.tvOtherbelongtype.getText().toString();
        }
        new ListDialog.Builder(this)
                .setDefaultString(key)
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object o) {
                      // type is captured from the enclosing call, so each dialog writes only its
                      // own party. For example, showWeBelongTypeDialog(1) with position 1 sets
                      // tvOtherbelongtype to 企业 and otherBelongType to "1".
                      if (type == 0){
                          binding.tvWebelongtype.setText(list.get(position));
                          if (position ==0){
                              weBelongType= "0";
                          }else {
                              weBelongType= "1";
                          }
                      }else {
                          binding.tvOtherbelongtype.setText(list.get(position));
                          if (position ==0){
                              otherBelongType= "0";
                          }else {
                              otherBelongType= "1";
                          }
                      }
                    }
                })
                .show();
    }
    //选择债权债务人dialog
    public void showWeTypeDialog(int type) {
        // 债权方 at index 0 maps to "0" and 债务方 at 1 to "1", matching the codes noted on weType and
        // otherType.
        List<String> list = new ArrayList<>();
        list.add("债权方");
        list.add("债务方");
        String key;
        if (type == 0){
            key = binding.tvWetype.getText().toString().trim();
        }else {
            key = binding.tvOthertype.getText().toString().trim();
        }
        new ListDialog.Builder(this)
                .setDefaultString(key)
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object o) {
                        // For example, showWeTypeDialog(0) with position 1 shows 债务方 in tvWetype
                        // and sets weType to "1".
                        if (type ==0){
                            binding.tvWetype.setText(list.get(position));
                            if (position ==0){
                                weType = "0";
                            }else {
                                weType = "1";
                            }
                        }else {
                            binding.tvOthertype.setText(list.get(position));
                            if (position ==0){
                                otherType = "0";
                            }else {
                                otherType = "1";
                            }
                        }

                    }
                })
                .show();
    }

    private void showNotCompletedDialog() {
        // Shown when a required field is empty. Its confirm handler is empty, so the dialog only
        // informs.
        new NotCompletedDialog.Builder(FolkDebtAddActivity.this)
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
        // Skips the prompt when an answer was already accepted, including one given on
        // BusinessDebtAddActivity.
        boolean inadmissible = SPUtils.getInstance().getBoolean("inadmissible",false);
        if (inadmissible){
            return;
        }
        new MessageDialog.Builder(FolkDebtAddActivity.this)
                .setTitle("提示")
                .setMessage("请确定您是否为")
                .setMessageLink("四类不受理对象")
                .setConfirm(getString(R.string.common_yes))
                .setCancel(getString(R.string.common_no))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Yes sends 1 and No sends 0. Either answer sets the shared flag only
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
                // Opens the linked content only for a non-empty stored id that is not
                // HomeFragment.CONTENT_NULL; otherwise the tap does nothing.
                String id = SPUtils.getInstance().getString("fourContentId");
                if (!TextUtils.isEmpty(id) && !HomeFragment.CONTENT_NULL.equals(id)){
                    Intent intent = new Intent(FolkDebtAddActivity.this, ContentDetailActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            }
        })
                .show();
    }
    //提交是否为不受理对象
    public void setInadmissible(int status){
        // The flag is set once the server has the answer, so the prompt shows again when the
        // request fails.
        HttpModule.getInstance().setInadmissible(String.valueOf(status)).subscribe(baseResponse -> {
            if (baseResponse.getCode() ==200){
                SPUtils.getInstance().put("inadmissible",true);
                Toast.makeText(FolkDebtAddActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
            }else if (baseResponse.getCode() == 8001){
                PhoneUtil.startLoginActivity(FolkDebtAddActivity.this);
            }else {
                Toast.makeText(FolkDebtAddActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
            }
        },throwable -> Toast.makeText(FolkDebtAddActivity.this,"上传失败请重试",Toast.LENGTH_SHORT).show());
    }
}
