/*
 * Success handler paired with ShopDetailErrorConsumer in ShopDetailPresenter.loadCategories. It
 * casts the item to BaseObjectBean and, if the view is set, calls showLoading and then
 * showInvoiceDetail, the same order as the error path.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.InvoiceDetailView;
import io.reactivex.functions.Consumer;

public class ShopDetailSuccessConsumer implements Consumer {
    public final ShopDetailPresenter presenter;

    public ShopDetailSuccessConsumer(ShopDetailPresenter shopDetailPresenter) {
        this.presenter = shopDetailPresenter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BaseObjectBean baseObjectBean = (BaseObjectBean) obj;
        InvoiceDetailView invoiceDetailView = (InvoiceDetailView) this.presenter.view;
        // A null view at delivery time drops the invoice without any view call.
        if (invoiceDetailView != null) {
            invoiceDetailView.showLoading();
            ((InvoiceDetailView) this.presenter.view).showInvoiceDetail(baseObjectBean);
        }
    }
}
