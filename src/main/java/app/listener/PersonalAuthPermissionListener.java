/*
 * Permission callback for the personal auth photo flow. After a full grant it creates an image
 * file through the activity's static accessor and launches a camera app that writes there under
 * request code 102. Other outcomes only show a toast, and a quick denial also opens the settings
 * page.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.PersonalAuthWebViewActivity;

import java.util.List;

public class PersonalAuthPermissionListener implements OnPermission {
  
  public final PersonalAuthWebViewActivity activity;
  
  public PersonalAuthPermissionListener(PersonalAuthWebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void hasPermission(List<String> granted, boolean isAll) {
    if (isAll) {
      activity.photoFile = PersonalAuthWebViewActivity.accessCreateImageFile(activity);
      // 创建图片文件
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // Above API 23 the file must be shared as a content URI through the FileProvider authority;
      // older targets pass the file URI directly.
      intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getApplicationInfo().targetSdkVersion > 23 ? FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.photoFile) : Uri.fromFile(activity.photoFile));
      activity.startActivityForResult(intent, 102);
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
