/*
 * Screen callbacks for loading toggles, ShopList items in a BaseArrayBean, and failures as a
 * Throwable.
 */
package app.mvp.view.oil;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.city.ShopList;

import base.ui.LifecycleProvider;

public interface ShopListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showShops(BaseArrayBean<ShopList> bean);

    void onError(Throwable e);
}
