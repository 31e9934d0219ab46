/*
 * Hosts a contract-signing H5 page in a ZpWebView, loading the URL passed as the "signUrl" intent
 * extra and attaching the web view's navigation, download, file-chooser and new-window hooks in
 * initView. Links with schemes other than http and https are handed to other apps. Downloads go to
 * the system DownloadManager after a storage-permission check. A file input opens a bottom sheet
 * whose options are handled by listener classes that are given this activity. The upload callbacks
 * and the photoFile and videoFile fields are shared state: the chooser hook stores a callback, and
 * onActivityResult later answers it with the picked or captured Uri, or with null, and then clears
 * it.
 */
package com.velvador.qlccar.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.webview.ZpWebView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listener.ContractCancelClick;
import app.listener.ContractDismissListener;
import app.listener.ContractFileChooserClick;
import app.listener.ContractImageCaptureClick;
import app.listener.ContractVideoCaptureClick;
import app.web.CustomChromeClient;
import app.web.WebViewFragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 电子合同签署（加载H5）
 */
public class ElectronicContractSignWebViewActivity extends BaseMvpActivity {

    @BindView(R.id.back)
    public RelativeLayout back;

    @BindView(R.id.title_name)
    public TextView titleName;

    @BindView(R.id.contract_web)
    public ZpWebView contractWeb;

    /**
     * 合同底部dialog
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Taken from the sheet's container each time showFilesSheetDialog builds a sheet, and used
     * there to open the sheet fully expanded.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * True while a page-requested child window is shown; onKeyDown checks it together with
     * windowFragment to decide whether the back key closes that window.
     */
    public boolean windowCreated = false;

