/*
 * Handles the storage permission result for the home fragment: a full grant starts the fragment's
 * customer service, and a partial grant or plain denial shows a failure toast.
 */
package app.car.core.ui.home;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.fragment.HomePageFragment;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class HomeStoragePermissionCallback implements OnPermission {
    private final HomePageFragment fragment;

    public HomeStoragePermissionCallback(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        if (all) {
            fragment.startCustomerService();
        } else {
            ToastUtils.showShort("存储权限获取失败！");
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // When quick is set, the toast asks for a manual grant and the permission settings screen
        // opens for the fragment's activity.
        if (quick) {
            ToastUtils.showShort("存储权限获取失败，请手动授予权限");
            XXPermissions.gotoPermissionSettings(fragment.getActivity());
        } else {
            ToastUtils.showShort("存储权限获取失败！");
        }
    }
}
