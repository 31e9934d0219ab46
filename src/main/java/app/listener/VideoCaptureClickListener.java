/*
 * Handles the video option of the company-authentication upload menu. With no camera it shows a
 * toast. If camera, write-storage and read-storage permissions are all held, it creates a video
 * file on the activity and starts front-camera capture for request 103 into that file. Otherwise
 * it requests the three permissions with CompanyAuthVideoPermissionListener as the callback.
 * bottomDialog is dismissed in every branch.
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
import com.velvador.qlccar.ui.CompanyAuthWebViewActivity;

/**
 * 公司认证录制视频点击listener
 */
public class VideoCaptureClickListener implements View.OnClickListener {
    private final CompanyAuthWebViewActivity activity;

    public VideoCaptureClickListener(CompanyAuthWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(activity, "设备无摄像头", Toast.LENGTH_SHORT).show();
        } else if (XXPermissions.isHasPermission(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // The file is stored on the activity rather than here, so it is still reachable when
            // request 103 returns.
            activity.videoFile = activity.createVideoFile();
            final Intent CVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // 处理版本兼容问题
            Uri VUri;
            if (activity.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
                VUri = FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.videoFile);
            } else {
                VUri = Uri.fromFile(activity.videoFile);
            }
            // 开启front camera
            CVideoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            CVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, VUri);
            // Code 103 differs from the 100, 101 and 102 used by this activity's file, chooser and
            // photo listeners, so the video result can be told apart.
            activity.startActivityForResult(CVideoIntent, 103);
        } else {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new CompanyAuthVideoPermissionListener(activity));
        }
        activity.bottomDialog.dismiss();// 消失对话框
    }
}
