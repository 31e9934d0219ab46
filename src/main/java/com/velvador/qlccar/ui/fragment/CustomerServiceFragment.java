/*
 * Shows a customer-service chat page in a web view and links it to the phone. File inputs in the
 * page open an image picker whose result returns through onActivityResult, some link schemes are
 * handed to other apps, the back key walks the page history, and a long press on matching images
 * opens a full-screen viewer. initView builds the chat address from the saved nickname, customer
 * number and phone, plus the screen height. Page start and finish events switch the wrapper from
 * initLoadingDialog between its loading and content states.
 */
package com.velvador.qlccar.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.ui.BasePresenterFragment;
import app.widget.center.CenteredLayoutAdapter;
import app.util.StringUtils;

import butterknife.BindView;

import com.velvador.qlccar.ui.PhotoViewActivity;
import com.velvador.qlccar.webview.ZpWebView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.statelayout.PageStateManager;
import com.velvador.qlccar.R;

/**
 * 功能：客服
 */
public class CustomerServiceFragment extends BasePresenterFragment {


    @BindView(R.id.customer_page)
    public ZpWebView mCustomerPageWebView;

    /**
     * Pending chooser callbacks: at most one is answered per result, and each is set back to null
     * after use so that a new chooser can be served.
     */
    public ValueCallback<Uri> singleFileCallback;

    public ValueCallback<Uri[]> multiFileCallback;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    @Override
    public void initLoadingDialog() {
        // The wrapper covers only the web view when it is bound and otherwise the whole activity;
        // it is created once and then reused.
        if (mCustomerPageWebView != null) {
            if (loadingDialog == null) {
                PageStateManager.PageState state = PageStateManager.create(new CenteredLayoutAdapter()).wrapView(mCustomerPageWebView);
                state.retryRunnable = new Runnable() {
                    @Override
                    public void run() {
                        retryWithWebView();
                    }
                };
                loadingDialog = state;
            }
        } else {
            if (loadingDialog == null) {
                PageStateManager.PageState state = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(getActivity());
                state.retryRunnable = new Runnable() {
                    @Override
                    public void run() {
                        retryWithActivity();
                    }
                };
                loadingDialog = state;
            }
        }
    }

    private void retryWithWebView() {
    }

    private void retryWithActivity() {
    }

    @Override
    public void initView(View view) {


        //处理网页中的选择文件
        mCustomerPageWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is kept for onActivityResult. Returning true tells the WebView that
                // the app will answer it, so it must be answered, with null on cancel.
                multiFileCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // Request code 10000 must match the check in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);

                return true;
            }


        });

        mCustomerPageWebView.setWebViewClient(new CustomerWebViewClient()); //进行其它操作，比如重写点击事件或页面完成事件

        // Missing preference values come back as SPUtils' default empty string.
        String usernikename = SPUtils.getInstance().getString("usernikename");
        String customerNo = SPUtils.getInstance().getString("customerNo");
        String phone = SPUtils.getInstance().getString("phone");
        //获取屏幕高度
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Converts the height to density-independent pixels and truncates it; for example, 2400 px
        // at density 3.0 gives 800.
        int heightPixels = (int) (outMetrics.heightPixels / outMetrics.density);
        // A guest label replaces the nickname when either the nickname or the customer number is
        // empty. The phone is appended to the name with no separator, so name A and phone 123 give
        // userName=A123, and no value is URL-encoded.
        if (!StringUtils.isEmpty(usernikename) && !StringUtils.isEmpty(customerNo)) {
            mCustomerPageWebView.loadUrl("https://chat.example/#/?isCustomer=1&userId=" + customerNo + "&userName=" + usernikename + phone + "&height=" + heightPixels + "&urlTitle=Android&peerId=YOUR_PEER_ID");
        } else {
            mCustomerPageWebView.loadUrl("https://chat.example/#/?isCustomer=1&userId=" + customerNo + "&userName=" + "游客访问" + phone + "&height=" + heightPixels + "&urlTitle=Android&peerId=YOUR_PEER_ID");
        }

        // 覆写手机返回键
        mCustomerPageWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first down event of a back press is handled, so holding the key does
                // not step back repeatedly. Returning false when there is no history lets the back
                // press reach the host.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mCustomerPageWebView != null && mCustomerPageWebView.canGoBack()) {
                        mCustomerPageWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });


        mCustomerPageWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String imgurl; //图片地址
                WebView.HitTestResult result = mCustomerPageWebView.getHitTestResult();
                int type = result.getType();
                // Only image hits are handled, and other long presses return false so the default
                // behaviour runs. An empty URL shows a toast, a URL containing the icon path opens
                // PhotoViewActivity, and any other image URL is consumed without action.
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    imgurl = result.getExtra();   //获取图片的url
                    if (StringUtils.isEmpty(imgurl)) {
                        ToastUtils.showShort("获取图片链接失败！");
                        return true;
                    } else if (imgurl.contains("http://files.example/icons/")) {
                        startActivity(new Intent().setClass(getActivity(), PhotoViewActivity.class).putExtra("ImageUrl", imgurl)); //跳转到PhotoViewActivity中
                    }
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Keeps navigation inside the web view and drives the loading wrapper from page events.
     */
    public class CustomerWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false hands a null URL back to the WebView's own handling.
            if (url == null)
                return false;
            try {
                // These schemes go to an external app. If starting it throws, for example because
                // no app handles the scheme, returning false lets the WebView try instead.
                if (url.startsWith("weixin://")
                        || url.startsWith("alipays://")
                        || url.startsWith("mailto:") || url.startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }

            // Any other URL loads in the same view, and returning true stops the default handling
            // from loading it a second time.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs for every page start, so navigation inside the chat shows loading again until
            // onPageFinished.
            showLoadingState();
        }

        // 页面加载完成时调用
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showContentState();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results for other request codes are ignored before any callback is touched.
        if (requestCode != 10000) return;

        if (singleFileCallback == null && multiFileCallback == null) {
            return;
        }

        Uri filePosition = null;
        // filePosition stays null when the picker was cancelled or returned no intent; that null
        // is still delivered so the page's request is closed.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            filePosition = intent.getData();
        }

        // The multi-file callback takes priority over the single one.
        if (multiFileCallback != null) {
            if (requestCode == 10000) {
                if (multiFileCallback == null) {
                    return;
                }
                Uri[] selectedImagesUriArray = null;
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        // Several picks arrive in ClipData, but when the intent also carries a
                        // data string, that single URI replaces the array. After a cancelled pick
                        // the array stays null.
                        if (clipData != null) {
                            selectedImagesUriArray = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                Uri uri = item.getUri();
                                selectedImagesUriArray[i] = uri;
                            }
                        }
                        if (dataString != null)
                            selectedImagesUriArray = new Uri[]{Uri.parse(dataString)};
                    }
                }
                multiFileCallback.onReceiveValue(selectedImagesUriArray);
                // Cleared after delivery so that a later result cannot call the same callback
                // twice.
                multiFileCallback = null;
            }
        } else if (singleFileCallback != null) {
            singleFileCallback.onReceiveValue(filePosition);
            singleFileCallback = null;
        }
    }
}
