/*
 * Video action of the contract page's bottom sheet, built like the image capture click. With a
 * camera and camera plus storage permissions held, it creates videoFile and starts front-camera
 * video capture into that file under request code 103. Without a camera it only shows a toast.
 * Without the permissions it requests them and hands the result to ContractVideoPermission. The
 * sheet is dismissed in every case.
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

public class ContractVideoCaptureClick implements View.OnClickListener {

    public final ElectronicContractSignWebViewActivity activity;

    public ContractVideoCaptureClick(ElectronicContractSignWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(activity, "设备无摄像头", Toast.LENGTH_SHORT).show();
        } else if (XXPermissions.isHasPermission(activity, Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
            activity.videoFile = activity.createVideoFile();
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            Uri videoUri;
            if (activity.getApplicationInfo().targetSdkVersion > 23){
                videoUri = FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.videoFile);
            } else {
                videoUri = Uri.fromFile(activity.videoFile);
            }
            // 使用前置摄像头
            imageCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            activity.startActivityForResult(imageCaptureIntent, 103);
        } else {
            XXPermissions.with(activity)
                    .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                    .request(new ContractVideoPermission(activity));
        }
        activity.bottomSheetDialog.dismiss();
    }
}