    /**
     * Fragment holding the current child window, or null once the back key has removed it.
     */
    public WebViewFragment windowFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_contract_sign_web_view;
    }

    @Override
    public void initView() {
        titleName.setText("合同签署");
        // The page to sign comes only from the "signUrl" extra.
        String signUrl = getIntent().getStringExtra("signUrl");
        contractWeb.loadUrl(signUrl);
        contractWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showSuccessDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView webView = view;
                WebView.HitTestResult hit = webView.getHitTestResult();
                if (TextUtils.isEmpty(hit.getExtra()) || hit.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    int type = hit.getType();
                    String extra = hit.getExtra();
                    String baseUrl = view.getUrl();
                    String originalUrl = view.getOriginalUrl();
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                } else {
                    try {
                        // Clearing the component and selector leaves the intent to be matched only
                        // by its data URI and the browsable category.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        ElectronicContractSignWebViewActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });

        contractWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads start at once when the storage group is already granted; otherwise
                // they start only after a request that grants all of it.
                if (XXPermissions.isHasPermission(ElectronicContractSignWebViewActivity.this, Permission.Group.STORAGE)) {
                    startDownload(url, contentDisposition, mimetype);
                } else {
                    XXPermissions.with(ElectronicContractSignWebViewActivity.this)
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    // isAll is false when only part of the storage group was
                                    // granted; in that case nothing is downloaded and only a toast
                                    // is shown.
                                    if (isAll) {
                                        startDownload(url, contentDisposition, mimetype);
                                    } else {
                                        ToastUtils.showShort("获取权限成功，部分权限未正常授予");
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    if (quick) {
                                        // The settings page is opened only when quick is true; a
                                        // plain denial just shows a toast.
                                        ToastUtils.showShort("获取权限失败，请手动授予权限");
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.gotoPermissionSettings(ElectronicContractSignWebViewActivity.this);
                                    } else {
                                        ToastUtils.showShort("获取权限失败");
                                    }
                                }
                            });
                }
            }
        });

        contractWeb.setOpenFileChooserCallBack(new CustomChromeClient.FileChooserListener() {
            @Override
            public void onFileChooser(ValueCallback<Uri[]> uploadMessageAboveL, WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser request that is still waiting is answered with null first, which
                // cancels it. This keeps at most one array callback pending before the new one is
                // stored.
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                    uploadMessageArray = null;
                }
                uploadMessageArray = uploadMessageAboveL;
                showFilesSheetDialog(ElectronicContractSignWebViewActivity.this, fileChooserParams);
            }
        });
        contractWeb.setCreateWindowCallBack(new CustomChromeClient.WindowListener() {
            @Override
            public void onWindowRequested(WebView childWebView, boolean jsWindow, boolean User, Message resultMsg) {
                // 创建新窗口
                windowCreated = true;
                // The request's resultMsg is handed to the new fragment, which is added into the
                // R.id.content container; onKeyDown removes it again.
                windowFragment = WebViewFragment.newInstance();
                windowFragment.resultMessage = resultMsg;
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.content, windowFragment);
                transaction.commit();
            }
        });
    }

    /**
     * Enqueues a download with DownloadManager. It does not wait for the download to finish.
     */
    public void startDownload(String url, String contentDisposition, String mimeType) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The request's MIME type is always application/pdf; the mimeType argument is used only
        // for the file-name guess below.
        request.setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(false);//不允许使用计费流量的网络
        request.setVisibleInDownloadsUi(false);
        request.setAllowedOverRoaming(true);//设置移动网络或者漫游网络是否可以下载
        // Only Wi-Fi is allowed as a network type, so a download queued on mobile data waits until
        // Wi-Fi is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        //动态生成文件名
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        // The file name comes from URLUtil.guessFileName. For example, a URL ending in
        // /contract.pdf with no Content-Disposition header gives contract.pdf, which is saved in
        // the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    /**
     * 图片或视频  选择
     */
    private void showFilesSheetDialog(Context mContext, WebChromeClient.FileChooserParams fileChooserParams) {
        // Each call builds a new dialog and replaces the one held in bottomSheetDialog. Because
        // cancelling is turned off, tapping outside does not close it. ContractDismissListener is
        // given the activity and runs when the dialog is dismissed.
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        //点击空白处不可取消
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setOnDismissListener(new ContractDismissListener(ElectronicContractSignWebViewActivity.this));
        View getcontentview = LayoutInflater.from(mContext).inflate(R.layout.music_choose_layout, null);
        ViewGroup parent = (ViewGroup) getcontentview.getParent();

        bottomSheetDialog.setContentView(getcontentview);
        TextView tv_camera_image_choose = (TextView) getcontentview.findViewById(R.id.tv_camera_image_choose);
        TextView tv_camera_video_choose = (TextView) getcontentview.findViewById(R.id.tv_camera_video_choose);
        LinearLayout ll_local_image_choose = (LinearLayout) getcontentview.findViewById(R.id.ll_local_image_choose);
        TextView tv_local_image_choose = (TextView) getcontentview.findViewById(R.id.tv_local_image_choose);
        TextView tv_cancel = (TextView) getcontentview.findViewById(R.id.tv_cancel);

        // Every option's listener is given this activity. Only the first listener also receives
        // fileChooserParams and the constant 1.
        tv_camera_image_choose.setOnClickListener(new ContractFileChooserClick(ElectronicContractSignWebViewActivity.this, 1, fileChooserParams));
        tv_camera_video_choose.setOnClickListener(new ContractVideoCaptureClick(ElectronicContractSignWebViewActivity.this));
        tv_local_image_choose.setOnClickListener(new ContractImageCaptureClick(ElectronicContractSignWebViewActivity.this));
        tv_cancel.setOnClickListener(new ContractCancelClick(ElectronicContractSignWebViewActivity.this));

        // The parent is read after setContentView, when the dialog has already placed the inflated
        // view inside its sheet container. This is the view the behavior is looked up from.
        bottomSheetBehavior = BottomSheetBehavior.from((View) getcontentview.getParent());
        if (bottomSheetBehavior != null) {
            //显示在最上方状态
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        bottomSheetDialog.show();
    }

    /**
     * These are the pending WebView upload callbacks: uploadMessage takes a single Uri and
     * uploadMessageArray takes an array. After onActivityResult answers one of them, it sets that
     * callback to null.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * photoFile and videoFile are the capture files that are read back for request codes 102 and
     * 103.
     */
    public File photoFile;
    public File videoFile;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled in this order: first it closes an open child window, then it
        // steps back in the web history, and only when neither applies does it finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (windowCreated && windowFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(windowFragment).commit();
                windowFragment = null;
                windowCreated = false;
            } else if (contractWeb.canGoBack()) {
                contractWeb.goBack();
            } else {
                finish();
            }
            // The back key is consumed in every branch, so the base class never receives it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 cancels whichever callback is pending. The single-Uri callback is checked
        // first, and the array callback only when no single-Uri callback is set.
        if (requestCode == 0) {
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;

            } else if (null != uploadMessageArray) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
        }
        switch (requestCode) {
            case 100:
                if (null == uploadMessageArray) {
                    return;
                }
                // For code 100, parseResult turns the result intent into an array of Uris. The
                // array is null when the result is not OK or there is no data, so the page sees
                // the request as cancelled.
                Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                uploadMessageArray.onReceiveValue(uris);
                uploadMessageArray = null;

                break;
            case 101:
                if (null == uploadMessage)
                    return;
                // For code 101, the single-Uri callback gets the intent's data when the result is
                // RESULT_OK, and null otherwise.
                Uri result = data == null || resultCode != RESULT_OK ? null
                        : data.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;

                break;
            case 102:
                //  没有增加压缩 及把状态栏隐藏的 一些功能 可根据自己的需求  增加处理即可
                if (photoFile != null && photoFile.exists()) {
                    String temppath = photoFile.getAbsolutePath();
                    if (temppath != null && resultCode == RESULT_OK) {
                        File val = new File(temppath);
                        Uri imageUri = Uri.fromFile(val);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                        Uri imageUri2 = Uri.fromFile(val);
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(Uri.parse(temppath));
                            uploadMessage = null;
                        }
                        if (uploadMessageArray != null) {
                            uploadMessageArray.onReceiveValue(new Uri[]{imageUri2});
                            uploadMessageArray = null;
                        }
                    } else {
                        if (null != uploadMessage) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        if (null != uploadMessageArray) {
                            uploadMessageArray.onReceiveValue(null);
                            uploadMessageArray = null;
                        }
                    }
                }
                break;
            case 103:
                //  没有增加压缩 及把状态栏隐藏的 一些功能 可根据自己的需求  增加处理即可
                if (videoFile != null && videoFile.exists()) {
                    String temppath = videoFile.getAbsolutePath();
                    if (temppath != null && resultCode == RESULT_OK) {
                        File val = new File(temppath);
                        Uri imageUri = Uri.fromFile(val);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                        Uri imageUri2 = Uri.fromFile(val);
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(Uri.parse(temppath));
                            uploadMessage = null;
                        }
                        if (uploadMessageArray != null) {
                            uploadMessageArray.onReceiveValue(new Uri[]{imageUri2});
                            uploadMessageArray = null;
                        }
                    } else {
                        if (null != uploadMessage) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        if (null != uploadMessageArray) {
                            uploadMessageArray.onReceiveValue(null);
                            uploadMessageArray = null;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    // 创建一个以当前时间为名称的文件
    public final File createImageFile() {
        // 创建存放照片的文件夹
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Stays null and is returned as null if createTempFile throws an IOException.
        File imageFile = null;
        try {
            // The name prefix is the current time formatted as yyyyMMdd_HHmmss. createTempFile
            // adds random digits before ".jpg", so two calls within the same second still create
            // separate files in the app's Pictures directory.
            File storageDir = getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES);
            File folder = new File(storageDir.getAbsolutePath());
            // The result of mkdirs is ignored, because a folder that already exists is fine.
            folder.mkdirs();
            imageFile = File.createTempFile(timeStamp, ".jpg", folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    // 创建一个以当前时间为名称的文件
    public final File createVideoFile() {
        // 创建存放照片的文件夹
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Same as createImageFile except for the ".mp4" suffix. Videos are also placed under the
        // app's Pictures directory.
        File imageFile = null;
        try {
            File storageDir = getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES);
            File folder = new File(storageDir.getAbsolutePath());
            folder.mkdirs();
            imageFile = File.createTempFile(timeStamp, ".mp4", folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }
}
