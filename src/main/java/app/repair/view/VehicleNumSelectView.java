/*
 * Declares the callbacks for a vehicle number picker that gets the same VehicleNum array type as
 * VehicleNumView, with loading toggles and errors.
 */
package app.repair.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.VehicleNum;

public interface VehicleNumSelectView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showVehicleNumSelectList(BaseArrayBean<VehicleNum> baseArrayBean);

    void onError(Throwable e);

}
