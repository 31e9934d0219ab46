/*
 * Dialog button handler that downloads an APK from the given URL through the appupdate
 * DownloadManager, under a fixed file name, after making sure the storage permission group is
 * held. If the group is already granted, the download starts at once. Otherwise XXPermissions asks
 * for it, and the download runs only when the whole group is granted. A partial grant or a refusal
 * ends in a toast, and a permanent refusal also opens the app's permission settings. The manager
 * is stored in the activity's loadingDialog field.
 */
package app.listener;

import android.view.View;

import com.azhon.appupdate.manager.DownloadManager;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.MainActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class ApkDownloadClick implements OnDialogButtonClickListener {

    public final MainActivity activity;
    public final String downloadUrl;

    /**
     * downloadUrl is handed to setApkUrl as it is; nothing here checks it for null or format.
     */
    public ApkDownloadClick(MainActivity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public boolean onClick(BaseDialog dialog, View view) {
        // Both branches set the same three fields before download(), so change them together.
        if (XXPermissions.isHasPermission(activity, Permission.Group.STORAGE)) {
            activity.loadingDialog = DownloadManager.getInstance(activity);
            activity.loadingDialog.setApkName("qlc.apk");
            activity.loadingDialog.setApkUrl(downloadUrl);
            activity.loadingDialog.setSmallIcon(R.mipmap.ic_launcher);
            activity.loadingDialog.download();
        } else {
            XXPermissions.with(activity).permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean all) {
                            // all is true only when every permission asked for was granted. A
                            // partial grant falls to the toast, and no download starts.
                            if (all) {
                                activity.loadingDialog = DownloadManager.getInstance(activity);
                                activity.loadingDialog.setApkName("qlc.apk");
                                activity.loadingDialog.setApkUrl(downloadUrl);
                                activity.loadingDialog.setSmallIcon(R.mipmap.ic_launcher);
                                activity.loadingDialog.download();
                            } else {
                                ToastUtils.showShort("存储权限未正常授予");
                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean never) {
                            // never is true when the user blocked the request permanently. In that
                            // case the code sends the user to the app's permission settings
                            // instead of asking again.
                            if (never) {
                                ToastUtils.showShort("存储权限获取失败，请手动授予权限");
                                XXPermissions.gotoPermissionSettings(activity);
                            } else {
                                ToastUtils.showShort("存储权限获取失败！");
                            }
                        }
                    });
        }
        return false;
    }
}
