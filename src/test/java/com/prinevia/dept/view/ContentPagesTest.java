/*
 * Opens the content screens against the stub server and checks that each shows the server's data.
 * ContentDetailActivity is opened once with an article id and once with a link, then the cases
 * list and the two cooperation-unit lists are checked. List text is gathered with
 * DeptRecordActivityTest.texts. Each wait counts laid-out RecyclerView children, so their views
 * exist before their text is read.
 */
package com.prinevia.dept.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.R;
import com.prinevia.dept.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void bannerPagesCasesAndUnitsShowTheServersContent() {
        // The extras HomeFragment.startContentDetail passes for a banner with an article, then with a link.
        WebView article = webView(new Intent().putExtra("id", "3"));
        // With an id, the detail screen fetches the article and loads its HTML through
        // loadDataWithBaseURL.
        TestSupport.idleUntil(() -> shadowOf(article).getLastLoadDataWithBaseURL() != null, "the article");
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("平台为用户提供债务咨询与协商服务"));
        // The link is built from the dept.baseUrl system property, with the local default, so it
        // follows whatever address the server uses.
        String link = System.getProperty("dept.baseUrl", "http://127.0.0.1:8089/") + "pages/partner?id=1";
        // A link is loaded as a URL at once, so this check needs no wait.
        assertEquals(link, shadowOf(webView(new Intent().putExtra("linkUrl", link))).getLastLoadedUrl());

        CaseShowActivity cases = Robolectric.buildActivity(CaseShowActivity.class).setup().get();
        RecyclerView caseList = cases.findViewById(R.id.recycle);
        // The server supplies three cases, so three laid-out rows mean the whole list is shown.
        TestSupport.idleUntil(() -> caseList.getChildCount() == 3, "the cases");
        assertTrue(DeptRecordActivityTest.texts(caseList).contains("网贷停息挂账|李女士网贷逾期半年"));

        CooperationUnitActivity units = Robolectric.buildActivity(CooperationUnitActivity.class).setup().get();
        RecyclerView banks = units.findViewById(R.id.recycle_one);
        RecyclerView bodies = units.findViewById(R.id.recycle_two);
        // Both lists are awaited together: two banks in the first and one body in the second.
        TestSupport.idleUntil(() -> banks.getChildCount() == 2 && bodies.getChildCount() == 1, "the units");
        assertEquals("合作银行一|合作银行二|", DeptRecordActivityTest.texts(banks));
        assertEquals("调解委员会|", DeptRecordActivityTest.texts(bodies));
    }

    private static WebView webView(Intent extras) {
        // putExtras copies the given extras into an intent aimed at ContentDetailActivity, so each
        // call builds a separate screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get().findViewById(R.id.webView);
    }
}
