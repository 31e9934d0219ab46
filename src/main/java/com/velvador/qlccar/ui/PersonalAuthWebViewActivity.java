/*
 * Hosts a personal-authentication web page whose address comes from the "authUrl" intent extra,
 * and connects the page to Android. A fixed transfer-success address finishes the screen with
 * result code 2, and links that are not http(s) go to the system. When the page asks for a file, a
 * bottom sheet offers file, photo or video choices, and popup windows are shown in a fragment. The
 * page's file callbacks wait in uploadMessage or uploadMessageArray until onActivityResult answers
 * and clears them by request code, reading photoFile and videoFile for captures. The window
 * callback and the back key share windowCreated and popupFragment.
 */
package com.velvador.qlccar.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.webview.ZpWebView;

import app.listener.FileChooserClickListener2;
import app.listener.OilDialogDismissListener;
import app.listener.PersonalAuthCancelClickListener;
import app.listener.PersonalAuthPhotoClickListener;
import app.listener.PersonalAuthVideoClickListener;
import app.web.CustomChromeClient;
import app.web.WebViewFragment;
import app.widget.center.CenteredLayoutAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.statelayout.PageStateManager;

public class PersonalAuthWebViewActivity extends BaseMvpActivity {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.personalAuthWeb)
    public ZpWebView personalAuthWeb;

    /**
     * Behavior of the chooser sheet's container, stored so the sheet can be opened fully expanded.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Pending single-Uri chooser callback; it is answered and cleared by request codes 0, 101, 102
     * and 103.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-Uri chooser callback, stored by the file-chooser listener and answered and
     * cleared in onActivityResult.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Capture target read by request code 103; it is only used if it exists on disk.
     */
    public File videoFile;
    /**
     * Capture target read by request code 102; it is only used if it exists on disk.
     */
    public File photoFile;
    public WebViewFragment popupFragment;
    /**
     * True from a popup window request until the back key removes that popup.
     */
    public boolean windowCreated;
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Throws NullPointerException through throw null when activity is null, and otherwise returns
     * with no effect.
     */
    public static void ensureActivity(PersonalAuthWebViewActivity activity) {
        if (activity == null) {
            throw null;
        }
    }

    /**
     * Static pass-through to createImageFile that returns its result, which may be null.
     */
    public static File accessCreateImageFile(PersonalAuthWebViewActivity activity) {
        return activity.createImageFile();
    }

    /**
     * Static pass-through to createVideoFile that returns its result, which may be null.
     */
    public static File accessCreateVideoFile(PersonalAuthWebViewActivity activity) {
        return activity.createVideoFile();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_auth_web_view;
    }

    @Override
    public void initDialog() {
        // The holder is built only once and later calls keep the existing dialog. It wraps this
        // activity with a centered layout adapter, and its retry action only checks the activity
        // reference.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = () -> ensureActivity(PersonalAuthWebViewActivity.this);
            dialog = holder;
        }
    }

    @Override
    public void initView() {
        titleName.setText("个人认证服务");
        String authUrl = getIntent().getStringExtra("authUrl");
        personalAuthWeb.loadUrl(authUrl);
        personalAuthWeb.setWebViewClient(new WebViewClient() {

            // onLoadResource runs for every resource, so any request that contains the success
            // address ends the screen, not only a page navigation, and trimming ignores
            // surrounding whitespace.
            @Override
            public void onLoadResource(WebView view, String url) {
                // 认证成功后返回结果并关闭页面
                if (url.trim().contains("http://web.fleet.example/#/transfer?success=1")){
                    setResult(2);
                    finish();
                }else{
                    super.onLoadResource(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Together with showLoadingDialog in onPageStarted, each page that starts switches
                // the state holder to loading and each page that finishes switches it back.
                showSuccessDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    hitTestResult.getType();
                    hitTestResult.getExtra();
                    view.getUrl();
                    view.getOriginalUrl();
                }
                // 非 http(s) 链接交给系统打开
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

        });
        personalAuthWeb.setOpenFileChooserCallBack(new CustomChromeClient.FileChooserListener() {
            @Override
            public void onFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier callback that is still pending is answered with null first, so that
                // request is cancelled rather than left waiting. The new callback is then kept
                // until onActivityResult.
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                    uploadMessageArray = null;
                }
                uploadMessageArray = filePathCallback;
                // 对话框
                bottomSheetDialog = new BottomSheetDialog(PersonalAuthWebViewActivity.this,R.style.BottomSheetEdit);
                // With cancel disabled, back presses and taps outside do not close the sheet; only
                // its rows or code can.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setOnDismissListener(new OilDialogDismissListener(PersonalAuthWebViewActivity.this));
                // 窗口
                View inflate = LayoutInflater.from(PersonalAuthWebViewActivity.this).inflate(R.layout.bottom_sheet_dialog, null);
                inflate.getParent();
                TextView fileTv = inflate.findViewById(R.id.file_tv);
                TextView photoTv = inflate.findViewById(R.id.photo_tv);
                LinearLayout bottomLayout = inflate.findViewById(R.id.bottom_sheet);
                TextView videoTv = inflate.findViewById(R.id.video_tv);
                TextView calanceTv = inflate.findViewById(R.id.cancel_tv);
                // Only the file row gets the request number 1 and the page's chooser params; the
                // other rows get just the activity.
                fileTv.setOnClickListener(new FileChooserClickListener2(PersonalAuthWebViewActivity.this,1,fileChooserParams));
                photoTv.setOnClickListener(new PersonalAuthPhotoClickListener(PersonalAuthWebViewActivity.this));
                videoTv.setOnClickListener(new PersonalAuthVideoClickListener(PersonalAuthWebViewActivity.this));
                calanceTv.setOnClickListener(new PersonalAuthCancelClickListener(PersonalAuthWebViewActivity.this));

                bottomSheetDialog.setContentView(inflate);
                // 找到BottomSheet对应的behavior
                bottomSheetBehavior = BottomSheetBehavior.from((View) inflate.getParent());
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                bottomSheetDialog.show();
            }
        });
        personalAuthWeb.setCreateWindowCallBack(new CustomChromeClient.WindowListener() {
            @Override
            public void onWindowRequested(WebView view,boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // 创建新的窗口 Fragment来显示网页
                windowCreated = true;
                // The popup's result message goes to a new WebViewFragment that is added into
                // webContainer, and windowCreated and popupFragment let the back key remove it
                // later.
                popupFragment = WebViewFragment.newInstance();

                popupFragment.resultMessage = resultMsg;

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.webContainer, popupFragment);
                transaction.commit();
            }
        });
    }

    /**
     * 创建图片文件路径
     */
    public final File createImageFile() {
        // The timestamp, in default-locale yyyyMMdd_HHmmss form, is only a prefix, and
        // createTempFile appends a unique number before .jpg, so two photos in the same second
        // still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp;
        File imageFile = null;
        try {
            String tempPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File fileDir = new File(tempPath);
            // mkdirs makes sure the folder exists before createTempFile and its result is ignored;
            // an existing folder is fine.
            fileDir.mkdirs();
            // Returns null if the file cannot be created. The file lives in the app's own
            // Pictures folder, which other apps cannot read.
            imageFile = File.createTempFile(imageFileName, ".jpg", fileDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * 创建视频文件路径
     */
    public final File createVideoFile() {
        // Built like the image file, but with a .mp4 suffix, and it is also placed in the Pictures
        // folder.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoName = timeStamp;
        File videoFile = null;
        try {
            String tempPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File fileDir = new File(tempPath);
            fileDir.mkdirs();
            videoFile = File.createTempFile(videoName, ".mp4", fileDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return videoFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 cancels whichever callback is pending, the single-Uri one first; the
        // switch below has no case for 0.
        if (requestCode == 0) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
        }
        switch (requestCode) {
            case 100:
                if (uploadMessageArray == null) {
                    return;
                }
                // parseResult gives null for a non-OK result or missing data, so a cancelled pick
                // reaches the page as null.
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                uploadMessageArray.onReceiveValue(results);
                uploadMessageArray = null;
                break;
            case 101:
                if (uploadMessage == null) {
                    return;
                }
                // The single-Uri path gets the picked data only for RESULT_OK with an intent;
                // otherwise it sends null.
                Uri result = data == null || resultCode != Activity.RESULT_OK
                        ? null
                        : data.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
                break;
            case 102:
                // A cancelled capture is answered with null. If photoFile is missing or was never
                // written, no callback is answered here.
                if (photoFile != null && photoFile.exists()) {
                    String photoPath = photoFile.getAbsolutePath();
                    if (photoPath != null && resultCode == Activity.RESULT_OK) {
                        File imageFile = new File(photoPath);
                        Uri imageUri = Uri.fromFile(imageFile);
                        //通知相册更新
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                        Uri uri = Uri.fromFile(imageFile);
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(Uri.parse(photoFile.getAbsolutePath()));
                            uploadMessage = null;
                        }
                        if (uploadMessageArray != null) {
                            uploadMessageArray.onReceiveValue(new Uri[]{uri});
                            uploadMessageArray = null;
                        }
                    } else {
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        if (uploadMessageArray != null) {
                            uploadMessageArray.onReceiveValue(null);
                            uploadMessageArray = null;
                        }
                    }
                }
                break;
            case 103:
                // The video flow matches case 102 but uses videoFile, and it answers nothing when
                // that file is missing.
                if (videoFile != null && videoFile.exists()) {
                    String videoPath = videoFile.getAbsolutePath();
                    if (videoPath != null && resultCode == Activity.RESULT_OK) {
                        File imageFile = new File(videoPath);
                        Uri videoUri = Uri.fromFile(imageFile);
                        //通知相册更新
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, videoUri));
                        Uri uri = Uri.fromFile(imageFile);
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(Uri.parse(videoFile.getAbsolutePath()));
                            uploadMessage = null;
                        }
                        if (uploadMessageArray != null) {
                            uploadMessageArray.onReceiveValue(new Uri[]{uri});
                            uploadMessageArray = null;
                        }
                    } else {
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        if (uploadMessageArray != null) {
                            uploadMessageArray.onReceiveValue(null);
                            uploadMessageArray = null;
                        }
                    }
                }
                break;

        }
    }

    // 重写此方法，处理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here. It first closes an open popup window, otherwise it
            // steps back in page history; it never closes the screen, leaving goes through the
            // title-bar back button.
            if (windowCreated && popupFragment != null) {
                // Both fields are cleared after the remove is committed, so the next back press
                // moves through page history instead.
                getSupportFragmentManager().beginTransaction().remove(popupFragment).commit();
                popupFragment = null;
                windowCreated = false;
            } else if (personalAuthWeb.canGoBack())
                personalAuthWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
