/*
 * Receives the camera permission result for the electronic-contract signing page. When every
 * requested permission is granted, it creates the image file on the activity and starts the camera
 * for request 102 with that file as the output. A partial grant or a plain denial only shows a
 * toast, and a permanent denial also opens the app's permission settings.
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
import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;

import java.util.List;

/**
 * 电子合同相机权限授权返回
 */
public class CameraPermissionCallback implements OnPermission {
    private final ElectronicContractSignWebViewActivity activity;

    public CameraPermissionCallback(ElectronicContractSignWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // isAll is false when only some permissions were granted, and in that case no camera is
        // started at all.
        if (isAll) {
            activity.photoFile = activity.createImageFile();
            final Intent CImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 处理版本兼容问题
            Uri fUri;
            if (activity.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M) {
                fUri = FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.photoFile);
            } else {
                fUri = Uri.fromFile(activity.photoFile);
            }
            CImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, fUri);
            // Request code 102 is what the activity's onActivityResult receives when the camera
            // app finishes.
            activity.startActivityForResult(CImageIntent, 102);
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
