/*
 * Edits one existing debt record, which arrives as Gson JSON in the "object" extra, and submits
 * the changed fields to the server. initData fills the form from the record. It maps its nullable
 * flags to ints: 1 is yes, 0 is no and -1 is unknown. The pickers then change those ints and the
 * text views through list dialogs. On submit, uploadFile decides whether an image must be uploaded
 * first and then calls setUserDept. setUserDept checks the required fields, builds the request
 * with type "0", and on success posts ChangeSuccessEvent and finishes. overdueImg holds a server
 * image URL, and localMedia holds a freshly picked local image; picking a new image empties
 * overdueImg so that the submit path uploads the new one.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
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
import com.prinevia.dept.databinding.ActivityNewCardBinding;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.dialog.TipsDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.event.ChangeSuccessEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.GlideEngine;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改负债信息
 */
public class NewCardLoanActivity extends BaseAppActivity implements View.OnClickListener {

    ActivityNewCardBinding binding;
    /**
     * Platform names filled by getBankList; the platform dialog shows these and indexes into them
     * by the chosen position.
     */
    private List<String> bankList = new ArrayList<>();
    /**
     * The images picked in the gallery; they are handed back to the picker as its current
     * selection and uploaded only when overdueImg is empty.
     */
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();
    /**
     * Parsed from the "object" extra; when it is null, onCreate returns before any click listener
     * is set, so the form stays inert.
     */
    private DeptBean.ListDTO mCardObject;
    private String deptId;
    /**
     * Created lazily by showLoadDialog and reused, so one wait dialog serves every upload.
     */
    private BaseDialog mWaitDialog;
    /**
     * Either the record's image URL on the server or "", where "" means the submit path should
     * upload localMedia if there is any.
     */
    private String overdueImg;//负债的图片
    /**
     * Only 0 or 1 once initData has run; 1 also shows the llCardBottom section.
     */
    private int cardOverdue; //类型  0非逾期 1逾期
    /**
     * collection, lawyerLetter and sue each hold 1 or 0, or -1 when the record had null and no
     * choice has been made yet; -1 is left out of the update request.
     */
    private int collection; //是否有催收
    private int lawyerLetter;//是否有律师函
    private int sue;  //是否诉讼

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        String object = getIntent().getStringExtra("object");
        mCardObject = new Gson().fromJson(object, DeptBean.ListDTO.class);
        // Gson gives null for a null string, so a missing extra ends up here.
        if (mCardObject == null) {
            return;
        }
        binding.llBank.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.llCs.setOnClickListener(this);
        binding.llOverdue.setOnClickListener(this);
        binding.llLawyer.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
        binding.llSue.setOnClickListener(this);
        binding.frameAddImage.setOnClickListener(this);

        //获取平台列表
        getBankList();
        initData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        binding.etName.setText(MyUtils.isEmpty(mCardObject.getRealname()));
        binding.tvBank.setText(MyUtils.isEmpty(mCardObject.getPlatform()));
        binding.etMoney.setText(MyUtils.isEmpty(mCardObject.getAmount()));
        // Only an overdue record shows the lower overdue-detail section.
        if (mCardObject.isOverdue()) {  //是逾期
            cardOverdue = 1;
            binding.llCardBottom.setVisibility(View.VISIBLE);
        } else {
            cardOverdue = 0;
            binding.llCardBottom.setVisibility(View.GONE);
        }
        showYesAndNoView(cardOverdue, binding.tvOverdue);
        binding.tvTime.setText(MyUtils.isEmpty(mCardObject.getOverdueTime()));

        // Example: getSue() returning null gives -1, which showYesAndNoView renders as blank text,
        // and setUserDept then leaves "sue" out.
        if (mCardObject.getSue() == null) {
            sue = -1;
        } else if (mCardObject.getSue()) {
            sue = 1;
        } else {
            sue = 0;
        }
        showYesAndNoView(sue, binding.tvSue);

        if (mCardObject.getCollection() == null) {
            collection = -1;
        } else if (mCardObject.getCollection()) {
            collection = 1;
        } else {
            collection = 0;
        }
        showYesAndNoView(collection, binding.tvCuishou);


        if (mCardObject.getLawyerLetter() == null) {
            lawyerLetter = -1;
        } else if (mCardObject.getLawyerLetter()) {
            lawyerLetter = 1;
        } else {
            lawyerLetter = 0;
        }
        showYesAndNoView(lawyerLetter, binding.tvLawyer);


