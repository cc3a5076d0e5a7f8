/*
 * Loads the URL passed in the intent into a WebView with JavaScript on. The head back button first
 * walks back through the page history and closes the screen only when no earlier page is left.
 */
package com.pelvavex.tiku.policemanexam;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.utils.Constants;

/**
 * A web page from the extra web_view_url, under the head bar.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of passing them to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    /**
     * Subclasses can override this to supply their own address; by default it is the WEB_VIEW_URL
     * extra.
     */
    protected String getUrl() {
        return getIntent().getStringExtra(Constants.WEB_VIEW_URL);
    }

    @OnClick(R.id.headBack)
    public void onViewClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
