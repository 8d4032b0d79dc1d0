/*
 * Opens AboutMeActivity against the stub server, waits for the server's about text in its WebView,
 * and follows both rows to ProtocolActivity. Robolectric records a start without launching it, so
 * each started intent is replayed into a newly built ProtocolActivity. The protocol text is then
 * awaited in that screen's WebView.
 */
package com.prinevia.dept.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.prinevia.dept.R;
import com.prinevia.dept.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void aboutShowsTheServersTextAndBothRowsOpenTheirProtocol() {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        WebView web = about.findViewById(R.id.webView);
        // The about page is loaded with loadData and the protocol page with loadDataWithBaseURL,
        // so each is checked through the matching shadow getter.
        TestSupport.idleUntil(() -> shadowOf(web).getLastLoadData() != null, "the about text");
        assertTrue(shadowOf(web).getLastLoadData().data.contains("我们帮助用户整理债务"));

        about.findViewById(R.id.ll_user).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // second click's start.
        assertProtocol(shadowOf(about).getNextStartedActivity(), "用户协议正文");
        about.findViewById(R.id.ll_info).performClick();
        assertProtocol(shadowOf(about).getNextStartedActivity(), "隐私政策正文");
    }

    private static void assertProtocol(Intent intent, String text) {
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        // The built activity gets the recorded intent, so it reads the same extras the row click
        // put there.
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        WebView web = protocol.findViewById(R.id.webView);
        TestSupport.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, "the protocol text");
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
    }
}
