/*
 * Permission callback for taking a photo on the tool mall page. Once every requested permission is
 * granted, it creates photoFile through the activity and shares it with the camera by FileProvider
 * or file URI depending on targetSdkVersion. It then starts image capture under request code 102.
 * A partial grant or a refusal ends in a toast, and a permanent refusal also opens the app's
 * permission settings.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.ToolMallWebViewActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class ToolMallCameraPermission implements OnPermission {

    public final ToolMallWebViewActivity activity;

    public ToolMallCameraPermission(ToolMallWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean all) {
        if (all) {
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
            ToastUtils.showShort("获取权限成功，部分权限未正常授予");
        }
    }

    @Override
    public void noPermission(List<String> permissions, boolean never) {
        if (never) {
            ToastUtils.showShort("获取权限失败，请手动授予权限");
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.gotoPermissionSettings(activity);
        } else {
            ToastUtils.showShort("获取权限失败");
        }
    }
}
