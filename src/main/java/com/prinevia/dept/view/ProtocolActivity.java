/*
 * Fetches one protocol document and shows it. onCreate passes the "type" extra to getProtocol as a
 * string, with 0 when the extra is absent. The reply is parsed as a HomeDataBean: its title goes
 * to the title bar and its content is rendered as HTML. Both views must be looked up before
 * getProtocol runs, because the reply callback writes to the fields.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.http.HttpModule;

/**
 * 协议: extra "type" 0 privacy policy, 1 user agreement, 2 payment agreement. Its title and HTML
 * text come from the server.
 */
public class ProtocolActivity extends BaseAppActivity {
    private TitleBar titleBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);
        setToolBar();
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.webView);
        getProtocol(getIntent().getIntExtra("type", 0));
    }

    //获取协议
    public void getProtocol(int type) {
        HttpModule.getInstance().getProtocol(String.valueOf(type)).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // A protocol has the title and content of a home item.
                HomeDataBean bean = new Gson().fromJson(baseResponse.getData(), HomeDataBean.class);
                // Gson yields null for null or empty data; the screen then keeps its layout title
                // and a blank page.
                if (bean != null) {
                    titleBar.setTitle(bean.getTitle());
                    // With a null base URL the page loads as about:blank, so relative links in the
                    // content do not resolve against the server.
                    webView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);
                }
            } else {
                // Non-200 replies show the reply's data string as the toast text.
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }
}
