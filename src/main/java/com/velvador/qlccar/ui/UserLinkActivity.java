/*
 * Shows a web page whose address comes from the launching intent's linkUrl extra, in a WebView
 * with JavaScript and zoom support on and file access off. initDialog wraps the activity in a
 * page-state holder once. The WebView client calls showLoadingDialog when a page starts and
 * showSuccessDialog when it finishes, and reloads some navigations inside the same WebView.
 */
package com.velvador.qlccar.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.statelayout.PageStateManager;
import app.widget.center.CenteredLayoutAdapter;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;

/**
 * 嵌入的网页
 */
public class UserLinkActivity extends BaseMvpActivity {

    public WebView webView;

    // 重试时只校验 activity 非空
    public static void checkActivity(UserLinkActivity activity) {
        // throw null raises a NullPointerException, so a retry with no activity fails at once and
        // any other retry does nothing.
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492988;
    }
 @Override
    public void initDialog() {
        // The holder is built only while dialog is null, so repeat calls keep the first holder and
        // its retry runnable.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter())
                    .wrapActivity(this);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkActivity(UserLinkActivity.this);
                }
            };
            dialog = holder;
        }
    }


    @Override
    public void initView() {
          webView = (WebView) findViewById(R.id.login_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置网页加载的链接
        webView.loadUrl(getIntent().getStringExtra("linkUrl"));
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UserLinkActivity.this.showSuccessDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                UserLinkActivity.this.showLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // 如果是重定向
                if (!TextUtils.isEmpty(url)&&hitTestResult==null) {
                    view.loadUrl(url);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

        });

    }
}
