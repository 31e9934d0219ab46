/*
 * Screen callbacks for loading toggles, an HgcOrderDetail in a typed BaseObjectBean, a second
 * untyped BaseObjectBean result, and failures as a Throwable.
 */
package app.mvp.view.detail;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.HgcOrderDetail;

import base.ui.LifecycleProvider;

public interface HgcOrderDetailView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showOrderDetail(BaseObjectBean<HgcOrderDetail> bean);

    void showOrderAction(BaseObjectBean bean);

    void onError(Throwable e);
}
