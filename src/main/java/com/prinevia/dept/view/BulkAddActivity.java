/*
 * Collects one or more debts, credit card or online loan, on a single screen, saving each one to
 * the server before the next is entered and finally submitting the saved set as one application.
 * The type field picks which form is shown and which fields setUserDept sends, and the yes/no
 * dialog writes the choice flags that setUserDept later reads. Both the continue and commit
 * buttons go through uploadFile, which uploads the optional screenshot first and then calls
 * setUserDept. On success the form is cleared and debtList reloads the saved debts; for commit,
 * debtList then joins their ids and passes them to addUserDebtApply. Every server call treats code
 * 200 as success and 8001 as a cue to open the login screen.
 */
package com.prinevia.dept.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prinevia.dept.HomeFragment;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.AddDebtAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.BankBean;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.ActBulkAddBinding;
import com.prinevia.dept.dialog.DateDialog;
import com.prinevia.dept.dialog.MessageDialog;
import com.prinevia.dept.dialog.NotCompletedDialog;
import com.prinevia.dept.dialog.WaitDialog;
import com.prinevia.dept.event.ChangeSuccessEvent;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.GlideEngine;
import com.prinevia.dept.util.ListDialog;
import com.prinevia.dept.util.MenuDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增债务批量提交活动
 */

public class BulkAddActivity extends BaseAppActivity {

    /**
     * View binding inflated in onCreate; every other method reaches its views through it, so none
     * may run before onCreate.
     */
    private ActBulkAddBinding binding;

