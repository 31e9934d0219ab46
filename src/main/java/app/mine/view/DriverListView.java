/*
 * Declares the callbacks for a driver list screen: show and hide loading, an array of DriverList
 * items, and errors.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.DriverList;

public interface DriverListView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showDriverList(BaseArrayBean<DriverList> baseArrayBean);

    void onError(Throwable e);

}
