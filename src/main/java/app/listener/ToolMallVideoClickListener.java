/*
 * Handles the video option of the tool-mall upload dialog. With no camera it shows a toast. If
 * camera, write-storage and read-storage permissions are all held, it creates a video file on the
 * activity and starts front-camera video capture for request 103 into that file. Otherwise it
 * requests the three permissions with ToolMallVideoPermission as the callback. mDialog is
 * dismissed in every branch.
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

public class ToolMallVideoClickListener implements View.OnClickListener {
    private final ToolMallWebViewActivity activity;

    public ToolMallVideoClickListener(ToolMallWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(activity, "设备无摄像头", Toast.LENGTH_SHORT).show();
        } else if (XXPermissions.isHasPermission(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // videoFile is a separate field from photoFile, so starting a video capture does not
            // overwrite a pending photo path.
            activity.videoFile = activity.createVideoFile();
            Intent CVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // 处理版本兼容问题
            Uri VUri;
            if (activity.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
                VUri = FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.videoFile);
            } else {
                VUri = Uri.fromFile(activity.videoFile);
            }

            CVideoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1); // 开启front camera
            CVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, VUri);
            // Request code 103 differs from the 102 used for photos, so the activity can tell the
            // video result apart.
            activity.startActivityForResult(CVideoIntent, 103);
        } else {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new ToolMallVideoPermission(this.activity));
        }
        activity.mDialog.dismiss();// 消失对话框
    }
}