        // An existing server URL is kept in overdueImg, so submitting reuses it without uploading
        // again.
        if (!TextUtils.isEmpty(mCardObject.getOverdueImg())) {
            overdueImg = mCardObject.getOverdueImg();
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
        // The numbers 0 to 3 passed to showYesAndNoDialog select which field the answer goes into:
        // overdue, collection, lawyer letter or lawsuit.
        switch (v.getId()) {
            case R.id.ll_bank:
                showBankDialog();
                break;
            case R.id.ll_overdue:
                showYesAndNoDialog(0, binding.tvOverdue);
                break;
            case R.id.ll_time:
                showTimeDialog();
                break;
            case R.id.ll_cs:
                showYesAndNoDialog(1, binding.tvCuishou);
                break;
            case R.id.ll_lawyer:
                showYesAndNoDialog(2, binding.tvLawyer);
                break;
            case R.id.btn_commit:
                uploadFile();
                break;
            case R.id.ll_sue:
                showYesAndNoDialog(3, binding.tvSue);
                break;
            case R.id.frame_add_image:
                selectImage();
                break;
        }
    }


    /**
     * 判断是否，的转化
     */
    private void showYesAndNoView(int type, TextView textView) {
        //1是 0否 其他为空
        if (type == 1) {
            textView.setText("是");
        } else if (type == 0) {
            textView.setText("否");
        } else {
            textView.setText("");
        }
    }


