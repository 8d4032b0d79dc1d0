/*
 * Fetches one debt application by its id extra and lists it as plain text rows added to a
 * LinearLayout. showDetail always writes type, status, submit time and name first. It then adds a
 * set chosen by type: bank rows for "0", loan-platform rows for "1", and a short general set for
 * any other value, null included.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.DeptRecordAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.util.PhoneUtil;

/**
 * 申请详情: one application (extra "id") from the server, one row per field of its debt type.
 */
public class DebtDetailsActivity extends BaseAppActivity {
    private LinearLayout llContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_debt_details);
        setToolBar();
        llContent = findViewById(R.id.ll_content);
        getApplyDetail(getIntent().getStringExtra("id"));
    }

    //申请详情
    public void getApplyDetail(String id) {
        HttpModule.getInstance().applyDetail(id).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                DeptBean.ListDTO item = new Gson().fromJson(baseResponse.getData(), DeptBean.ListDTO.class);
                // A body that parses to null adds no rows, leaving the screen empty.
                if (item != null) {
                    showDetail(item);
                }
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    private void showDetail(DeptBean.ListDTO item) {
        String type = item.getType();
        addRow("债务类型", DeptRecordAdapter.typeName(type));
        addRow("状态", DeptRecordAdapter.statusName(item.getStatus()));
        // addTime is in milliseconds and is shown to the minute.
        addRow("提交时间", TimeUtils.millis2String(item.getAddTime(), "yyyy-MM-dd HH:mm"));
        addRow("姓名", item.getRealname());
        // Calling equals on the literal keeps a null type from throwing; a null type falls through
        // to the last branch.
        if ("0".equals(type)) {
            addRow("银行", item.getPlatform());
            addRow("欠款金额（元）", item.getAmount());
            addRow("是否逾期", item.isOverdue() ? "是" : "否");
            addRow("逾期时间", item.getOverdueTime());
            addRow("是否催收", MyUtils.getBooleanEmpty(item.getCollection()));
            addRow("是否收到律师函", MyUtils.getBooleanEmpty(item.getLawyerLetter()));
            addRow("是否起诉", MyUtils.getBooleanEmpty(item.getSue()));
        } else if ("1".equals(type)) {
            addRow("平台", item.getPlatform());
            addRow("合同金额（元）", item.getAmount());
            addRow("未还金额（元）", item.getRemainingAmount());
            addRow("到账金额（元）", item.getArrivalAmount());
            addRow("每月还款（元）", item.getMonthlyAmount());
            addRow("借款期数", item.getLoanTerm());
            addRow("已还期数", item.getRepaidTerm());
            addRow("借款时间", item.getLoanTime());
            addRow("还款日", item.getRepaymentDate());
            addRow("是否逾期", item.isOverdue() ? "是" : "否");
            addRow("本月是否已还", MyUtils.getBooleanEmpty(item.getRepaidThisMonth()));
        } else {
            addRow("债务平台", item.getPlatform());
            addRow("欠款金额（元）", item.getAmount());
            addRow("还款日期", item.getRepaymentDate());
            addRow("联系电话", item.getContactPhone());
        }
    }

    /**
     * Rows appear in call order, so the order of addRow calls in showDetail is the display order.
     */
    private void addRow(String name, String value) {
        TextView row = new TextView(this);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Converts 15 dp to pixels: at density 2.0 that gives 30 px left and right and 15 px above
        // and below.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setText(name + "：" + MyUtils.isEmpty(value));
        llContent.addView(row);
    }
}
