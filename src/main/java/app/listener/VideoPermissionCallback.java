/*
 * Continues a video capture request once runtime permissions are answered. If every requested
 * permission is granted, it creates the activity's videoFile, turns it into a URI and asks a
 * camera app to record into it under request code 103. A partial grant only shows a toast. A
 * denial shows a toast, and when XXPermissions reports it as quick, the app's permission settings
 * page also opens.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.PersonalAuthWebViewActivity;

import java.util.List;

/**
 * 功能：视频拍摄点击
 */
public class VideoPermissionCallback implements OnPermission {

    private final PersonalAuthWebViewActivity activity;

    public VideoPermissionCallback(PersonalAuthWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        if (isAll) {
            activity.videoFile = PersonalAuthWebViewActivity.accessCreateVideoFile(activity);
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            Uri videoUri;
            // Targets above M get a content URI from the app's FileProvider, because passing file
            // URIs to other apps fails for such targets; the authority string must match the
            // provider's declared authority.
            if (activity.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
                videoUri = FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.videoFile);
            } else {
                videoUri = Uri.fromFile(activity.videoFile);
            }
            // This extra asks the camera to start on the front-facing lens; a camera app may
            // ignore it.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            // The recording is written to videoFile, where the activity can read it when request
            // code 103 returns.
            activity.startActivityForResult(intent, 103);
        } else {
            ToastUtils.showShort("获取权限成功，部分权限未正常授予");
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick) {
            ToastUtils.showShort("获取权限失败，请手动授予权限");
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.gotoPermissionSettings(activity);
        } else {
            ToastUtils.showShort("获取权限失败");
        }
    }
}
