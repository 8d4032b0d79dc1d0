/*
 * Checks DeptRecordActivity, which holds one list fragment for card and debt applications and one
 * for folk debts. The main test first sees the empty view for a new user. It then creates a debt,
 * applies with it and adds a folk debt through HttpModule, opens the screen from MainAppActivity's
 * "me" page, and follows each row into its detail screen. page() and rows() find fragments by
 * class and allow for a missing fragment, so they can be polled while the fragments are still
 * being added. texts() flattens a view tree into one string for the asserts, and tearDown resets
 * the server after each test.
 */
package com.prinevia.dept.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.MainAppActivity;
import com.prinevia.dept.R;
import com.prinevia.dept.TestSupport;
import com.prinevia.dept.http.HttpModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeptRecordActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        StubServer.reset();
    }

    @Test
    public void listRepliesAfterTheScreenClosedAreDropped() {
        TestSupport.loginAs("13800000082");
        // The screen is opened and destroyed inside the lambda; TestSupport then checks that list
        // replies arriving after that are not applied.
        TestSupport.assertRepliesAfterClosingDropped(
                () -> Robolectric.buildActivity(DeptRecordActivity.class).setup().pause().stop().destroy());
    }

    @Test
    public void recordsOfANewUserAreListedAndOpened() {
        TestSupport.loginAs("13800000081");
        DeptRecordActivity empty = Robolectric.buildActivity(DeptRecordActivity.class).setup().get();
        // page() is null until the fragment is added, so it is checked before its view is read.
        TestSupport.idleUntil(() -> page(empty, CardAndDeptRecordListFragment.class) != null
                && page(empty, CardAndDeptRecordListFragment.class).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE,
                "the empty view");

        HashMap<String, String> debt = new HashMap<>();
        debt.put("type", "0");
        debt.put("realname", "张三");
        debt.put("platform", "招商银行");
        debt.put("amount", "5000");
        // overdue and collection, sent as "true", are expected as 是 on the detail screen below.
        debt.put("overdue", "true");
        debt.put("collection", "true");
        // setUserDept answers with the new debt's id in data, which addUserDebtApply takes.
        String debtId = TestSupport.call(HttpModule.getInstance().setUserDept(debt), "setUserDept").getData();
        assertEquals(200, TestSupport.call(HttpModule.getInstance().addUserDebtApply(debtId), "apply").getCode());
        HashMap<String, String> folk = new HashMap<>();
        folk.put("weType", "0");
        folk.put("weBelongType", "0");
        folk.put("weName", "张三");
        folk.put("otherType", "1");
        folk.put("otherBelongType", "1");
        folk.put("otherName", "某某公司");
        folk.put("amount", "8000");
        folk.put("overdue", "1");
        assertEquals(200, TestSupport.call(HttpModule.getInstance().userAdjust(folk), "userAdjust").getCode());

        // Opened from "me" as a user does.
        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        // ll_two switches to the page that holds ll_record, whose click records the start of the
        // records screen.
        main.findViewById(R.id.ll_two).performClick();
        main.findViewById(R.id.ll_record).performClick();
        DeptRecordActivity activity = Robolectric.buildActivity(DeptRecordActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The two fragments load separately, so the wait ends only when each shows one row.
        TestSupport.idleUntil(() -> rows(activity, CardAndDeptRecordListFragment.class) == 1
                && rows(activity, FolkDeptRecordListFragment.class) == 1, "both lists");

        View applyRow = ((RecyclerView) page(activity, CardAndDeptRecordListFragment.class).findViewById(R.id.recycle)).getChildAt(0);
        assertTrue(texts(applyRow).contains("平台：招商银行"));
        applyRow.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        DebtDetailsActivity debtDetails = Robolectric.buildActivity(DebtDetailsActivity.class, detail).setup().get();
        View content = debtDetails.findViewById(R.id.ll_content);
        TestSupport.idleUntil(() -> texts(content).contains("银行：招商银行"), "the application's detail");
        // texts() puts "|" after each view, so these strings check label and value views in that
        // order; 未填写 is shown for the field the debt never set.
        assertTrue(texts(content).contains("欠款金额（元）：5000|是否逾期：是|"));
        assertTrue(texts(content).contains("是否催收：是|是否收到律师函：未填写|"));

        View folkRow = ((RecyclerView) page(activity, FolkDeptRecordListFragment.class).findViewById(R.id.recycle)).getChildAt(0);
        assertTrue(texts(folkRow).contains("对方：某某公司"));
        folkRow.performClick();
        FolkDebtDetailActivity folkDetail = Robolectric.buildActivity(FolkDebtDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // otherType "1" and otherBelongType "1" are expected as 债务方 and 企业, and overdue "1" as 是.
        assertTrue(texts(folkDetail.findViewById(R.id.sb_other_type)).contains("债务方"));
        assertTrue(texts(folkDetail.findViewById(R.id.sb_otherbelongtype)).contains("企业"));
        assertTrue(texts(folkDetail.findViewById(R.id.sb_amount)).contains("8000"));
        assertTrue(texts(folkDetail.findViewById(R.id.sb_overdue)).contains("是"));
    }

    private static View page(DeptRecordActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the type; it is null when no such fragment is
        // added or its view is not created yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static int rows(DeptRecordActivity activity, Class<? extends Fragment> type) {
        View page = page(activity, type);
        // Gives 0 when the fragment is missing, so a polling wait keeps trying instead of
        // throwing.
        return page == null ? 0 : ((RecyclerView) page.findViewById(R.id.recycle)).getChildCount();
    }

    /** The texts of all TextViews under the view, each followed by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Walks depth first in child order: a layout with TextViews "a" and "b" gives "a|b|", and
        // a view that is neither gives "".
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
