/*
 * Screen callbacks for loading toggles, failures, and two array payloads, TruckPosition and
 * VehicleNum items, each delivered through its own BaseArrayBean callback.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.TruckPosition;
import com.velvador.qlccar.bean.VehicleNum;

import base.ui.LifecycleProvider;

public interface TruckPositionView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showPositions(BaseArrayBean<TruckPosition> bean);

    void showVehicleNums(BaseArrayBean<VehicleNum> bean);

    void onError(Throwable e);
}
