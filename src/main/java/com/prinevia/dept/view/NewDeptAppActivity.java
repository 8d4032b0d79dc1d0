/*
 * Edits an existing online-loan debt record passed in as JSON. initData copies the record into the
 * form, and the pick and date dialogs then update the form fields or the overdue and
 * repaidThisMonth codes. The commit button starts uploadFile, which settles the image first and
 * uploads a newly picked one if needed. It then calls setUserDept, which checks the required
 * fields, sends the update with type "1", posts ChangeSuccessEvent and closes on success. The
 * platform list loads in the background into platList. The wait dialog shows only during an image
 * upload.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BankBean;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActivityNewDeptBinding;
import com.prinevia.dept.dialog.DateDialog;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.event.ChangeSuccessEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.GlideEngine;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改网贷负债信息（NewCardLoanActivity 的网贷版，type 为 1）
 */
public class NewDeptAppActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * View binding for activity_new_dept; all form reads and writes go through it.
     */
    ActivityNewDeptBinding binding;
    /**
     * Refilled in place by getPlatList; it stays empty until that response arrives.
     */
    private List<String> platList = new ArrayList<>();
    /**
     * The picked image, at most one; it is given back to the selector as the current choice and is
     * uploaded by uploadFile.
     */
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();
    /**
     * The record being edited, null if the "object" extra is missing; its id names the record in
     * the update.
     */
    private DeptBean.ListDTO mDeptObject;
    /**
     * Built on the first showLoadDialog call and reused after that.
     */
    private BaseDialog mWaitDialog;
    /**
     * Holds the image URL already on the server, or "" when there is none or a new image has been
     * picked; a non-empty value means no upload is needed.
     */
    private String overdueImg;//负债的图片
    private int overdue; //0非逾期 1逾期
    private int repaidThisMonth; //本月是否已还 1是 0否 -1未填

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewDeptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        // Without a record there is nothing to edit. Returning here leaves every control unwired
        // and skips initData, which reads mDeptObject.
        mDeptObject = new Gson().fromJson(getIntent().getStringExtra("object"), DeptBean.ListDTO.class);
        if (mDeptObject == null) {
            return;
        }
        binding.llPlatName.setOnClickListener(this);
        binding.llOverdue.setOnClickListener(this);
        binding.llBackData.setOnClickListener(this);
        binding.llData.setOnClickListener(this);
        binding.llMonthPay.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        binding.frameAddImage.setOnClickListener(this);

        //获取平台列表
        getPlatList();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        binding.etName.setText(MyUtils.isEmpty(mDeptObject.getRealname()));
        binding.tvPlatName.setText(MyUtils.isEmpty(mDeptObject.getPlatform()));
        binding.etContractMoney.setText(MyUtils.isEmpty(mDeptObject.getAmount()));
        binding.etNotYet.setText(MyUtils.isEmpty(mDeptObject.getRemainingAmount()));
        // The record's boolean becomes the 1/0 code that setUserDept sends.
        overdue = mDeptObject.isOverdue() ? 1 : 0;
        showYesAndNoView(overdue, binding.tvOverdue);
        binding.tvBackData.setText(MyUtils.isEmpty(mDeptObject.getRepaymentDate()));
        binding.etGetMoney.setText(MyUtils.isEmpty(mDeptObject.getArrivalAmount()));
        binding.tvTime.setText(MyUtils.isEmpty(mDeptObject.getLoanTime()));
        binding.etLoanTerm.setText(MyUtils.isEmpty(mDeptObject.getLoanTerm()));
        binding.etPayBack.setText(MyUtils.isEmpty(mDeptObject.getMonthlyAmount()));
        binding.etRepaid.setText(MyUtils.isEmpty(mDeptObject.getRepaidTerm()));
        // A missing answer maps to -1, which is shown blank and left out of the update.
        if (mDeptObject.getRepaidThisMonth() == null) {
            repaidThisMonth = -1;
        } else if (mDeptObject.getRepaidThisMonth()) {
            repaidThisMonth = 1;
        } else {
            repaidThisMonth = 0;
        }
        showYesAndNoView(repaidThisMonth, binding.tvMonthPay);

        // An existing image is shown at once and kept in overdueImg so commit can reuse it without
        // uploading.
        if (!TextUtils.isEmpty(mDeptObject.getOverdueImg())) {
            overdueImg = mDeptObject.getOverdueImg();
            binding.image.setVisibility(View.VISIBLE);
            binding.llAddImage.setVisibility(View.GONE);
            Glide.with(this).load(overdueImg).into(binding.image);
        } else {
            overdueImg = "";
            binding.image.setVisibility(View.GONE);
            binding.llAddImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // showYesAndNoDialog: 0 overdue, 1 repaidThisMonth.
        switch (v.getId()) {
            case R.id.ll_plat_name:
                showPlatDialog();
                break;
            case R.id.ll_overdue:
                showYesAndNoDialog(0, binding.tvOverdue);
                break;
            case R.id.ll_back_data:
                showBackDialog();
                break;
            case R.id.ll_data:
                showDateDialog();
                break;
            case R.id.ll_month_pay:
                showYesAndNoDialog(1, binding.tvMonthPay);
                break;
            case R.id.btn_commit:
                uploadFile();
                break;
            case R.id.frame_add_image:
                selectImage();
                break;
        }
    }

    /**
     * 判断是否，的转化
     */
    private void showYesAndNoView(int value, TextView textView) {
        //1是 0否 其他为空
        if (value == 1) {
            textView.setText("是");
        } else if (value == 0) {
            textView.setText("否");
        } else {
            textView.setText("");
        }
    }

    /**
     * 是否选择弹窗
     */
    public void showYesAndNoDialog(int type, TextView textView) {
        List<String> yesAndNoList = new ArrayList<>();
        yesAndNoList.add("是");
        yesAndNoList.add("否");
        new ListDialog.Builder(this)
                .setDefaultString(textView.getText().toString())
                .setList(yesAndNoList)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        // The list is 是 then 否, so position 0 gives 1 and position 1 gives 0.
                        int value = position == 0 ? 1 : 0;
                        // Any type other than 0 sets repaidThisMonth, not just 1.
                        if (type == 0) {
                            overdue = value;
                        } else {
                            repaidThisMonth = value;
                        }
                        textView.setText(yesAndNoList.get(position));
                    }
                })
                .show();
    }

    /**
     * 借款平台弹窗
     */
    public void showPlatDialog() {
        // If the list has not arrived, a toast says it is loading, and the dialog still opens with
        // whatever platList holds.
        if (platList == null || platList.size() == 0) {
            Toast.makeText(this, "正在加载请稍后", Toast.LENGTH_SHORT).show();
        }
        new ListDialog.Builder(this)
                .setTitle("请选择借款平台")
                .setDefaultString(binding.tvPlatName.getText().toString())
                .setList(platList)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        binding.tvPlatName.setText(platList.get(position));
                    }
                })
                .show();
    }

    /**
     * 还款日弹窗
     */
    public void showBackDialog() {
        List<Integer> days = new ArrayList<>();
        // Offers days 1 to 31, with no check against the length of any month.
        for (int i = 1; i < 32; ++i) {
            days.add(i);
        }
        new ListDialog.Builder(this)
                .setTitle("请选择还款日")
                .setDefaultString(binding.tvBackData.getText().toString())
                .setList(days)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        // Position 0 is day 1, so position 14, for example, is written as "15".
                        binding.tvBackData.setText(String.valueOf(days.get(position)));
                    }
                })
                .show();
    }

    /**
     * 借款日期弹窗
     */
    public void showDateDialog() {
        new DateDialog.Builder(this)
                .setTitle("请选择借款日期")
                .setDate(binding.tvTime.getText().toString())
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Written without zero padding, so a single-digit month or day stays one
                        // character.
                        binding.tvTime.setText(year + "-" + month + "-" + day);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 获取借款平台列表
     */
    public void getPlatList() {
        // Asks for the platforms under type "1", the same type code this screen submits.
        HttpModule.getInstance().getPlatformList("1")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        List<BankBean> beans = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<BankBean>>() {
                        }.getType());
                        // A null list leaves platList as it was.
                        if (beans == null) {
                            return;
                        }
                        // Cleared first so that a repeated response does not add the names twice.
                        platList.clear();
                        for (BankBean bean : beans) {
                            platList.add(bean.getName());
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * 负债修改，type 为 1
     */
    public void setUserDept(String overdueImg) {
        HashMap<String, String> params = new HashMap<>();
        // Text fields go in untrimmed; only the four required ones are checked below, and only for
        // emptiness.
        params.put("realname", binding.etName.getText().toString());
        params.put("platform", binding.tvPlatName.getText().toString());
        params.put("amount", binding.etContractMoney.getText().toString());
        params.put("overdue", String.valueOf(overdue));
        params.put("remainingAmount", binding.etNotYet.getText().toString());
        if (TextUtils.isEmpty(params.get("realname")) || TextUtils.isEmpty(params.get("platform"))
                || TextUtils.isEmpty(params.get("amount")) || TextUtils.isEmpty(params.get("remainingAmount"))) {
            // The wait dialog may still be up from an image upload, so it is hidden before the
            // incomplete-form dialog appears.
            hideLoadDialog();
            showNotCompletedDialog();
            return;
        }
        // The id of the record being edited tells the server which entry to change.
        params.put("id", MyUtils.isEmpty(mDeptObject.getId()));
        params.put("arrivalAmount", binding.etGetMoney.getText().toString());
        params.put("monthlyAmount", binding.etPayBack.getText().toString());
        params.put("loanTerm", binding.etLoanTerm.getText().toString());
        params.put("repaidTerm", binding.etRepaid.getText().toString());
        params.put("loanTime", binding.tvTime.getText().toString());
        params.put("repaymentDate", binding.tvBackData.getText().toString());
        // -1 means unanswered, so the field is left out rather than sent.
        if (repaidThisMonth != -1)
            params.put("repaidThisMonth", String.valueOf(repaidThisMonth));
        // An empty image value is left out of the request.
        if (!TextUtils.isEmpty(overdueImg))
            params.put("overdueImg", overdueImg);
        params.put("type", "1");
        HttpModule.getInstance().update(params)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                        // Posted so that any subscriber to ChangeSuccessEvent can react to the
                        // changed record.
                        EventBus.getDefault().post(new ChangeSuccessEvent());
                        // The wait dialog is not hidden on this path; onDestroy dismisses it.
                        finish();
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        // Hidden on failure so the form stays usable for another try.
                        hideLoadDialog();
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    hideLoadDialog();
                    Toast.makeText(this, "提交失败请重试", Toast.LENGTH_SHORT).show();
                    Log.e("baseResponse", throwable.toString());
                });
    }

    /**
     * 未完成页面
     */
    private void showNotCompletedDialog() {
        new NotCompletedDialog.Builder(this)
                .setIcon(R.mipmap.ic_not_completed)
                .setMessage("请将必填项信息完成，才可进行下一步操作！")
                .setOneButton(true, "确定")
                .setListener(new NotCompletedDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    /**
     * 上传文件：已有网络图片直接提交，没有新图片不带图提交，否则先上传
     */
    public void uploadFile() {
        // There are three cases. An image already on the server is sent as is. With no picked
        // file, the record is sent without an image. Otherwise the picked file is uploaded first
        // and the upload's result is passed on.
        if (!TextUtils.isEmpty(overdueImg)) {
            setUserDept(overdueImg);
            return;
        }
        if (localMedia == null || localMedia.size() == 0) {
            setUserDept("");
            return;
        }
        // The wait dialog appears only for the upload; setUserDept hides it when validation or the
        // update fails.
        showLoadDialog();
        HttpModule.getInstance().uploadFile(localMedia)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // The response data is passed on as the image value for the update.
                        setUserDept(baseResponse.getData());
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        // A failed upload still sends the update, only without an image.
                        setUserDept("");
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    setUserDept("");
                    Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    Log.e("baseResponse", throwable.toString());
                });
    }

    public void selectImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectedData(localMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Leaving the picker with nothing chosen keeps the previous image and
                        // state.
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        // The new pick, at most one item, replaces the earlier list.
                        localMedia = result;
                        // The new pick replaces the image already on the server.
                        overdueImg = "";
                        binding.image.setVisibility(View.VISIBLE);
                        binding.llAddImage.setVisibility(View.GONE);
                        // Shows the local file by its path until commit uploads it.
                        Glide.with(NewDeptAppActivity.this).load(localMedia.get(0).getPath()).into(binding.image);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 显示加载对话框
     */
    public void showLoadDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(this)
                    .setMessage("正在上传图片")
                    .create();
        }
        // Keeps a second call from showing the dialog again while it is already up.
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoadDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so that a dialog still up, for example after a successful update, does
        // not outlive the activity.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
    }
}