    /**
     * 是否选择弹窗
     */
    public void showYesAndNoDialog(int type, TextView textView) {
        // Position 0 ("是") is stored as 1 and position 1 ("否") as 0, matching what
        // showYesAndNoView renders.
        List<String> yesAndNoList = new ArrayList<>();
        yesAndNoList.add("是");
        yesAndNoList.add("否");
        new ListDialog.Builder(this)
                .setDefaultString(textView.getText().toString())
                .setList(yesAndNoList)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        int value = 0;
                        if (position == 0) {
                            value = 1;
                        } else {
                            value = 0;
                        }
                        // The type must match the codes used in onClick, or the answer lands in
                        // the wrong field while the right text view still changes.
                        switch (type) {
                            case 0:
                                cardOverdue = value;
                                // Choosing no only hides the section; tvTime keeps its text and is
                                // still sent as overdueTime.
                                if (cardOverdue == 0) {
                                    binding.llCardBottom.setVisibility(View.GONE);
                                } else {
                                    binding.llCardBottom.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 1:
                                collection = value;
                                break;
                            case 2:
                                lawyerLetter = value;
                                break;
                            case 3:
                                sue = value;
                                break;
                        }
                        // Once a choice is made the field can no longer be -1, so that flag is
                        // always sent from then on.
                        textView.setText(yesAndNoList.get(position));
                    }
                })
                .show();
    }


    /**
     * 银行弹窗
     */
    public void showBankDialog() {
        // The toast does not stop the dialog, which then opens with whatever is in bankList,
        // possibly nothing.
        if (bankList == null || bankList.size() == 0) {
            Toast.makeText(this, "正在加载请稍后", Toast.LENGTH_SHORT).show();
        }
        new ListDialog.Builder(this)
                .setDefaultString(binding.tvBank.getText().toString())
                .setList(bankList)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        binding.tvBank.setText(bankList.get(position));
                    }
                })
                .show();
    }


    /**
     * 逾期时长的弹窗
     */
    public void showTimeDialog() {
        // The chosen label is sent word for word as overdueTime, so these strings are the values
        // the server receives.
        List<String> list = new ArrayList<>();
        list.add("1个月内");
        list.add("1-3个月");
        list.add("3-6个月");
        list.add("6-12个月");
        list.add("12-24个月");
        list.add("24个月以上");

        new ListDialog.Builder(this)
                .setDefaultString(binding.tvTime.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object object) {
                        binding.tvTime.setText(list.get(position));

                    }
                })
                .show();
    }


    /**
     * 获取平台列表
     */
    public void getBankList() {
        // The reply's data is parsed as a JSON array of BankBean, and only each name is kept.
        HttpModule.getInstance().getPlatformList("0")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {

                        List<BankBean> bankBeans = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<BankBean>>() {
                        }.getType());

                        if (bankBeans == null) {
                            return;
                        }


                        // Clearing first lets a later load replace the names rather than add to
                        // them.
                        if (bankList != null) {
                            bankList.clear();
                        }
                        for (BankBean bankBean : bankBeans) {
                            bankList.add(bankBean.getName());
                        }
                    } else {
                        if (baseResponse.getCode() == 8001) {
                            // Code 8001 sends the user to login instead of showing a toast.
                            PhoneUtil.startLoginActivity(this);
                        } else {
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }


    /**
     * 负债修改，type 为 0
     */
    public void setUserDept(String overdueImg) {

        // The parameter overdueImg hides the field of the same name; only the value passed in by
        // uploadFile is used here.
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", binding.etMoney.getText().toString());
        params.put("realname", binding.etName.getText().toString());
        params.put("platform", binding.tvBank.getText().toString());
        params.put("overdue", String.valueOf(cardOverdue));
        // The overdue value comes from an int and is never empty, so in practice the amount, name
        // and platform text are what this check can reject.
        if (TextUtils.isEmpty(params.get("amount")) ||
                TextUtils.isEmpty(params.get("realname")) ||
                TextUtils.isEmpty(params.get("platform")) ||
                TextUtils.isEmpty(params.get("overdue"))) {
            // The wait dialog of an image upload that came first.
            hideLoadDialog();
            showNotCompletedDialog();
            return;
        }
        // The record id tells the server which debt to change.
        params.put("id", MyUtils.isEmpty(mCardObject.getId()));
        params.put("overdueTime", binding.tvTime.getText().toString());
        // Each of the three flags is sent only after it is known, as "1" or "0".
        if (collection != -1)
            params.put("collection", String.valueOf(collection));
        if (lawyerLetter != -1)
            params.put("lawyerLetter", String.valueOf(lawyerLetter));
        if (sue != -1)
            params.put("sue", String.valueOf(sue));
        // An empty value means no image, so the key is left out rather than sent blank.
        if (!TextUtils.isEmpty(overdueImg))
            params.put("overdueImg", overdueImg);
        params.put("type", "0");
        HttpModule.getInstance().update(params)
                .subscribe(baseResponse -> {
                    // On success the activity closes, and the posted ChangeSuccessEvent is the
                    // only signal to other screens.
                    if (baseResponse.getCode() == 200) {
                        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ChangeSuccessEvent());
                        finish();
                    } else {
                        if (baseResponse.getCode() == 8001) {
                            PhoneUtil.startLoginActivity(this);
                        } else {
                            hideLoadDialog();
                            Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    // On a transport error the wait dialog is closed and the form stays open with
                    // its values, so the user can submit again.
                    hideLoadDialog();
                    Toast.makeText(this, "提交失败请重试", Toast.LENGTH_SHORT).show();
                    Log.e("baseResponse", throwable.toString());
                });
    }

    /**
     * 未完成页面
     */
    private void showNotCompletedDialog() {

        // Shown when setUserDept rejects missing required fields; the confirm listener does
        // nothing extra.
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
     * 上传文件
     */
    public void uploadFile() {
        // A server URL is already known, so the upload is skipped and the URL goes straight into
        // the update.
        if (!TextUtils.isEmpty(overdueImg)) { //已有网络图片
            setUserDept(overdueImg);
        } else {  //需要上传图片
            // No URL and no picked image means the record is submitted without an image.
            if (localMedia == null || localMedia.size() == 0) {
                setUserDept("");
                return;
            }
            // The wait dialog stays up through the upload and the update, and setUserDept closes
            // it on validation failure or server error.
            showLoadDialog();
            HttpModule.getInstance().uploadFile(localMedia)
                    .subscribe(baseResponse -> {
                        if (baseResponse.getCode() == 200) {
                            // On 200 the reply's data is passed on as the image value for the
                            // update request.
                            setUserDept(baseResponse.getData());
                        } else {
                            if (baseResponse.getCode() == 8001) {
                                PhoneUtil.startLoginActivity(this);
                            } else {
                                // A failed upload still submits the other fields, without an
                                // image.
                                setUserDept("");
                                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, throwable -> {
                        setUserDept("");
                        Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.e("baseResponse", throwable.toString());
                    });
        }


    }


    /**
     * Allows one image at a time and opens the gallery with the current pick preselected.
     */
    public void selectImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectedData(localMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A cancel or an empty result keeps the earlier image and its state.
                        if (result == null || result.size() <= 0) {
                            return;
                        }

                        localMedia = result;
                        // Emptying the URL makes uploadFile upload this new pick instead of
                        // reusing the record's old image.
                        overdueImg = "";
                        binding.image.setVisibility(View.VISIBLE);
                        binding.llAddImage.setVisibility(View.GONE);
                        // The preview is loaded from the local file path; nothing is uploaded
                        // until submit.
                        Glide.with(NewCardLoanActivity.this).load(localMedia.get(0).getPath()).into(binding.image);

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
        // The check stops a second show call from stacking the same dialog when it is already
        // visible.
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }



    /**
     * The tip dismisses itself after 1000 ms and finishes the activity on dismiss, while a
     * separate 1000 ms delay opens DeptRecordActivity and also calls finish.
     */
    public void showCompleteDialog() {
        new TipsDialog.Builder(this)
                .setDuration(1000)
                .setMessage("提交成功，稍后会有\n顾问联系您，请留意")
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        finish();
                    }
                })
                .show();
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(NewCardLoanActivity.this, DeptRecordActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoadDialog() {
        // Safe to call at any time: it does nothing when the dialog was never created or is
        // already hidden.
        if (mWaitDialog != null) {
            if (mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a visible dialog from outliving the activity's window.
        if (mWaitDialog != null) {
            if (mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
                mWaitDialog = null;
            }
        }

    }

    /**
     * Opens the content detail screen for deptId and closes this one.
     */
    public void startDetail() {
        Intent intent = new Intent(this, ContentDetailActivity.class);
        intent.putExtra("deptId", deptId);
        startActivity(intent);
        finish();
    }

}
