/*
 * Handles the phone permission result for the home fragment: when every requested permission is
 * granted it places a call through StringUtils, and otherwise it shows a failure toast.
 */
package app.car.core.ui.home;

import app.util.StringUtils;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.ui.fragment.HomePageFragment;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class HomePhonePermissionCallback implements OnPermission {
    private final HomePageFragment fragment;

    public HomePhonePermissionCallback(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        if (all) {
            StringUtils.callPhone("400000000");
        } else {
            ToastUtils.showShort("电话权限获取失败！");
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // A quick denial also opens the permission settings for the fragment's activity, so the
        // user can grant phone access by hand.
        if (quick) {
            ToastUtils.showShort("电话权限获取失败，请手动授予权限");
            XXPermissions.gotoPermissionSettings(fragment.getActivity());
        } else {
            ToastUtils.showShort("电话权限获取失败！");
        }
    }
}
