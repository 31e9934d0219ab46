/*
 * Full-screen viewer for one image whose address arrives as the ImageUrl extra. initView loads the
 * image with a placeholder, and tapping the image closes the screen. The share button sends the
 * address as plain text through the system chooser. The save button starts a SaveImageRunnable on
 * a new thread once storage permission is held. saveHandler turns numeric progress messages into
 * toasts and page states.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.photoview.PhotoView;
import com.velvador.qlccar.base.BaseMvpActivity;

import com.blankj.utilcode.util.ToastUtils;
import app.listener.SaveImageRunnable;
import app.widget.center.CenteredLayoutAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.statelayout.PageStateManager;

public class PhotoViewActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Read once in initView; loading and sharing both use this same string, which is null when the
     * extra is absent.
     */
    public String imageUrl;
    //保存图片进度：0 成功，1 失败，2 开始
    public Handler saveHandler = new Handler() {
        // Created on the main thread during construction, so a message sent from any thread is
        // handled on the main thread, where the toast and page-state calls belong.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes 0 and 1 both take the page out of the loading state; code 2 puts it into
                // loading.
                case 0:
                    ToastUtils.showShort("图片保存成功!");
                    showSuccessDialog();
                    break;
                case 1:
                    ToastUtils.showShort("图片保存失败!");
                    showSuccessDialog();
                    break;
                case 2:
                    ToastUtils.showShort("开始保存图片...");
                    showLoadingDialog();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before a content view is set, so these calls come
        // ahead of super.onCreate and whatever layout the base class installs.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDialog() {

        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // Retry is a no-op; nothing on this page is re-requested from the state layout.
            holder.retryRunnable = this::onDialogCancel;
            dialog = holder;
        }
    }

    private void onDialogCancel() {
        // 本页无需重试操作
    }

    @Override
    public int getLayoutId() {
        return 2131492960;
    }

    @Override
    public void initView() {
        imageUrl = getIntent().getStringExtra("ImageUrl");
        PhotoView mImageView = findViewById(2131297161);
        LinearLayout share = findViewById(2131297162);
        LinearLayout save = findViewById(2131297340);
        RelativeLayout layout = findViewById(2131297322);
        mImageView.setOnClickListener(this);
        share.setOnClickListener(this);
        save.setOnClickListener(this);
        //加载图片设置
        ((RequestBuilder) Glide.with(this).load(imageUrl).placeholder(2131623936)).into(mImageView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131297161:
                finish();
                break;
            // Shares the address text itself, not the image file; the chooser gets an empty title.
            case 2131297162: {
                String url = this.imageUrl;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(shareIntent, ""));
                break;
            }
            case 2131297340:
                // With permission already held, the save starts at once. Otherwise the request
                // callback starts the same work through saveImage, and only when every permission
                // in the storage group was granted.
                boolean hasPermission = XXPermissions.isHasPermission(this, Permission.Group.STORAGE);
                if (hasPermission) {
                    new Thread(new SaveImageRunnable(this)).start();
                } else {
                    XXPermissions.with(this)
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean all) {
                                    if (all) {
                                        saveImage();
                                    } else {
                                        ToastUtils.showShort("存储权限获取失败！");
                                    }
                                }
                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    if (quick) {
                                        ToastUtils.showShort("存储权限获取失败，请手动授予权限");
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.gotoPermissionSettings(PhotoViewActivity.this);
                                    } else {
                                        ToastUtils.showShort("存储权限获取失败！");
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // Runs the save off the main thread, as the already-granted path does.
        new Thread(new SaveImageRunnable(this)).start();
    }

}
