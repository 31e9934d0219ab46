/*
 * Handles the storage permission result for the company auth activity. When every requested
 * permission is granted it calls saveHitImage; otherwise it shows a toast, and for a quick denial
 * it also opens the permission settings page.
 */
package app.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.CompanyAuthWebViewActivity;

import java.util.List;

public class CompanyAuthStoragePermissionListener implements OnPermission {
  public final CompanyAuthWebViewActivity activity;

  public CompanyAuthStoragePermissionListener(CompanyAuthWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void hasPermission(List<String> granted, boolean isAll) {
    // A partial grant is treated as failure here, so saveHitImage runs only when all permissions
    // are held.
    if (isAll) {
      activity.saveHitImage();
    } else {
      ToastUtils.showShort("获取存储权限成功，部分权限未正常授予");
    }
  }

  @Override
  public void noPermission(List<String> denied, boolean quick) {
    if (quick) {
      ToastUtils.showShort("获取存储权限失败，请手动授予权限");
      XXPermissions.gotoPermissionSettings(activity);
    } else {
      ToastUtils.showShort("获取存储权限失败");
    }
  }
}
