/*
 * Shows, in a ZpWebView, a web page whose URL comes from the "url" intent extra. initDialog wraps
 * the web view in a PageStateManager state, which is stored in dialog. The WebViewClient switches
 * that state to loading on each page start and to success on each page finish. The client also
 * routes URLs: the web view loads http and https URLs itself, payment-app schemes are handed to
 * the system, and any other URL is loaded explicitly, with a Referer header unless it is an Alipay
 * scheme.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import app.statelayout.PageStateManager.PageState;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.webview.ZpWebView;

import java.util.HashMap;
import java.util.Map;

import app.statelayout.PageStateManager;

/**
 *   这个活动是 webView加载页面
 */

public class ToolMallAboutActivity extends BaseMvpActivity {

    /**
     * Assigned by ToolMallAboutActivity_ViewBinding before initDialog or initView can use it.
     */
    @BindView(R.id.aboutMallUrl)
    public ZpWebView aboutMallUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tool_mall_about;
    }

    /**
     * Throws NullPointerException for a null activity and otherwise does nothing.
     */
    public static void checkActivity(ToolMallAboutActivity activity) {
        if (activity == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void initDialog() {
        // The state is built only once; it wraps aboutMallUrl, so the view must already be bound
        // when this runs.
        if(dialog == null) {
            PageState state = PageStateManager.getInstance().wrapView(aboutMallUrl);
            state.retryRunnable = new Runnable(){
                @Override
                public void run() {
                    checkActivity(ToolMallAboutActivity.this);
                }
            };
            dialog = state;
        }

    }

    @Override
    public void initView() {

        aboutMallUrl.loadUrl(getIntent().getStringExtra("url"));

        aboutMallUrl.setWebViewClient(new WebViewClient(){
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // return false 不拦截，让webView自己处理。 return true ,拦截
            if (url.startsWith("http:") || url.startsWith("https:")) {
              return false;
            }

            // Payment-app schemes are handed to the system. If starting the activity throws, a short
            // message is shown and the final check below decides the return value.
            if (url.startsWith("weixin://wap/pay?")
                || url.startsWith("http://weixin/wap/pay")
                ||url.startsWith("alipays://platformapi/startApp?")
                ) {
              try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
              } catch (Exception e) {
                Toast.makeText(ToolMallAboutActivity.this, "未安装支付应用", Toast.LENGTH_SHORT).show();
              }

            } else {
              // This branch handles URLs that are neither http(s) nor a listed payment scheme.
              Map<String, String> extraHeaders = new HashMap<>();
              String domain = "https://www.czb365.com/";

              extraHeaders.put("Referer", domain);
              // Alipay-style URLs are loaded without the extra header; every other URL gets the
              // Referer entry.
              if(url.startsWith("alipays:") || url.startsWith("alipay")){
                view.loadUrl(url);
              }else {
                view.loadUrl(url, extraHeaders);
              }

            }
            if(url.startsWith("http") || url.startsWith("https")) {
              return super.shouldOverrideUrlLoading(view, url);
            }else {
              return true;
            }
          }


              @Override
              public void onPageStarted(WebView view, String url, Bitmap favicon) {
                  super.onPageStarted(view, url, favicon);
                  // These fire on every navigation, so a redirect chain repeats the loading/success
                  // pair.
                  showLoadingDialog();
                }

              @Override
              public void onPageFinished(WebView view, String url) {
                  super.onPageFinished(view, url);
                  // Each finished page, including each step of a redirect, switches the state to
                  // success.
                  showSuccessDialog();
              }
        });

    }
}
