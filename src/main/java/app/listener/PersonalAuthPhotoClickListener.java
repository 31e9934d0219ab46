/*
 * Photo option of the personal auth bottom sheet. It first checks for any camera. If camera and
 * storage permissions are already held, it launches photo capture straight away; otherwise it asks
 * for them and lets PersonalAuthPermissionListener finish the launch. The sheet is dismissed in
 * every case.
 */
package app.listener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.PersonalAuthWebViewActivity;

public class PersonalAuthPhotoClickListener implements View.OnClickListener {
  
  public final PersonalAuthWebViewActivity activity;
  
  public PersonalAuthPhotoClickListener(PersonalAuthWebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    // FEATURE_CAMERA_ANY covers front, back and external cameras, so the toast shows only on
    // devices with none.
    if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
      Toast
          .makeText(activity, "设备无摄像头", Toast.LENGTH_SHORT)
          .show();
    } else if (XXPermissions.isHasPermission(activity, Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
      activity.photoFile = activity.createImageFile();
      // 创建存储图片文件
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // Same URI choice as the permission callback: a content URI through FileProvider for targets
      // above API 23, a file URI below that.
      intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getApplicationInfo().targetSdkVersion > 23 ? FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.photoFile) : Uri.fromFile(activity.photoFile));
      activity.startActivityForResult(intent, 102);
    } else {
      XXPermissions
          .with(activity)
          .permission(
              Permission.CAMERA,
              Permission.WRITE_EXTERNAL_STORAGE,
              Permission.READ_EXTERNAL_STORAGE)
          .request(new PersonalAuthPermissionListener(activity));
    }
    
    activity.bottomSheetDialog.dismiss();
  }
}
