/*
 * Loads the payment address in a web view and hands wallet-app links to the system. initView loads
 * the "payAddress" extra, then installs a WebViewClient that switches page-state dialogs as pages
 * start and finish and decides how each navigated URL is handled. Both the back key and the
 * title's back button step back through the web history before closing the screen.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.webview.ZpWebView;

import app.widget.center.CenteredLayoutAdapter;

import java.util.HashMap;

import app.statelayout.PageStateManager;

public class OilPayActivity extends BaseMvpActivity {

    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.pay_web_view)
    public ZpWebView payWebView;

    @Override
    public void initDialog() {
        // The page-state holder is built once and kept in dialog, where the page callbacks below
        // use it.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // retry does nothing on this screen
            holder.retryRunnable = () -> {
            };
            dialog = holder;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_pay;
    }

    @Override
    public void initView() {

        titleName.setText("支付");

        // The extra is the address passed by OilDiscountDetailsActivity.
        payWebView.loadUrl(getIntent().getStringExtra("payAddress"));

        payWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Matches the detail screen, where showSuccessDialog backs showLoading and
                // showLoadingDialog backs hideLoading.
                showSuccessDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start, including redirects, switches the page to the loading-dialog
                // state.
                showLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https pages itself, so they get
                // no Referer header.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // If no app handles the link, startActivity throws. The exception is caught, a message
                // is shown and true is still returned, so the WebView never tries the scheme.
                if (url.startsWith("weixin://wap/pay?") //微信
                        || url.startsWith("http://weixin/wap/pay")
                        || url.startsWith("alipays://platformapi/startApp?")) {
                    //支付宝
                    try {
                        // ACTION_VIEW with the raw scheme URL lets the installed wallet app take
                        // over the payment.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));

                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        Toast.makeText(OilPayActivity.this, "未安装支付应用", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    // Other non-http schemes are loaded inside the WebView: those starting with
                    // "alipay" plainly, and everything else with the Referer header.
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://www.czb365.com/");

                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        view.loadUrl(url);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                }
                // Plain http and https URLs already returned at the top, so nearly every URL here
                // returns true. Only a scheme that starts with "http" but lacks the colon, such as
                // "httpx:", falls through to the default.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    /**
     * The hardware back key steps back through page history, and closes this screen when there is
     * no history left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Going back inside the web view takes priority over closing the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (payWebView.canGoBack()) {
                payWebView.goBack();
                return true;
            }
        }
        // Other keys, and the back key once no history is left, get the default handling.
        return super.onKeyDown(keyCode, event);
    }


}
