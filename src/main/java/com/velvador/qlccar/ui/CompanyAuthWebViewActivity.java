/*
 * Shows the company information verification page in a web view and handles the requests that the
 * page makes to the app. initView loads the address passed in the intent, keeps http and https
 * navigation inside the view and hands other schemes to the system. It also handles file-chooser
 * and new-window requests. A file request stores the page's callback and opens a bottom sheet, and
 * onActivityResult answers that callback with the chosen, photographed or recorded file. A long
 * press on an image stores its address in hitUrl and offers to show or save it. Back closes a
 * popped-up window first, then goes back through the page history, then closes the activity.
 */
package com.velvador.qlccar.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.image.SaveImageConsumer;
import com.velvador.qlccar.image.SaveImageSource;
import app.listener.CameraClickListener;
import app.listener.CompanyAuthDismissListener;
import app.listener.CompanyAuthStoragePermissionListener;
import app.listener.FileChooserCancelListener;
import app.listener.FileChooserClickListener;
import app.listener.VideoCaptureClickListener;
import app.web.CustomChromeClient;
import app.web.WebViewFragment;
import com.velvador.qlccar.webview.ZpWebView;
import app.widget.center.CenteredLayoutAdapter;
import app.statusview.ContentPopupWindow;


import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.statelayout.PageStateManager;
import com.wanglu.photoviewerlibrary.PhotoViewer;

public class CompanyAuthWebViewActivity extends BaseMvpActivity implements View.OnTouchListener, View.OnLongClickListener {


    @BindView(R.id.back)
    public RelativeLayout back;

    @BindView(R.id.title_name)
    public TextView titleName;

    @BindView(R.id.personal_auth_web)
    public ZpWebView personalAuthWeb;


    //用于刷新拍照
    public File photoFile;

    //录像视频Url
    public File videoFile;
    //上传图片专用
    public ValueCallback<Uri> uploadCallback;

    /**
     * Callback for the array-based file chooser; at most one is pending, and it must be answered,
     * with a result or null, before it is dropped.
     */
    public ValueCallback<Uri[]> uploadCallbackArray;

