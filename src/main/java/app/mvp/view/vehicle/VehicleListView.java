/*
 * Screen callbacks for loading toggles, VehicleList items in a BaseArrayBean, and failures
 * reported as a Throwable.
 */
package app.mvp.view.vehicle;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.main.VehicleList;

import base.ui.LifecycleProvider;

public interface VehicleListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showVehicleList(BaseArrayBean<VehicleList> bean);

    void onError(Throwable e);
}
