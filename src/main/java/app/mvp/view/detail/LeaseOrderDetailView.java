/*
 * Screen callbacks for loading toggles, a LeaseOrderDetail in a typed BaseObjectBean, a separate
 * untyped BaseObjectBean result, and failures.
 */
package app.mvp.view.detail;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.LeaseOrderDetail;

import base.ui.LifecycleProvider;

public interface LeaseOrderDetailView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showOrderDetail(BaseObjectBean<LeaseOrderDetail> bean);

    void showOrderAction(BaseObjectBean bean);

    void onError(Throwable e);
}
