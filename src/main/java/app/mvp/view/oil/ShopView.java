/*
 * Screen callbacks for several payloads: VehicleList and HGCVehicleList items in BaseArrayBeans,
 * UserInfo and ShopMsg in BaseObjectBeans, plus loading toggles and failures.
 */
package app.mvp.view.oil;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.main.HGCVehicleList;
import com.velvador.qlccar.bean.main.ShopMsg;
import com.velvador.qlccar.bean.main.VehicleList;
import com.velvador.qlccar.bean.mine.UserInfo;

import base.ui.LifecycleProvider;

public interface ShopView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showVehicleList(BaseArrayBean<VehicleList> bean);

    void showUserInfo(BaseObjectBean<UserInfo> bean);

    /**
     * A separate callback from showVehicleList because the item type differs, HGCVehicleList
     * rather than VehicleList.
     */
    void showHgcVehicleList(BaseArrayBean<HGCVehicleList> bean);

    void onError(Throwable e);

    void showShopMsg(BaseObjectBean<ShopMsg> bean);
}
