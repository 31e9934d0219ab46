/*
 * Hosts the parts-mall page in a ZpWebView and handles its file uploads, pop-up windows, location
 * prompts and links to other apps. When the page asks for a file, the web callback is stored in
 * filePathsCallback and a bottom sheet of upload options opens. onActivityResult answers the
 * pending callback according to the request code: 100 and 101 pass on the picker's data, while 102
 * and 103 deliver photoFile or videoFile. Each callback is cleared once it is answered. A
 * window.open request is shown as a WebViewFragment over content_main_frame, and the back key
 * closes that fragment before it walks the page history.
 */
package com.velvador.qlccar.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.statelayout.PageStateManager;
import app.statelayout.PageStateManager.PageState;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import app.widget.center.CenteredLayoutAdapter;
import app.listener.ToolMallCameraClickListener;
import app.listener.ToolMallDialogListener;
import app.listener.ToolMallDismissListener;
import app.listener.ToolMallFileCancelListener;
import app.listener.ToolMallFileChooserClick;
import app.listener.ToolMallVideoClickListener;
import app.web.CustomChromeClient;
import app.web.WebViewFragment;
import com.velvador.qlccar.webview.ZpWebView;
import com.kongzue.dialog.v3.CustomDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ToolMallWebViewActivity extends BaseMvpActivity {


    @BindView(R.id.mallWebView)
    public ZpWebView mallWebView;




    /**
     * Single-Uri callback; onActivityResult answers it with one Uri, or with null, and then clears
     * it.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Multi-Uri callback from onFileChooser. It is answered once with an array or null, then set
     * to null so a later result cannot answer it again.
     */
    public ValueCallback<Uri[]> filePathsCallback;

    /**
     * onActivityResult reads these for request codes 102 and 103 and delivers them only if the
     * file exists. createImageFile and createVideoFile produce files of this kind.
     */
    public File photoFile, videoFile;
    public BottomSheetDialog mDialog;
    public BottomSheetBehavior sheetBehavior;

    /**
     * Set when the page opens a window and cleared, along with hasChildWindow, when back removes
     * the fragment.
     */
    public WebViewFragment childFragment;
    public boolean hasChildWindow;

    @BindView(R.id.titleName)
    public TextView titleName;

    @Override
    public void initDialog() {
        // The state is built only once. If the web view is bound, only the web view is wrapped;
        // otherwise the whole activity is wrapped with a CenteredLayoutAdapter.
        if(dialog == null) {
            if(mallWebView != null) {
                PageState state = PageStateManager.getInstance().wrapView(mallWebView);
                state.retryRunnable = new Runnable(){
                    @Override
                    public void run() {
                        checkActivityForWebView(ToolMallWebViewActivity.this);
                    }
                };
                dialog = state;
            } else {
                PageState state = PageStateManager.create(new CenteredLayoutAdapter())
                        .wrapActivity(ToolMallWebViewActivity.this);
                state.retryRunnable = new Runnable(){
                    @Override
                    public void run() {
                        checkActivityForChooser(ToolMallWebViewActivity.this);
                    }
                };
                dialog = state;
            }
        }

    }

    @Override
    public void initView() {
        titleName.setText("汽配商城");

        mallWebView.loadUrl( "https://mall.example/changeTyre");


        mallWebView.setOpenFileChooserCallBack(new CustomChromeClient.FileChooserListener() {

            @Override
            public void onFileChooser(ValueCallback<Uri[]> filePath,
                                      WebChromeClient.FileChooserParams fileChooserParams) {
                // handle file select...
                if (filePathsCallback != null) {
                    // A still-pending earlier request is answered with null first, so the page is
                    // not left waiting on a callback that would otherwise be dropped.
                    filePathsCallback.onReceiveValue(null);
                    filePathsCallback = null;
                }
                filePathsCallback = filePath;

                // The callback must be stored before the sheet opens, because the options in the
                // sheet lead to onActivityResult, which answers it.
                showPhotoDeclareDialog(fileChooserParams);

            }
        });

        //打开多个窗口（js脚本的window.open() 会在WebChromeClient Obj 回调此方法，true:window.open 成功）


        mallWebView.setCreateWindowCallBack(new CustomChromeClient.WindowListener() {

            @Override
            public void onWindowRequested(WebView view, boolean isUserGesture, boolean isDialog, Message resultMsg) {
                // handle new window...
                // show in new fragment

                hasChildWindow = true;
                // The fragment is given resultMsg, the message WebView uses to receive the new
                // window's WebView.
                childFragment = WebViewFragment.newInstance();
                childFragment.resultMessage = resultMsg;

                // commit() is asynchronous, so the fragment is attached after this callback
                // returns.
                getSupportFragmentManager().beginTransaction().add(R.id.content_main_frame, childFragment).commit();

            }
        });



        mallWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog();
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
               showSuccessDialog();


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the web view.
                if (url == null)
                    return false;

                try {
                    // "tel" matches any URL beginning with those letters. If no app handles the
                    // intent, startActivity throws, and the catch returns false so the web view
                    // tries the URL itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")
                            || url.startsWith("mailto:") || url.startsWith("tel")) //如果是调用微信或支付宝的话
                    {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }


                } catch (Exception e) {
                    return false;
                }

                // Every other URL, http included, is loaded explicitly into the same view, and
                // true is returned so it is not loaded twice.
                view.loadUrl(url);

                return true;

            }
        });




        // The page's file chooser and pop-up windows keep going to the listeners set above.
        final CustomChromeClient listeners = mallWebView.chromeClient;
        mallWebView.setWebChromeClient(mallWebView.chromeClient = new CustomChromeClient(){
            {
                // This instance initializer runs while the new client is being built, so the
                // listeners are copied before setWebChromeClient receives it.
                fileChooserListener = listeners.fileChooserListener;
                windowListener = listeners.windowListener;
            }

            //处理定位权限请求
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

                // The dialog cannot be cancelled, so one of its two buttons always answers the
                // callback. The final true argument asks WebView to remember the choice for that
                // origin.
                new AlertDialog.Builder(ToolMallWebViewActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                callback.invoke(origin, true, true);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();




                // This call runs as soon as the dialog is shown, before either button has
                // answered.
                super.onGeolocationPermissionsShowPrompt(origin,callback);
            }

        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tool_mall_web_view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 answers only one pending callback with null, the single-Uri one first,
        // and then returns without reaching the switch.
        if (requestCode == 0) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }

            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
                filePathsCallback = null;
                return;
            }

        }



        switch (requestCode) {
            case 102:

                // The photo is delivered only if the file exists and the capture succeeded; a
                // cancelled capture is answered with null. If the file is missing, neither
                // callback is answered here.
                if (photoFile != null && photoFile.exists()) {
                    final String path = photoFile.getAbsolutePath();

                    if (path != null && resultCode == RESULT_OK) {
                        final File file = new File(path);
                        final Uri localUri = Uri.fromFile(file);
                        // The media-scanner broadcast asks the system to index the new file so it
                        // appears in the gallery.
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);

                        Uri uri = Uri.fromFile(file);
                        // 通知图库更新


                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(Uri.parse(path));
                            filePathCallback = null;
                        }

                        if (filePathsCallback != null) {
                            Uri[] uris = new Uri[1];
                            uris[0] = uri;
                            filePathsCallback.onReceiveValue(uris);
                            filePathsCallback = null;
                        }
                    } else {
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }

                        if (filePathsCallback != null) {
                            filePathsCallback.onReceiveValue(null);
                            filePathsCallback = null;
                        }
                    }
                }

                break;
            // 录像
            case 103:

                // Handles the recorded video the same way case 102 handles the photo, using
                // videoFile instead.
                if (videoFile != null && videoFile.exists()) {
                    final String path = videoFile.getAbsolutePath();

                    if (path != null && resultCode == RESULT_OK) {
                        final File file = new File(path);
                        final Uri localUri = Uri.fromFile(file);
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);

                        Uri uri = Uri.fromFile(file);
                        // 通知图库更新


                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(Uri.parse(path));
                            filePathCallback = null;
                        }

                        if (filePathsCallback != null) {
                            Uri[] uris = new Uri[1];
                            uris[0] = uri;
                            filePathsCallback.onReceiveValue(uris);
                            filePathsCallback = null;
                        }
                    } else {
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }

                        if (filePathsCallback != null) {
                            filePathsCallback.onReceiveValue(null);
                            filePathsCallback = null;
                        }
                    }
                }

                break;

            case 101:

                // Returns without answering filePathsCallback; request 101 serves only the
                // single-Uri callback.
                if (filePathCallback == null) {
                    return;
                }

                // A cancelled pick or an empty result is delivered as null.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

                filePathCallback.onReceiveValue(result);
                filePathCallback = null;

                break;
            case 100:

                if (filePathsCallback != null) {
                    // parseResult returns null unless resultCode is RESULT_OK and data is present;
                    // otherwise it wraps the returned Uri in a one-element array.
                    filePathsCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    filePathsCallback = null;
                }

                break;


        }



    }

    /**
     * Back first closes an open child window, then walks the WebView history. Only when no history
     * is left does it set result 222 and finish. Returning true consumes the key either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // An open child window takes priority, so the first back press only removes the
            // fragment.
            if (hasChildWindow && childFragment != null) {

                getSupportFragmentManager().beginTransaction().remove(childFragment).commit();
                childFragment = null;
                hasChildWindow = false;

            } else if (mallWebView.canGoBack()) {

                mallWebView.goBack();

            } else {

                // Result 222 tells the caller that the page was closed by leaving it.
                setResult(222);

                finish();

            }

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * close_page closes the screen with result 222, the same as back with no history left.
     */
    @OnClick({R.id.close_page, R.id.menu_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_page:
                setResult(222);

                finish();
                break;
            case R.id.menu_more:

                // The dialog cannot be cancelled, so only views in dialog_bottom_type_2, handled
                // by ToolMallDialogListener, can close it.
                CustomDialog dialog = CustomDialog
                        .show(this, R.layout.dialog_bottom_type_2, new ToolMallDialogListener(this));
                //是否能取消
                dialog.setCancelable(false);

                dialog.setAlign(CustomDialog.ALIGN.BOTTOM);



                break;
        }
    }



    /**
     * 点击选择照片按钮
     *
     * @param fileChooserParams
     */
    private void showPhotoDeclareDialog(final WebChromeClient.FileChooserParams fileChooserParams) {


        // A new sheet is built for each chooser request; its dismiss listener is given this
        // activity.
        mDialog = new BottomSheetDialog(this, R.style.BottomDialog);
        //点击空白处不能消失
        mDialog.setCancelable(false);
        mDialog.setOnDismissListener(new ToolMallDismissListener(this));


        View bottomView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_upload_photo_mode_3, null);
        ViewParent parent = bottomView.getParent();







        TextView change_head_camera = (TextView) bottomView.findViewById(R.id.change_head_camera);
        TextView change_head_photo = (TextView) bottomView.findViewById(R.id.change_head_photo);


        LinearLayout video_record = (LinearLayout) bottomView.findViewById(R.id.video_record);

        TextView take_take_video = (TextView) bottomView.findViewById(R.id.take_take_video);
        TextView img_cancel = (TextView) bottomView.findViewById(R.id.change_head_img_cancel);


        // Each option view gets a listener constructed with this activity; only
        // change_head_camera's listener also gets 1 and the chooser params.
        change_head_camera
                .setOnClickListener(new ToolMallFileChooserClick(this, 1, fileChooserParams));

        change_head_photo.setOnClickListener(new ToolMallCameraClickListener(this));

        take_take_video.setOnClickListener(new ToolMallVideoClickListener(this));
        img_cancel.setOnClickListener(new ToolMallFileCancelListener(this));


        mDialog.setContentView(bottomView);



        // The inflated view has a parent only after setContentView, and BottomSheetBehavior.from
        // needs that parent. Setting the state to expanded opens the sheet fully at once.
        sheetBehavior = BottomSheetBehavior.from((View) bottomView.getParent());
        if (sheetBehavior != null) {

            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }




    mDialog.show();

}




    /**
     * Throws NullPointerException for a null activity; this is all the retry in initDialog does.
     */
    public static void checkActivityForWebView(ToolMallWebViewActivity activity) {


        if (activity == null) {
            throw new NullPointerException();
        }






    }

    /**
     * Same null check, used by the retry of the state that wraps the whole activity.
     */
    public static void checkActivityForChooser(ToolMallWebViewActivity activity) {


        if (activity == null) {
            throw new NullPointerException();
        }


    }


    /**
     * Returns a new empty .jpg in the public Pictures directory, or null if creation fails. Its
     * name is a yyyyMMdd_HHmmss timestamp followed by the random digits that createTempFile adds,
     * so two calls in the same second still get distinct files. mkdirs is called first; a
     * directory that already exists is fine.
     */
    public final File createImageFile() {

        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat(
                "yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp;
        File image = null;

        try {


            String storageDir = Environment.getExternalStoragePublicDirectory(

                    Environment.DIRECTORY_PICTURES).getAbsolutePath();



            File storageDirFile = new File(storageDir);
            storageDirFile.mkdirs();

            image = File.createTempFile(imageFileName, ".jpg", storageDirFile);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;

    }

    /**
     * Same as createImageFile but with an ".mp4" suffix; the video is also placed in the Pictures
     * directory, and null is returned on IOException.
     */
    public final File createVideoFile() {

        // Create a video file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat(
                "yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp;
        File video = null;

        try {
            String storageDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File storageDirFile = new File(storageDir);
            storageDirFile.mkdirs();

            video = File.createTempFile(imageFileName, ".mp4", storageDirFile);

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return video;

    }


}
