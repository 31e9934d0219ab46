/*
 * Handles the permission result for video capture in the company auth activity. On a full grant it
 * creates a video file, wraps it in a URI and starts a camera app with request code 103. On
 * refusal it shows a toast and may open the settings page.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.CompanyAuthWebViewActivity;

import java.util.List;

public class CompanyAuthVideoPermissionListener implements OnPermission {
  public final CompanyAuthWebViewActivity activity;
  
  public CompanyAuthVideoPermissionListener(CompanyAuthWebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void hasPermission(List<String> granted, boolean isAll) {
    if (isAll) {
      // Kept on the activity, so the file outlives this listener and is reachable when the capture
      // result arrives.
      activity.videoFile = activity.createVideoFile();
      Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
      // Uses a FileProvider content URI for targets above API 23, where handing a file URI to
      // another app fails; older targets use the plain file URI.
      Uri videoUri = activity.getApplicationInfo().targetSdkVersion > 23 ? FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.videoFile) : Uri.fromFile(activity.videoFile);
      // 设置摄像头
      intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
      activity.startActivityForResult(intent, 103);
    } else {
      ToastUtils.showShort("获取权限成功，部分权限未正常授予");
    }
  }
  
  @Override
  public void noPermission(List<String> denied, boolean quick) {
    if (quick) {
      ToastUtils.showShort("获取权限失败，请手动授予权限");
      XXPermissions.gotoPermissionSettings(activity);
    } else {
      ToastUtils.showShort("获取权限失败");
    }
  }
}
