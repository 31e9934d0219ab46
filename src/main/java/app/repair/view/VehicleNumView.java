/*
 * Declares the callbacks for a vehicle number list: loading toggles, an array of VehicleNum items,
 * and an error handler.
 */
package app.repair.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.VehicleNum;

public interface VehicleNumView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showVehicleNumList(BaseArrayBean<VehicleNum> baseArrayBean);

    void onError(Throwable e);

}
