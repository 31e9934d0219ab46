/*
 * WebView that configures itself on construction for script-driven pages. It installs
 * CustomChromeClient and CustomWebViewClient, turns on JavaScript, DOM storage, geolocation, file
 * and content access, pop-up windows and cookies, and turns off zoom. The chrome client is kept in
 * a public field so the two setters can hand it a window-creation listener and a file-chooser
 * listener after the view exists.
 */
package com.velvador.qlccar.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

public class ZpWebView extends WebView {
    public CustomChromeClient chromeClient;
    public ZpWebView(Context context, AttributeSet attrs) {
        // The superclass gets a context made by createConfigurationContext from an empty
        // Configuration, so getContext() returns that derived context and not the one passed in.
        super(context.createConfigurationContext(new Configuration()), attrs);
        chromeClient = new CustomChromeClient();
        setWebChromeClient(chromeClient);
        setWebViewClient(new CustomWebViewClient());
        final WebSettings webSettings = this.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCachePath(this.getContext().getFilesDir().getAbsolutePath() + "cache/");
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 8 * 1024 * 1024 is 8,388,608 bytes, an 8 MiB app cache limit.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportMultipleWindows(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Accepting cookies is a process-wide CookieManager setting that affects every WebView,
        // while third-party cookie acceptance is set per WebView, hence the this argument.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        cookieManager.flush();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    public void setCreateWindowCallBack(CustomChromeClient.WindowListener windowListener){
        // Only one listener is held; a later call replaces the earlier one.
        chromeClient.windowListener = windowListener;
    }

    public void setOpenFileChooserCallBack(CustomChromeClient.FileChooserListener listener){
        chromeClient.fileChooserListener = listener;
    }
}
