/*
 * Opens the page in the "url" extra in a JavaScript-enabled web view. http and https navigation
 * stays inside the view; every other scheme is handed to the system as an ACTION_VIEW intent. The
 * progress bar follows the load and hides at 100, and the title bar takes each page's title.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;
import com.prinevia.dept.app.BaseAppActivity;

/**
 * 浏览器：打开 extra "url"（如汇聚支付宝的支付页）
 */
public class WebviewActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setToolBar();
        TitleBar titleBar = findViewById(R.id.title_bar);
        ProgressBar progressBar = findViewById(R.id.pb_browser_progress);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    // False lets the WebView load the web link itself.
                    return false;
                }
                // alipays:// 等链接交给对应的 APP
                try {
                    // If no app handles the scheme, startActivity throws
                    // ActivityNotFoundException; it is caught and printed, and the page stays
                    // where it was.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // True stops the WebView from loading the non-web link, whether or not an app
                // opened it.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Any value below 100 shows the bar again, so a new load after a finished one
                // reappears.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setTitle(title);
            }
        });
        // Loaded after both clients are set, so the first page already reports progress and title,
        // and its redirects pass through shouldOverrideUrlLoading.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
