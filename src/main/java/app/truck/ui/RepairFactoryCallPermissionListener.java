/*
 * Handles the answer to a phone permission request for one repair factory. With every requested
 * permission granted it calls the factory's contact number, and otherwise it shows a short failure
 * toast; a permanent refusal also opens the app's permission settings page.
 */
package app.truck.ui;

import app.util.StringUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.bean.RepairFactoryList;
import com.velvador.qlccar.ui.truckManger.RepairFactoryListActivity;

import java.util.List;

public class RepairFactoryCallPermissionListener implements OnPermission {

    public final RepairFactoryListActivity activity;
    public final RepairFactoryList factory;

    public RepairFactoryCallPermissionListener(RepairFactoryListActivity activity, RepairFactoryList factory) {
        this.activity = activity;
        this.factory = factory;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean isAll) {
        // A partial grant, where isAll is false, is treated like a refusal, so a call is placed
        // only with every requested permission.
        if (isAll) {
            // When StringUtils.isEmpty is true for the number, only a message is shown and
            // callPhone is never called.
            if (!StringUtils.isEmpty(factory.getContactsPhone()))
                StringUtils.callPhone(factory.getContactsPhone());
            else
                ToastUtils.showShort("电话号码为空！");
        } else {
            ToastUtils.showShort("电话权限获取失败！");
        }
    }

    @Override
    public void noPermission(List<String> permissions, boolean quick) {
        if (quick) {
            ToastUtils.showShort("电话权限获取失败，请手动授予权限");
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.gotoPermissionSettings(activity);
        } else {
            ToastUtils.showShort("电话权限获取失败！");
        }
    }
}
