/*
 * Permission callback for video capture on the contract page; ContractVideoCaptureClick passes it
 * to its camera and storage request. Once every requested permission is granted, it creates
 * videoFile and shares it by FileProvider or file URI depending on targetSdkVersion. It then
 * starts front-camera capture under request code 103, so results from both paths carry the same
 * code. A partial grant or a refusal ends in a toast, and a permanent refusal also opens the app's
 * permission settings.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class ContractVideoPermission implements OnPermission {

    public final ElectronicContractSignWebViewActivity activity;

    public ContractVideoPermission(ElectronicContractSignWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean all) {
        if (all) {
            // These capture steps match ContractVideoCaptureClick line for line, so a change to
            // one needs the same change in the other.
            activity.videoFile = activity.createVideoFile();
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            Uri videoUri;
            if (activity.getApplicationInfo().targetSdkVersion > 23){
                /*
                7.0以上要通过FileProvider将File转化为Uri
                参数二：清单文件中provider的authorities属性,用以获得FileProvider的实例化对象，参数三：共享的文件
                */
                videoUri = FileProvider.getUriForFile(activity, "com.velvador.qlccar.UploadFileProvider", activity.videoFile);
            } else {
                videoUri = Uri.fromFile(activity.videoFile);
            }
            // 使用前置摄像头
            imageCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            activity.startActivityForResult(imageCaptureIntent, 103);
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
