/*
 * Camera action of the contract page's bottom sheet. With a camera present and camera plus both
 * external storage permissions held, it creates an image file through the activity, stores it in
 * photoFile and starts image capture under request code 102, with the output going to that file.
 * Without a camera it only shows a toast. Without the permissions it asks for all three and hands
 * the answer to CameraPermissionCallback. The sheet is dismissed in every case, even while the
 * permission prompt is still open.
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
import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;

public class ContractImageCaptureClick implements View.OnClickListener {

    public final ElectronicContractSignWebViewActivity activity;

    public ContractImageCaptureClick(ElectronicContractSignWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(activity, "设备无摄像头", Toast.LENGTH_SHORT).show();
        } else if (XXPermissions.isHasPermission(activity, Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
            // photoFile is set before launch because the camera app writes the picture to the URI
            // put in EXTRA_OUTPUT, which points at this file.
            activity.photoFile = activity.createImageFile();
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri;
            if (activity.getApplicationInfo().targetSdkVersion > 23){
                /*
                7.0以上要通过FileProvider将File转化为Uri
                参数二：清单文件中provider的authorities属性,用以获得FileProvider的实例化对象，参数三：共享的文件
                */
                imageUri = FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.photoFile);
            } else {
                imageUri = Uri.fromFile(activity.photoFile);
            }
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(imageCaptureIntent, 102);
        } else {
            XXPermissions.with(activity)
                    .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                    .request(new CameraPermissionCallback(activity));
        }
        activity.bottomSheetDialog.dismiss();
    }
}
