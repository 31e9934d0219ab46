/*
 * Screen callbacks for loading toggles, InvoiceChooseBillList items in a BaseArrayBean, and
 * failures reported as a Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.InvoiceChooseBillList;

import base.ui.LifecycleProvider;

public interface InvoiceBillListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showBills(BaseArrayBean<InvoiceChooseBillList> bean);

    void onError(Throwable e);
}
