/*
 * Screen callbacks for VehicleFiltrate items, a VehicleFiltrateSearchMore object, HGCVehicleList
 * items, loading toggles and failures.
 */
package app.mvp.view.vehicle;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.VehicleFiltrate;
import com.velvador.qlccar.bean.listdetails.VehicleFiltrateSearchMore;
import com.velvador.qlccar.bean.main.HGCVehicleList;

import base.ui.LifecycleProvider;

public interface VehicleFiltrateView extends LifecycleProvider {

    /**
     * This and showFiltrateList share the parameter type BaseArrayBean<VehicleFiltrate>, so an
     * implementer tells the two results apart only by which method is invoked, not by the data.
     */
    void showFiltrates(BaseArrayBean<VehicleFiltrate> bean);

    void showFiltrateSearchMore(BaseObjectBean<VehicleFiltrateSearchMore> bean);

    void showLoading();

    void hideLoading();

    void showHgcVehicleList(BaseArrayBean<HGCVehicleList> bean);

    void onError(Throwable e);

    void showFiltrateList(BaseArrayBean<VehicleFiltrate> bean);


}
