/*
 * Declares the callbacks for a list of BillHgcOrderList items. It also takes a separate untyped
 * single-object result, loading toggles and an error handler.
 */
package app.order.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.bill.BillHgcOrderList;

public interface BillHgcOrderListView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showBillHgcOrderList(BaseArrayBean<BillHgcOrderList> baseArrayBean);

    void showBillHgcOrderResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);
}
