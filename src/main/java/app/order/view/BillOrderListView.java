/*
 * Declares the callbacks for a list of BillOrderList items, with a separate untyped single-object
 * result, loading toggles and an error handler.
 */
package app.order.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.bill.BillOrderList;

public interface BillOrderListView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showBillOrderList(BaseArrayBean<BillOrderList> baseArrayBean);

    void showBillOrderResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);
}
