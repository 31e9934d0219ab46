/*
 * Declares the callbacks for a list of LeaseTruckOrderList items. It also takes a separate untyped
 * single-object result, loading toggles and an error handler.
 */
package app.order.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.order.LeaseTruckOrderList;

public interface LeaseTruckOrderListView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showLeaseTruckOrderList(BaseArrayBean<LeaseTruckOrderList> baseArrayBean);

    void onError(Throwable e);

    void showLeaseTruckOrderResult(BaseObjectBean baseObjectBean);
}
