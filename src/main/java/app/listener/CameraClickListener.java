/*
 * Handles the photo option of the company-authentication upload menu. With no camera it shows a
 * toast. If camera, write-storage and read-storage permissions are all held, it creates an image
 * file and starts the system camera for request 102, with that file as the output. Otherwise it
 * asks for the three permissions and hands the result to CompanyAuthPhotoPermissionListener. The
 * bottom menu is dismissed in every branch.
 */
package app.listener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.CompanyAuthWebViewActivity;

/**
 * 公司认证拍照点击listener
 */
public class CameraClickListener implements android.view.View.OnClickListener {
    private final CompanyAuthWebViewActivity activity;

    public CameraClickListener(CompanyAuthWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(activity, "设备无摄像头", Toast.LENGTH_SHORT).show();
        } else if (XXPermissions.isHasPermission(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // The file is kept on the activity rather than here, so it can still be reached when
            // the camera result for request 102 comes back to the activity.
            activity.photoFile = activity.createImageFile();
            final Intent CImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 处理版本兼容问题
            Uri fUri = null;
            if (activity.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
                fUri = FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.photoFile);
            } else {
                fUri = Uri.fromFile(activity.photoFile);
            }
            CImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, fUri);
            activity.startActivityForResult(CImageIntent, 102);
        } else {
            XXPermissions.with(activity).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new CompanyAuthPhotoPermissionListener(activity));
        }
        activity.bottomDialog.dismiss();// 消失菜单
    }
}
