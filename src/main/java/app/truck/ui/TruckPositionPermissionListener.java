/*
 * Reacts to the location permission request on the truck position screen. When every permission is
 * granted it starts locating; otherwise it shows a failure toast, and a permanent denial also
 * opens the permission settings page.
 */
package app.truck.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.truckManger.MapTruckPositionActivity;

import java.util.List;

public class TruckPositionPermissionListener implements OnPermission {

    public final MapTruckPositionActivity activity;

    public TruckPositionPermissionListener(MapTruckPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean isAll) {
        if (isAll) {
            // A partial grant never starts locating; it only shows the toast below.
            MapTruckPositionActivity.startLocating(activity);
        } else {
            ToastUtils.showShort("定位权限获取失败！");
        }
    }

    @Override
    public void noPermission(List<String> permissions, boolean quick) {
        if (quick) {
            ToastUtils.showShort("定位权限获取失败，请手动授予权限");
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.gotoPermissionSettings(activity);
        } else {
            ToastUtils.showShort("定位权限获取失败！");
        }
    }
}
