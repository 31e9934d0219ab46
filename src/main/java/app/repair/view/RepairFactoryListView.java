/*
 * Declares the callbacks for a repair factory list screen: loading toggles, an array of
 * RepairFactoryList items, and an error handler.
 */
package app.repair.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.RepairFactoryList;

public interface RepairFactoryListView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showRepairFactoryList(BaseArrayBean<RepairFactoryList> baseArrayBean);

    void onError(Throwable e);

}
