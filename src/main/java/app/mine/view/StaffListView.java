/*
 * Declares the callbacks for staff management: an array of StaffList items and separate untyped
 * results for showStaffResult, deletion and update. It also takes loading toggles and an error
 * handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.StaffList;

public interface StaffListView extends LifecycleProvider {

    void showStaffResult(BaseObjectBean baseObjectBean);

    void showLoading();

    void hideLoading();

    void showStaffList(BaseArrayBean<StaffList> baseArrayBean);

    void showStaffDelete(BaseObjectBean baseObjectBean);

    void onError(Throwable e);
    void showStaffUpdate(BaseObjectBean baseObjectBean);

}