    @Override
    public void initDialog() {
        // Built only once; later calls reuse the existing page-state wrapper.
        if (dialog == null) {
            PageStateManager.PageState pageState = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // The retry action is left empty, so a retry on this page changes nothing.
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // 此页面重试时不做处理
                }
            };
            dialog = pageState;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_auth_webview;
    }


    @Override
    public void initView() {
        titleName.setText("企业信息认证");
        // The address comes from the "companyAuthUrl" extra that the caller puts in the starting
        // intent.
        personalAuthWeb.loadUrl(getIntent().getStringExtra("companyAuthUrl"));
        personalAuthWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == 0) {
                    hitTestResult.getType();
                    hitTestResult.getExtra();
                    view.getUrl();
                    view.getOriginalUrl();
                }

                // Returning false lets the web view load http and https itself; for example,
                // "tel:" or app-specific schemes fall through to the system below.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page loads switch the base page-state wrapper between its loading and success
                // states.
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showSuccessDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page whose certificate fails validation, so such a page
                // never loads.
                handler.cancel();
            }

        });

        personalAuthWeb.setOpenFileChooserCallBack(new CustomChromeClient.FileChooserListener() {
            @Override
            public void onFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier unanswered request is completed with null first, so the page's
                // earlier file input is not left waiting when the new callback replaces it.
                if (uploadCallbackArray != null) {
                    uploadCallbackArray.onReceiveValue(null);
                    uploadCallbackArray = null;
                }
                uploadCallbackArray = filePathCallback;
                showDialog(fileChooserParams);

            }
        });
        personalAuthWeb.setCreateWindowCallBack(new CustomChromeClient.WindowListener() {
            @Override
            public void onWindowRequested(WebView webView, boolean isDialog, boolean isUserGesture, Message msg) {
                // The flag and fragment record the extra window so that onKeyDown can remove it
                // before it navigates the main page back.
                newWindowFlag = true;
                windowFragment = WebViewFragment.newInstance();
                // The fragment receives the platform's window-creation message, which it needs to
                // attach its own web view as the new window.
                windowFragment.resultMessage = msg;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.main_view, windowFragment);
                transaction.commit();
            }
        });
        // Long presses only record the touch point; onLongClick later uses touchX and touchY to
        // place its popup.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                touchX = (int) e.getX();
                touchY = (int) e.getY();
            }
        });
        personalAuthWeb.setOnTouchListener(this);
        personalAuthWeb.setOnLongClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 answers whichever callback is still pending with null, which cancels the
        // page's file request.
        if (requestCode == 0) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            } else if (uploadCallbackArray != null) {
                uploadCallbackArray.onReceiveValue(null);
                uploadCallbackArray = null;
            }
        }
        switch (requestCode) {
            //本地文件选择
            case 100:
                // Both gallery cases return early when their callback is already gone, so a late
                // result cannot answer a request that has already been answered.
                if (uploadCallbackArray == null)
                    return;
                // parseResult turns the picker's result into an array of Uris, or null when the
                // user cancelled.
                Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                uploadCallbackArray.onReceiveValue(result);
                uploadCallbackArray = null;
                break;
            //拍照
            case 102:
                if (photoFile != null && photoFile.exists()) {
                    String filePath = photoFile.getAbsolutePath();
                    // On success the file is first announced to the media scanner so it shows up
                    // in the gallery, and then it is handed to the page.
                    if (filePath != null && resultCode == Activity.RESULT_OK) {
                        File file = new File(filePath);
                        Uri uri = Uri.fromFile(file);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);

                        Uri fileUri = Uri.fromFile(file);

                        if (uploadCallback != null)
                        {
                            uploadCallback.onReceiveValue(Uri.parse(filePath));
                            uploadCallback = null;
                        }
                        if (uploadCallbackArray != null)
                        {
                            Uri[] uris = new Uri[1];
                            uris[0] = fileUri;
                            uploadCallbackArray.onReceiveValue(uris);
                            uploadCallbackArray = null;
                        }

                    } else {
                        // A cancelled or failed capture answers both callbacks with null, so the
                        // page is not left waiting.
                        if (uploadCallback != null)
                        {
                            uploadCallback.onReceiveValue(null);
                            uploadCallback = null;
                        }
                        if (uploadCallbackArray != null)
                        {
                            uploadCallbackArray.onReceiveValue(null);
                            uploadCallbackArray = null;
                        }
                    }

                }
                break;
            //从相册选择
            case 101:
                if (uploadCallback == null)
                    return;
                Uri uri = null;
                if (data != null && resultCode == Activity.RESULT_OK)
                    uri = data.getData();
                uploadCallback.onReceiveValue(uri);
                uploadCallback = null;
                break;
            //视频录制
            case 103:
                // Same flow as the photo case, but for the recorded video file.
                if (videoFile != null && videoFile.exists()) {
                    String filePath = videoFile.getAbsolutePath();
                    if (filePath != null && resultCode == Activity.RESULT_OK) {
                        File file = new File(filePath);
                        Uri uri3 = Uri.fromFile(file);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri3);
                        sendBroadcast(intent);

                        Uri fileUri = Uri.fromFile(file);

                        if (uploadCallback != null)
                        {
                            uploadCallback.onReceiveValue(Uri.parse(filePath));
                            uploadCallback = null;
                        }
                        if (uploadCallbackArray != null)
                        {
                            Uri[] uris = new Uri[1];
                            uris[0] = fileUri;
                            uploadCallbackArray.onReceiveValue(uris);
                            uploadCallbackArray = null;
                        }

                    } else {
                        if (uploadCallback != null)
                        {
                            uploadCallback.onReceiveValue(null);
                            uploadCallback = null;
                        }
                        if (uploadCallbackArray != null)
                        {
                            uploadCallbackArray.onReceiveValue(null);
                            uploadCallbackArray = null;
                        }
                    }

                }
                break;
            default:
                break;
        }
    }


    //拦截系统按键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open new window, then steps through the web history and
                // finishes only when there is none. Returning true stops the default back handling.
                if (newWindowFlag && windowFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(windowFragment).commit();
                    windowFragment = null;
                    newWindowFlag = false;
                } else if (personalAuthWeb.canGoBack()) {
                    personalAuthWeb.goBack();
                } else {
                    finish();
                }
                return true;
            default:
                break;
        }
        // Any key other than back keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ---------------文件选择器----------------
     */
    private void showDialog(WebChromeClient.FileChooserParams fileChooserParams) {


        // The sheet cannot be cancelled by tapping outside it, so it closes only through one of
        // its own buttons; the dismiss listener runs whichever way it closes.
        bottomDialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
        bottomDialog.setCancelable(false);
        bottomDialog.setOnDismissListener(new CompanyAuthDismissListener(this));

        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_dialog_layout, null);
        ViewParent parent = view.getParent();
        TextView pickFile = (TextView) view.findViewById(R.id.pick_file);
        TextView camera = (TextView) view.findViewById(R.id.camera);
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container_2);
        TextView videoRecord = (TextView) view.findViewById(R.id.video_record);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        //选择文件
        pickFile.setOnClickListener(new FileChooserClickListener(CompanyAuthWebViewActivity.this, 1, fileChooserParams));
        //调用相机拍照
        camera.setOnClickListener(new CameraClickListener(CompanyAuthWebViewActivity.this));

        //视频录制
        videoRecord.setOnClickListener(new VideoCaptureClickListener(CompanyAuthWebViewActivity.this));

        //取消
        cancel.setOnClickListener(new FileChooserCancelListener(CompanyAuthWebViewActivity.this));
        // Only after setContentView does the inflated view have the sheet container as its parent,
        // which BottomSheetBehavior.from needs.
        bottomDialog.setContentView(view);
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        if (bottomSheetBehavior != null) {
            // Starting expanded shows every option at once rather than a partly open sheet.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        bottomDialog.show();

    }


    /**
     * Shared state for the long-press flow: touchX and touchY come from the gesture detector, and
     * hitUrl is set in onLongClick and read later by the viewer and by saveHitImage.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public GestureDetector gestureDetector;
    public int touchX, touchY;
    public String hitUrl;

    public BottomSheetDialog bottomDialog;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the web view is fed to the gesture detector; its return value decides
        // whether the touch is consumed.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onLongClick(View v) {
        WebView webView = (WebView) v;

        WebView.HitTestResult result = webView.getHitTestResult();
        // Returning false here leaves the long press to the web view's default handling.
        if (null == result)
            return false;
        int type = result.getType();
        if (type == WebView.HitTestResult.UNKNOWN_TYPE)
            return false;
        //这里可以拦截很多类型，我们只处理用户点击图片的情况
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The popup is 120 by 90 density-independent pixels, rounded to the nearest pixel; at
        // density 2.0 that is (int) 240.5 = 240 by (int) 180.5 = 180.
        int width = (int) (120.0f * dm.density + 0.5f);
        int height = (int) (90.0f * dm.density + 0.5f);
        final ContentPopupWindow popupWindow = new ContentPopupWindow(CompanyAuthWebViewActivity.this, 5, width, height);
        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            //拿到图片的链接
            hitUrl = result.getExtra();
            if (!StringUtils.isEmpty(hitUrl)) {
                // startsWith("http") already matches https addresses; images from the two listed
                // hosts get no popup.
                if (hitUrl.startsWith("http") || hitUrl.startsWith("https")) {
                    if (hitUrl.contains("http://fileresource.carlease.example/") || hitUrl.contains("http://app.carlease.example/")) {

                    } else {
                        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, touchX, touchY + 10);
                    }
                } else if (hitUrl.startsWith("data:image/png;base64")) {
                    popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, touchX, touchY + 10);
                }
            }
        }
        // The buttons are wired even when the popup was not shown, and the method still returns
        // true, so the long press is always consumed once the hit type is known.
        popupWindow.contentView.findViewById(R.id.tv_show_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The viewer uses hitUrl as it was at click time, and Glide loads it into the
                // viewer's image view with a placeholder on error.
                PhotoViewer.INSTANCE.setClickSingleImg(hitUrl, v);
                PhotoViewer.INSTANCE.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView imageView, String url) {
                        if (!StringUtils.isEmpty(url)) {
                            Glide.with(CompanyAuthWebViewActivity.this).load(url).error(R.mipmap.loading_bg)
                                    .listener(new RequestListener<Drawable>() {

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            e.getMessage();
                                            return false;
                                        }

                                    })
                                    .into(imageView);
                        }
                    }
                });
                PhotoViewer.INSTANCE.start(CompanyAuthWebViewActivity.this);

            }
        });
        popupWindow.contentView.findViewById(R.id.tv_save_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Saving always goes through the storage permission check first.
                requestStoragePermission();
            }
        });
        return true;
    }

    public void requestStoragePermission() {
        // If storage access is already granted, saving starts at once; otherwise the permission
        // request's listener handles the answer.
        if (XXPermissions.isHasPermission(this, Permission.Group.STORAGE)) {
            saveHitImage();
        } else {
            XXPermissions.with(this)
                    .permission(Permission.Group.STORAGE)
                    .request(new CompanyAuthStoragePermissionListener(this));
        }
    }

    public final void saveHitImage() {
        // The image is fetched and written on an I/O thread, and the result is delivered on the
        // main thread; BUFFER keeps every emitted item until the consumer takes it.
        Flowable.create(new SaveImageSource(this, hitUrl), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveImageConsumer(this));
    }

    //创建拍照用的图片文件
    public final File createImageFile() {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator);
        // mkdirs makes sure the pictures directory exists before the file is created; if creation
        // fails, null is returned.
        storageDir.mkdirs();
        File imageFile = null;
        try {
            imageFile = File.createTempFile(timeStamp, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    //创建视频录制用的文件
    public final File createVideoFile() {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Videos are stored in the same app-specific pictures directory as photos, with an .mp4
        // suffix.
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator);
        storageDir.mkdirs();
        File videoFile = null;
        try {
            videoFile = File.createTempFile(timeStamp, ".mp4", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return videoFile;
    }

    /**
     * Set while a page-requested window is open; onKeyDown clears both when back removes it.
     */
    public WebViewFragment windowFragment;
    public boolean newWindowFlag;
}
