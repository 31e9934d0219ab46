/*
 * Video option of the personal auth bottom sheet. With a camera present and camera plus storage
 * permissions held, it creates a video file and starts video capture under request code 103.
 * Without those permissions it requests all three and hands the result to VideoPermissionCallback.
 * The sheet closes on every path, including after the no-camera toast.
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

public class PersonalAuthVideoClickListener implements View.OnClickListener {
  
  public final PersonalAuthWebViewActivity activity;
  
  public PersonalAuthVideoClickListener(PersonalAuthWebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
      Toast
          .makeText(activity, "设备无摄像头", Toast.LENGTH_SHORT)
          .show();
    } else if (XXPermissions.isHasPermission(activity, Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
      // The file is created before the URI because FileProvider.getUriForFile needs the concrete
      // file.
      activity.videoFile = activity.createVideoFile();
      Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
      Uri videoUri = activity.getApplicationInfo().targetSdkVersion > 23 ? FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.videoFile) : Uri.fromFile(activity.videoFile);
      // 设置摄像头
      intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
      activity.startActivityForResult(intent, 103);
    } else {
      XXPermissions
          .with(activity)
          .permission(
              Permission.CAMERA,
              Permission.WRITE_EXTERNAL_STORAGE,
              Permission.READ_EXTERNAL_STORAGE)
          .request(new VideoPermissionCallback(activity));
    }
    // Runs right after the permission request is started, so the sheet closes before the user
    // answers the permission dialog.
    activity.bottomSheetDialog.dismiss();
  }
}