    /**
     * Active form: 0 is credit card, 1 is online loan, and -1 means the user discarded the form
     * with the delete-new button. setUserDept, debtList and the continue and commit buttons all
     * branch on it.
     */
    private int type = 0;
    /**
     * Holds the debts already saved on the server; item 0's realname prefills the name field of a
     * new form.
     */
    private AddDebtAdapter adapter;
    /**
     * Wait dialog created lazily by showLoadDialog and shared by the image upload and the debt
     * save that follows it.
     */
    private BaseDialog mWaitDialog;
    /**
     * Bank names for the credit-card form, filled by getBankList.
     */
    private List<String> bankList = new ArrayList<>();
    /**
     * Platform names for the online-loan form, filled by getPlatList and read by showPlatDialog.
     */
    private List<String> platList = new ArrayList<>();
    /**
     * The choice flags use -1 for "not chosen", in which case setUserDept leaves the key out of
     * the request, and 1 or 0 for yes or no as set by showYesAndNoDialog. cardOverdue and
     * lineOverdue start at 1, so overdue is sent as 1 unless the user picks no.
     */
    private int cardCollection = -1;
    private int cardLawyerLetter = -1;
    private int cardSue = -1;
    private int cardOverdue = 1;
    private int lineRepaidThisMonth = -1;
    private int lineOverdue = 1;
    /**
     * Screenshot picked by selectImage; while it is empty uploadFile skips the upload and saves
     * the debt with no image.
     */
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActBulkAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        // Without a "type" extra the default 0 opens the credit-card form.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            binding.titleBar.setTitle("新增信用卡债务");
        } else {
            binding.titleBar.setTitle("新增网贷债务");
        }
        LinearLayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recycle.setLayoutManager(mManager);
        binding.recycle.setNestedScrollingEnabled(false);
        adapter = new AddDebtAdapter(this, 0);
        adapter.setListener(new AddDebtAdapter.OnChildListener() {
            @Override
            public void onChildDelete(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onChildDetails(int position) {
                // Any item whose type is not "1", including a null type, opens the card/loan
                // editor; type "1" opens the other editor. Both receive the whole item as JSON
                // under "object".
                if (!"1".equals(adapter.getData().get(position).getType())) {
                    Intent intent = new Intent(BulkAddActivity.this, NewCardLoanActivity.class);
                    intent.putExtra("object",new Gson().toJson(adapter.getData().get(position)));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BulkAddActivity.this, NewDeptAppActivity.class);
                    intent.putExtra("object",new Gson().toJson(adapter.getData().get(position)));
                    startActivity(intent);
                }
            }
        });
        binding.recycle.setAdapter(adapter);

        // Runs after the adapter is attached because the debtList callback started here writes
        // into the adapter.
        initData();
    }

    private void initData() {
        // The prompt comes first but does not block: debtList starts loading in parallel and fills
        // the list whenever the response arrives.
        showInadmissDialog();
        debtList();
        binding.tvDeleteNew.setOnClickListener(listener);
        // Builds the form for the type taken from the intent.
        showAddView();
    }

    private void showAddView() {
        // Both forms are hidden first so that switching type from the select dialog leaves only
        // the new form visible.
        binding.llCard.setVisibility(View.GONE);
        binding.llOnline.setVisibility(View.GONE);
        if (type == 0) {
            addCard();
        } else {
            addOnline();
        }
        // setOnClickListener replaces any earlier listener, so calling showAddView again does not
        // stack handlers.
        binding.btnContinue.setOnClickListener(listener);
        binding.btnCommit.setOnClickListener(listener);
        binding.frameAddImage.setOnClickListener(listener);
        // setFilters replaces the view's whole filter array, so only MyUtils.lengthFilter applies
        // to these amount fields.
        binding.etCardMoney.setFilters(new InputFilter[]{
                MyUtils.lengthFilter});
        binding.etLineContractMoney.setFilters(new InputFilter[]{
                MyUtils.lengthFilter});
        binding.etLineNotYet.setFilters(new InputFilter[]{
                MyUtils.lengthFilter});
        binding.etLineGetMoney.setFilters(new InputFilter[]{
                MyUtils.lengthFilter});
    }

    /**
     * 增加信用卡的布局
     */
    private void addCard() {
        binding.llCard.setVisibility(View.VISIBLE);
        // Fills the name from the first saved debt, so later debts in the batch reuse the name
        // entered for the first.
        showName(binding.etCardName);
        binding.llPhoto.setVisibility(View.VISIBLE);
        binding.llCardBank.setOnClickListener(listener);
        binding.llOverdue.setOnClickListener(listener);
        binding.llCardTime.setOnClickListener(listener);
        binding.llCardCs.setOnClickListener(listener);
        binding.llCardLawyer.setOnClickListener(listener);
        binding.llCardSue.setOnClickListener(listener);
        binding.tvImage.setText("债务截图（非必填）");
        // The bank list is fetched again each time the card form is shown; getBankList clears the
        // list before refilling, so names do not repeat.
        getBankList();
        // The top section is shown only once at least one debt is saved; with an empty or missing
        // list it stays hidden.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            binding.llAddTop.setVisibility(View.VISIBLE);
        } else {
            binding.llAddTop.setVisibility(View.GONE);
        }
    }

    /**
     * 显示姓名
     *
     * @param textView 姓名控件
     */
    private void showName(TextView textView) {
        // With no saved debts the field is left as it is, so a name already typed survives.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            textView.setText(MyUtils.isEmpty(adapter.getData().get(0).getRealname()));
        }
    }

    /**
     * 添加网贷的布局
     */
    private void addOnline() {
        binding.llOnline.setVisibility(View.VISIBLE);
        showName(binding.etLineName);
        binding.llPhoto.setVisibility(View.VISIBLE);
        binding.llLineBackData.setOnClickListener(listener);
        binding.llLineOverdue.setOnClickListener(listener);
        binding.llLineData.setOnClickListener(listener);
        binding.llLinePlatName.setOnClickListener(listener);
        binding.llLineMonthPay.setOnClickListener(listener);
        // Fetches platform names each time the online form is shown, the same way addCard fetches
        // banks.
        getPlatList();
        binding.tvImage.setText("逾期截图证明（非必填）");
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            binding.llAddTop.setVisibility(View.VISIBLE);
        } else {
            binding.llAddTop.setVisibility(View.GONE);
        }
    }

    /**
     * 添加信用卡债务/网贷债务弹窗
     */
    public void showSelectDialog() {
        // Shown after a debt is saved with continue, or when continue is pressed with no form.
        // Either choice sets type and rebuilds the matching form through showAddView.
        new MenuDialog.Builder(this, false)
                // 监听事件
                .setListener(new MenuDialog.OnListener() {


                    @Override
                    public void onSelectCard() {
                        type = 0;
                        showAddView();
                    }

                    @Override
                    public void onSelectDept() {
                        type = 1;
                        showAddView();
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    /**
     * Resets both forms and all flags whatever the current type, so the next form starts from the
     * same values as a fresh screen; the overdue flags return to 1, not -1.
     */
    private void clearView() {
        cardCollection = -1;
        cardLawyerLetter = -1;
        cardSue = -1;
        cardOverdue = 1;

        // Re-shown because picking "no" for card overdue hides this section in showYesAndNoDialog.
        binding.llCardBottom.setVisibility(View.VISIBLE);
        binding.etCardName.setText("");
        binding.tvCardBank.setText("");
        binding.etCardMoney.setText("");
        binding.tvOverdue.setText("");
        binding.tvCardTime.setText("");
        binding.tvSue.setText("");
        binding.tvCuishou.setText("");
        binding.tvLawyer.setText("");

        lineRepaidThisMonth = -1;
        lineOverdue = 1;
        binding.etLineName.setText("");
        binding.tvLinePlatName.setText("");
        binding.etLineContractMoney.setText("");
        binding.etLineNotYet.setText("");
        binding.tvLineOverdue.setText("");
        binding.tvLineBackData.setText("");
        binding.etLineGetMoney.setText("");
        binding.tvLineTime.setText("");
        binding.etLineLoanTerm.setText("");
        binding.etLinePayBack.setText("");
        binding.etLineRepaid.setText("");
        binding.tvLineMonthPay.setText("");
        // Clearing the picked image means the next uploadFile skips the upload unless a new image
        // is chosen.
        localMedia.clear();
        binding.image.setVisibility(View.GONE);
        binding.llAddImage.setVisibility(View.VISIBLE);

    }

    @SuppressLint("CheckResult")
    public void addUserDebtApply(String debtIdList) {
        // debtIdList is the comma-joined id string built in debtList(true). On 200 the record
        // screen opens with from=1 and this screen finishes; any other code keeps the user here
        // with the saved debts intact.
        HttpModule.getInstance().addUserDebtApply(debtIdList)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(BulkAddActivity.this, DeptRecordActivity.class);
                        intent.putExtra("from", 1);
                        startActivity(intent);
                        finish();
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Toast.makeText(this, "提交失败请重试", Toast.LENGTH_SHORT).show();
                    Log.e("baseResponse", throwable.toString());
                });
    }

    /**
     * 删除债务
     */
    @SuppressLint("CheckResult")
    public void delete(String id) {
        HttpModule.getInstance().delete(id)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                        // Reloads from the server so the list and the top section reflect the
                        // removal.
                        debtList();
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    public void showPlatDialog() {
        // The toast only tells the user the list is still loading; the dialog opens anyway over
        // whatever platList holds at that moment.
        if (platList == null || platList.size() == 0) {
            Toast.makeText(this, "正在加载请稍后", Toast.LENGTH_SHORT).show();
        }
        new ListDialog.Builder(this)
                // 标题可以不用填写
                .setTitle("请选择借款平台")
                .setDefaultString(binding.tvLinePlatName.getText().toString())
                .setList(platList)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        // The pick is read back by position from platList, so the text is the
                        // exact name the server sent.
                        binding.tvLinePlatName.setText(platList.get(position));
                    }
                }).show();
    }

    /**
     * 获取债务平台
     */
    @SuppressLint("CheckResult")
    public void getPlatList() {
        // Asks the platform endpoint with "1"; getBankList asks the same endpoint with "0" and
        // stores the names in bankList instead.
        HttpModule.getInstance().getPlatformList("1")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        ArrayList<BankBean> platformBeans = new Gson().fromJson(baseResponse.getData(),
                                new TypeToken<ArrayList<BankBean>>() {
                                }.getType());
                        // The old names are replaced only when the response parses; a non-200
                        // code, an error or a null parse leaves the previous list as it was.
                        if (platformBeans != null) {
                            if (platList != null) {
                                // Cleared and refilled in place, so the list object handed to
                                // setList keeps its identity.
                                platList.clear();
                            }
                            for (BankBean bean : platformBeans) {
                                platList.add(bean.getName());
                            }
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * 查询用户债务列表
     */
    private void debtList() {
        debtList(false);
    }

    /**
     * 查询用户债务列表，check 为 true 时提交全部债务
     */
    @SuppressLint("CheckResult")
    private void debtList(boolean check) {
        // On success the adapter's data is replaced by the server list, not merged with it.
        HttpModule.getInstance().debtList()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        List<DeptBean.ListDTO> deptBeans = new Gson().fromJson(baseResponse.getData(),
                                new TypeToken<List<DeptBean.ListDTO>>() {
                                }.getType());
                        if (deptBeans != null) {
                            adapter.setData(deptBeans);
                            if (check) {
                                // Ids are joined with commas in list order: debts with ids "12"
                                // and "15" give "12,15", a single debt gives just its id.
                                String deptId = "";
                                for (int i = 0; i < deptBeans.size(); i++) {
                                    if (i == 0) {
                                        deptId = deptBeans.get(i).getId();
                                    } else {
                                        deptId = deptId + "," + deptBeans.get(i).getId();
                                    }
                                }
                                addUserDebtApply(deptId);
                            }
                            // Refills the active form's name from the reloaded list; with type -1
                            // the else branch fills the online-loan name field.
                            if (type == 0) {
                                showName(binding.etCardName);
                            } else {
                                showName(binding.etLineName);
                            }
                            // The top section is hidden when the form was discarded or no debts
                            // remain, and shown otherwise.
                            if (type == -1 || adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
                                binding.llAddTop.setVisibility(View.GONE);
                            } else {
                                binding.llAddTop.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);

                    } else {
                        // Dismisses the wait dialog here because debtList can run right after a
                        // save that showed it.
                        hideLoadDialog();
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    hideLoadDialog();
                    Log.e("baseResponse", throwable.toString());
                });
    }

    /**
     * 获取银行列表
     */
    @SuppressLint("CheckResult")
    public void getBankList() {
        // Same flow as getPlatList, but for bank names used by the card form.
        HttpModule.getInstance().getPlatformList("0")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        ArrayList<BankBean> bankBeans = new Gson().fromJson(baseResponse.getData(),
                                new TypeToken<ArrayList<BankBean>>() {
                                }.getType());
                        if (bankBeans != null) {
                            if (bankList != null) {
                                bankList.clear();
                            }
                            for (BankBean bankBean : bankBeans) {
                                bankList.add(bankBean.getName());
                            }
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    /**
     * 上传图片
     */
    public void uploadFile(boolean check) {
        // With no image the debt is saved at once with an empty url, and no wait dialog is shown.
        if (localMedia == null || localMedia.size() == 0) {
            setUserDept("",check);
            return;
        }
        // Shown before the upload; setUserDept dismisses it when validation fails or its save call
        // returns.
        showLoadDialog();
        HttpModule.getInstance().uploadFile(localMedia)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        setUserDept(baseResponse.getData(),check);
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        // A failed upload does not stop the save: the debt is sent without
                        // overdueImg and the user sees the server message.
                        setUserDept("",check);
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    setUserDept("",check);
                    Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    Log.e("baseResponse", throwable.toString());
                });

    }

    /**
     * 上传用户债务信息
     *
     * @param url 逾期截图地址
     */
    @SuppressLint("CheckResult")
    public void setUserDept(String url, boolean check) {
        // Builds the form fields for the active type into a flat string map sent as the request
        // body.
        HashMap<String, String> mMap = new HashMap<>();
        if (type == 0) {
            mMap.put("amount", binding.etCardMoney.getText().toString());
            mMap.put("realname", binding.etCardName.getText().toString());
            mMap.put("platform", binding.tvCardBank.getText().toString());
            mMap.put("overdue", String.valueOf(cardOverdue));
            // The required card fields are amount, name, bank and overdue; if any is empty nothing
            // is sent and the user gets the incomplete-fields prompt.
            if (TextUtils.isEmpty(mMap.get("amount")) || TextUtils.isEmpty(mMap.get("realname"))
                    || TextUtils.isEmpty(mMap.get("platform")) || TextUtils.isEmpty(mMap.get("overdue"))) {
                // The wait dialog of an image upload that came first.
                hideLoadDialog();
                showNotCompletedDialog();
                return;
            }
            // Optional fields are added only after the required check; overdueTime is sent even
            // when no range was chosen, as an empty string.
            mMap.put("overdueTime", binding.tvCardTime.getText().toString());
            // Flags still at -1 were never chosen, so their keys are omitted rather than sent as
            // -1.
            if (cardCollection != -1) {
                mMap.put("collection", String.valueOf(cardCollection));
            }
            if (cardLawyerLetter != -1) {
                mMap.put("lawyerLetter", String.valueOf(cardLawyerLetter));
            }
            if (cardSue != -1) {
                mMap.put("sue", String.valueOf(cardSue));
            }
            if (!TextUtils.isEmpty(url)) {
                mMap.put("overdueImg", url);
            }
            // "0" marks a card debt, matching the type value read back in onChildDetails.
            mMap.put("type", "0");
        } else {
            mMap.put("realname", binding.etLineName.getText().toString());
            mMap.put("platform", binding.tvLinePlatName.getText().toString());
            mMap.put("amount", binding.etLineContractMoney.getText().toString());
            mMap.put("overdue", String.valueOf(lineOverdue));
            mMap.put("remainingAmount", binding.etLineNotYet.getText().toString());
            // For online loans the remaining amount is also required, in addition to name,
            // platform, amount and overdue.
            if (TextUtils.isEmpty(mMap.get("realname")) || TextUtils.isEmpty(mMap.get("platform"))
                    || TextUtils.isEmpty(mMap.get("amount")) || TextUtils.isEmpty(mMap.get("overdue"))
                    || TextUtils.isEmpty(mMap.get("remainingAmount"))) {
                hideLoadDialog();
                showNotCompletedDialog();
                return;
            }
            // These optional fields are sent exactly as typed, empty strings included.
            mMap.put("arrivalAmount", binding.etLineGetMoney.getText().toString());
            mMap.put("monthlyAmount", binding.etLinePayBack.getText().toString());
            mMap.put("loanTerm", binding.etLineLoanTerm.getText().toString());
            mMap.put("repaidTerm", binding.etLineRepaid.getText().toString());
            mMap.put("loanTime", binding.tvLineTime.getText().toString());
            mMap.put("repaymentDate", binding.tvLineBackData.getText().toString());
            if (lineRepaidThisMonth != -1) {
                mMap.put("repaidThisMonth", String.valueOf(lineRepaidThisMonth));
            }
            mMap.put("type", "1");
            if (!TextUtils.isEmpty(url)) {
                mMap.put("overdueImg", url);
            }
        }
        // A single save call for either type; its response decides whether the batch goes on or is
        // submitted.
        HttpModule.getInstance().setUserDept(mMap)
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // On success the form is cleared and the list reloaded; when check is true
                        // that reload also submits every saved id, and otherwise the user is asked
                        // which kind of debt to add next.
                        hideLoadDialog();
                        clearView();
                        debtList(check);
                        if (!check) {
                            showSelectDialog();
                        }
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        hideLoadDialog();
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    hideLoadDialog();
                    Toast.makeText(this, "提交失败请重试", Toast.LENGTH_SHORT).show();
                    Log.e("baseResponse", throwable.toString());
                });
    }

    public void showDateDialog() {
        new DateDialog.Builder(this)
                // 标题可以不用填写
                .setTitle("请选择借款日期")
                .setDate(binding.tvLineTime.getText().toString())
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Year, month and day are joined with dashes and no zero padding, so
                        // single-digit months and days stay one digit long.
                        binding.tvLineTime.setText(year + "-" + month + "-" + day);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    public void showBackDialog() {
        // Repayment day choices run from 1 to 31.
        List<Integer> list = new ArrayList<>();
        // The stored text is the number itself, e.g. position 4 in the list gives "5".
        for (int i = 1; i < 32; ++i) {
            list.add(i);
        }
        new ListDialog.Builder(this)
                // 标题可以不用填写
                .setTitle("请选择还款日")
                .setDefaultString(binding.tvLineBackData.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        binding.tvLineBackData.setText(String.valueOf(list.get(position)));
                    }
                }).show();
    }

    private void showNotCompletedDialog() {
        // Purely informative: confirming only closes the dialog and the form keeps its entries.
        new NotCompletedDialog.Builder(this)
                .setIcon(R.mipmap.ic_not_completed)
                // 内容必须要填写
                .setMessage("请将必填项信息完成，才可进行下一步操作！")
                // 确定按钮文本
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

    private void showDeleteDialog(int position) {
        new NotCompletedDialog.Builder(this)
                .setIcon(R.mipmap.ic_addlist_delete)
                // 内容必须要填写
                .setMessage("是否确认要删除该债务！")
                .setListener(new NotCompletedDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The id is looked up by position at confirm time, from the adapter's data
                        // as it stands then.
                        delete(adapter.getData().get(position).getId());
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    public void showInadmissDialog() {
        // Skips the prompt once the flag is stored. setInadmissible sets the flag once the server
        // has the answer.
        if (SPUtils.getInstance().getBoolean("inadmissible", false)) {
            return;
        }
        // Yes sends 1 and no sends 0 to setInadmissible; either answer stops the prompt from
        // returning once the server accepts it.
        new MessageDialog.Builder(this)
                // 标题可以不用填写
                .setTitle("提示")
                // 内容必须要填写
                .setMessage("请确定您是否为")
                .setMessageLink("四类不受理对象")
                .setConfirm(getString(R.string.common_yes))
                .setCancel(getString(R.string.common_no))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setInadmissible(1);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        setInadmissible(0);
                    }

                })
                .setContentListener(new MessageDialog.OnContentListener() {
                    @Override
                    public void onListener() {
                        // The link opens the content page stored under "fourContentId"; it does
                        // nothing when that id is empty or equals HomeFragment.CONTENT_NULL.
                        String id = SPUtils.getInstance().getString("fourContentId");
                        if (TextUtils.isEmpty(id) || HomeFragment.CONTENT_NULL.equals(id)) {
                            return;
                        }
                        Intent intent = new Intent(BulkAddActivity.this, ContentDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                })
                .show();

    }

    @SuppressLint("CheckResult")
    public void setInadmissible(int inadmissible) {
        // The flag is saved once the server has the answer, so after a failed upload the prompt
        // is shown again.
        HttpModule.getInstance().setInadmissible(String.valueOf(inadmissible))
                .subscribe(baseResponse -> {
                    // Only a 200 stores the flag; any other outcome leaves it unset so
                    // showInadmissDialog asks again next time.
                    if (baseResponse.getCode() == 200) {
                        SPUtils.getInstance().put("inadmissible", true);
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    } else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    } else {
                        hideLoadDialog();
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    hideLoadDialog();
                    Toast.makeText(this, "上传失败请重试", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * One listener shared by every clickable view on the screen, dispatched by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete_new:
                    // Discards the unsaved form and sets type to -1, so continue then opens the
                    // select dialog and commit submits the saved debts without saving a form
                    // first.
                    clearView();
                    binding.llCard.setVisibility(View.GONE);
                    binding.llOnline.setVisibility(View.GONE);
                    binding.llPhoto.setVisibility(View.GONE);
                    binding.llAddTop.setVisibility(View.GONE);
                    type = -1;
                    break;
                case R.id.frame_add_image:
                    selectImage();
                    break;
                case R.id.btn_continue:
                    // With a form open, continue saves it and then asks for the next debt kind;
                    // with no form it goes straight to the kind dialog.
                    if (type == -1) {
                        showSelectDialog();
                    } else {
                        uploadFile(false);
                    }
                    break;
                case R.id.btn_commit:
                    if (type == -1) {
                        // Reloads the list with check=true so the fresh ids from the server are
                        // the ones submitted.
                        debtList(true);
                    } else {
                        uploadFile(true);
                    }
                    break;
                case R.id.ll_card_bank:
                    showBankDialog();
                    break;
                case R.id.ll_overdue:
                    // Status 3 is card overdue; the other codes map as listed in
                    // showYesAndNoDialog's comment, with 5 for online-loan overdue and 4 for
                    // repaid this month.
                    showYesAndNoDialog(3, binding.tvOverdue);
                    break;
                case R.id.ll_card_time:
                    showTimeDialog();
                    break;
                case R.id.ll_card_cs:
                    showYesAndNoDialog(0, binding.tvCuishou);
                    break;
                case R.id.ll_card_lawyer:
                    showYesAndNoDialog(1, binding.tvLawyer);
                    break;
                case R.id.ll_card_sue:
                    showYesAndNoDialog(2, binding.tvSue);
                    break;
                case R.id.ll_line_back_data:
                    showBackDialog();
                    break;
                case R.id.ll_line_overdue:
                    showYesAndNoDialog(5, binding.tvLineOverdue);
                    break;
                case R.id.ll_line_data:
                    showDateDialog();
                    break;
                case R.id.ll_line_plat_name:
                    showPlatDialog();
                    break;
                case R.id.ll_line_month_pay:
                    showYesAndNoDialog(4, binding.tvLineMonthPay);
                    break;
            }
        }
    };

    public void showBankDialog() {
        // Same loading behaviour as showPlatDialog: the toast appears but the dialog still opens
        // over the current bankList.
        if (bankList == null || bankList.size() == 0) {
            Toast.makeText(this, "正在加载请稍后", Toast.LENGTH_SHORT).show();
        }
        new ListDialog.Builder(this)
                // 设置默认选中的条目
                .setDefaultString(binding.tvCardBank.getText().toString())
                .setList(bankList)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        binding.tvCardBank.setText(bankList.get(position));
                    }
                }).show();
    }

    public void showTimeDialog() {
        // The chosen label itself, such as "1-3个月", becomes overdueTime in setUserDept.
        List<String> list = new ArrayList<>();
        list.add("1个月内");
        list.add("1-3个月");
        list.add("3-6个月");
        list.add("6-12个月");
        list.add("12-24个月");
        list.add("24个月以上");
        new ListDialog.Builder(this)
                // 设置默认选中的条目
                .setDefaultString(binding.tvCardTime.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        binding.tvCardTime.setText(list.get(position));
                    }
                }).show();
    }

    /**
     * 是/否选择弹窗
     *
     * @param status 0是催收，1是律师函，2是起诉，3是逾期，4是本月还款，5是逾期
     * @param view   显示到哪个框内
     */
    public void showYesAndNoDialog(int status, TextView view) {
        List<String> list = new ArrayList<>();
        list.add("是");
        list.add("否");
        new ListDialog.Builder(this)
                // 设置默认选中的条目
                .setDefaultString(view.getText().toString())
                .setList(list)
                .setListener(new ListDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, Object item) {
                        // Position 0 ("是") maps to 1 and position 1 ("否") to 0, so the flags hold
                        // 1 for yes and 0 for no.
                        int select = 0;
                        if (position == 0) {
                            select = 1;
                        }
                        switch (status) {
                            case 0:
                                cardCollection = select;
                                break;
                            case 1:
                                cardLawyerLetter = select;
                                break;
                            case 2:
                                cardSue = select;
                                break;
                            case 3:
                                // Choosing no for card overdue hides the card's lower section; yes
                                // shows it again.
                                cardOverdue = select;
                                if (cardOverdue == 0) {
                                    binding.llCardBottom.setVisibility(View.GONE);
                                } else {
                                    binding.llCardBottom.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 4:
                                lineRepaidThisMonth = select;
                                break;
                            case 5:
                                lineOverdue = select;
                                break;
                        }
                        // The label is shown after the flag is set, so the view and the flag
                        // always describe the same choice.
                        view.setText(list.get(position));
                    }
                }).show();
    }

    /**
     * 从相册默认选取单张图片
     */
    public void selectImage() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectedData(localMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // A non-empty result replaces the list and previews its first image;
                            // cancelling or an empty result keeps the previous choice.
                            localMedia = result;
                            binding.image.setVisibility(View.VISIBLE);
                            binding.llAddImage.setVisibility(View.GONE);
                            Glide.with(BulkAddActivity.this)
                                    .load(localMedia.get(0).getPath())
                                    .into(binding.image);
                        }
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
        // Created once with the upload message and reused by every later call; calling it while
        // already showing does nothing.
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(this)
                    .setMessage("正在上传图片")
                    .create();
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */

    public void hideLoadDialog() {
        // Safe to call when no dialog exists or it is already hidden.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing as the activity closes.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
    }

    /**
     * 债务变更后刷新列表
     *
     * @param event 变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChangeSuccess(ChangeSuccessEvent event) {
        // Runs on the main thread; reloads the list when a debt is changed elsewhere, such as in
        // the editors opened from onChildDetails.
        if (event == null) {
            return;
        }

        debtList();
    }
}
