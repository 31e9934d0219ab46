/*
 * Declares the callbacks for a repair city list screen: loading toggles, an array of RepairCity
 * items, and errors.
 */
package app.repair.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.RepairCity;

public interface RepairCityView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showRepairCityList(BaseArrayBean<RepairCity> baseArrayBean);

    void onError(Throwable e);

}
