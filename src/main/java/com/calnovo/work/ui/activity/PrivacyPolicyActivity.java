/*
 * Shows the privacy policy page in a WebView, keeps links inside it, and destroys the WebView when
 * the activity is destroyed.
 */
package com.calnovo.work.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.work.utils.UrlManager;

/**
 * 隐私政策：在 WebView 中打开 UrlManager.PRIVACY_POLICY_URL 页面。
 */
public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_privacy_policy, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled so pages relying on scripts or localStorage
        // render.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开，不跳到外部浏览器
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(UrlManager.PRIVACY_POLICY_URL);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back button is bound to this handler.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped and the WebView destroyed before super.onDestroy, releasing its
            // resources along with the activity.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
