/*
 * Declares the callbacks for a list of HgcTruckOrderList items. It also takes a separate untyped
 * single-object result, loading toggles and an error handler.
 */
package app.order.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;

public interface HgcTruckOrderListView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showHgcTruckOrderList(BaseArrayBean<HgcTruckOrderList> baseArrayBean);

    void showHgcTruckOrderResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);
}
