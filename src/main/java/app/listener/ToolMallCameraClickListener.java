/*
 * Handles the photo option of the tool-mall upload dialog. With no camera it shows a toast. If
 * camera, write-storage and read-storage permissions are all held, it creates an image file on the
 * activity and starts the camera for request 102, writing to that file. Otherwise it requests the
 * three permissions with ToolMallCameraPermission as the callback. mDialog is dismissed in every
 * branch.
 */
package app.listener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.ToolMallWebViewActivity;

/**
 * 工具商城拍照点击listener
 */
public class ToolMallCameraClickListener implements View.OnClickListener {
    private final ToolMallWebViewActivity activity;

    public ToolMallCameraClickListener(ToolMallWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(activity, "设备无摄像头", Toast.LENGTH_SHORT).show();
        } else if (XXPermissions.isHasPermission(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // The file lives on the activity, so it can still be found when request 102 returns.
            activity.photoFile = activity.createImageFile();
            Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 处理版本兼容问题
            Uri uri;
            if (activity.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.photoFile);
            } else {
                uri = Uri.fromFile(activity.photoFile);
            }
            imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(imageIntent, 102);
        } else {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new ToolMallCameraPermission(this.activity));
        }
        // This runs after every branch, including the no-camera toast and the permission request.
        activity.mDialog.dismiss();// 消失对话框
    }
}
