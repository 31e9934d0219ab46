/*
 * Screen callbacks for loading toggles, InvoiceList items in a BaseArrayBean, and failures as a
 * Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.InvoiceList;

import base.ui.LifecycleProvider;

public interface InvoiceListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showInvoices(BaseArrayBean<InvoiceList> bean);

    void onError(Throwable e);
}
