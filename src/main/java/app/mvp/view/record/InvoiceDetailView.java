/*
 * Screen callbacks for loading toggles, an InvoiceDetail wrapped in a BaseObjectBean, and failures
 * reported as a Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.InvoiceDetail;

import base.ui.LifecycleProvider;

public interface InvoiceDetailView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showInvoiceDetail(BaseObjectBean<InvoiceDetail> bean);

    void onError(Throwable e);
}
