/*
 * Shows web content in a WebView, chosen by whichever intent extra is present. That is either a
 * direct URL, an article fetched by id and rendered from its HTML, or a signing page whose URL the
 * server returns. The title bar shows the article title, or "签约", once the data arrives.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

/**
 * 内容详情: a page by its URL (extra "linkUrl"), an article by its id ("id"), or the signing page
 * of a plan ("deptId"), whose URL the server gives.
 */
public class ContentDetailActivity extends BaseAppActivity {
    private TitleBar titleBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);
        setToolBar();
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.webView);
        // Pages loaded here may run scripts, and JavaScript is off by default in a WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this web view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Checked in this order, so linkUrl wins over id and id wins over deptId; with none set
        // the web view stays blank.
        String linkUrl = getIntent().getStringExtra("linkUrl");
        String id = getIntent().getStringExtra("id");
        String deptId = getIntent().getStringExtra("deptId");
        if (!TextUtils.isEmpty(linkUrl)) {
            webView.loadUrl(linkUrl);
        } else if (!TextUtils.isEmpty(id)) {
            getArticle(id);
        } else if (!TextUtils.isEmpty(deptId)) {
            getSignData(deptId);
        }
    }

    //文章内容
    public void getArticle(String id) {
        HttpModule.getInstance().getByArticleId(id).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // The article's content is HTML text; with a null base URL, relative links and
                // images in it have nothing to resolve against.
                HomeDataBean bean = new Gson().fromJson(baseResponse.getData(), HomeDataBean.class);
                if (bean != null) {
                    titleBar.setTitle(bean.getTitle());
                    webView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);
                }
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    //签约页面
    public void getSignData(String deptId) {
        HttpModule.getInstance().getSignData(deptId).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                titleBar.setTitle("签约");
                // Here the data field is the page URL itself, not JSON.
                webView.loadUrl(baseResponse.getData());
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }
}
