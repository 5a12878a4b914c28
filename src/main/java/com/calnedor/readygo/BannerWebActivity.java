/*
 * Shows a web page whose address arrives in the launching intent under WEB_URL_KEY, with
 * JavaScript on, a progress bar that follows loading and an up button that closes the screen.
 */
package com.calnedor.readygo;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 网页：显示web_url_key传入的地址（首页banner的链接、微信跑步记录）
 */
public class BannerWebActivity extends AppCompatActivity {

    public static final String WEB_URL_KEY = "web_url_key";

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_web);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mProgressBar = findViewById(R.id.banner_web_progressBar);
        mWebView = findViewById(R.id.banner_webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开，不跳到浏览器
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden once loading reaches 100, and shown again for any later page load below
                // that.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        String url = getIntent().getStringExtra(WEB_URL_KEY);
        // Without the extra the WebView stays blank; nothing else is loaded.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow only finishes this activity; it does not navigate to a parent screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources when the screen closes; the WebView must not be used after
        // this.
        mWebView.destroy();
        super.onDestroy();
    }
}
