/*
 * Screen callbacks for loading toggles, OilOrderList items in a BaseArrayBean, and failures as a
 * Throwable.
 */
package app.mvp.view.oil;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.OilOrderList;

import base.ui.LifecycleProvider;

public interface OilOrderListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showOrders(BaseArrayBean<OilOrderList> bean);

    void onError(Throwable e);
}
