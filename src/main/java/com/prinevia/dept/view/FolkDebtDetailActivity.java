/*
 * Shows one folk debt record handed over as JSON, filling each SettingBar's right-hand text from
 * the record's fields.
 */
package com.prinevia.dept.view;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.DeptBean;

/**
 * 调解详情: the folk record passed as JSON in the extra "data". The codes are those of
 * FolkDebtAddActivity: weType/otherType 0 债权方 1 债务方, weBelongType/otherBelongType 0 个人 1 企业.
 */
public class FolkDebtDetailActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_folk_debt_detail);
        setToolBar();
        DeptBean.ListDTO item = new Gson().fromJson(getIntent().getStringExtra("data"), DeptBean.ListDTO.class);
        // A missing extra parses to null, and the bars then keep their layout text.
        if (item == null) {
            return;
        }
        // Any value other than "1", null included, shows the label for 0.
        setRight(R.id.sb_wetype, "1".equals(item.getWeType()) ? "债务方" : "债权方");
        setRight(R.id.sb_webelongtype, "1".equals(item.getWeBelongType()) ? "企业" : "个人");
        setRight(R.id.sb_we_name, item.getWeName());
        setRight(R.id.sb_other_type, "1".equals(item.getOtherType()) ? "债务方" : "债权方");
        setRight(R.id.sb_otherbelongtype, "1".equals(item.getOtherBelongType()) ? "企业" : "个人");
        setRight(R.id.sb_other_name, item.getOtherName());
        setRight(R.id.sb_amount, item.getAmount());
        setRight(R.id.sb_overdue, item.isOverdue() ? "是" : "否");
    }

    /**
     * Every id passed here must be a SettingBar in act_folk_debt_detail, or the cast fails.
     */
    private void setRight(int id, String text) {
        ((SettingBar) findViewById(id)).setRightText(text);
    }
}
