/*
 * Hosts two record lists in a ViewPager whose two text tabs stay in step with it. Tapping a tab
 * moves the pager, and each page change recolours the tabs.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;

/**
 * 我的记录: the applications (CardAndDeptRecordListFragment) and the folk records
 * (FolkDeptRecordListFragment) as two pages, switched by the two tabs or by swiping.
 * "from" = 1 means it was opened after a submission whose form has closed; leaving then goes back
 * to the main screen.
 */
public class DeptRecordActivity extends BaseAppActivity {
    private int from;
    private ViewPager vpPager;
    private TextView tvOne;
    private TextView tvTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dept_record);
        setToolBar();
        from = getIntent().getIntExtra("from", 0);
        tvOne = findViewById(R.id.tv_one);
        tvTwo = findViewById(R.id.tv_two);
        vpPager = findViewById(R.id.vp_pager);
        // With this behavior only the visible page's fragment reaches the resumed state; the other
        // one stays started.
        vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a page only when none is attached yet, so each
                // list is built once and then kept.
                return position == 0 ? CardAndDeptRecordListFragment.newInstance()
                        : FolkDeptRecordListFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Keeps the tab colours right when the page changes by swiping, not only by tapping.
        vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tvOne.setOnClickListener(v -> vpPager.setCurrentItem(0));
        tvTwo.setOnClickListener(v -> vpPager.setCurrentItem(1));
        // onPageSelected does not fire for the first page shown, so the tabs are coloured here by
        // hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        int select = ContextCompat.getColor(this, R.color.comm_home_select_color);
        int unselect = ContextCompat.getColor(this, R.color.comm_home_unselect_color);
        tvOne.setTextColor(position == 0 ? select : unselect);
        tvTwo.setTextColor(position == 1 ? select : unselect);
    }

    @Override
    public void finish() {
        // If a main screen is already in the task, CLEAR_TOP with SINGLE_TOP brings it back and
        // closes everything above it instead of starting a second one.
        if (from == 1) {
            Intent intent = new Intent(this, MainAppActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        super.finish();
    }
}
