package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.InvoiceBillListView;
import io.reactivex.functions.Consumer;

/**
 * Success consumer bound to a ShopListPresenter that hands the BaseArrayBean reply to its
 * InvoiceBillListView through showBills.
 */
public class ShopListSuccessHandler implements Consumer<BaseArrayBean> {

    public final ShopListPresenter presenter;

    public ShopListSuccessHandler(ShopListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseArrayBean response) throws Exception {
        // The view is looked up at delivery time, and with no view held the reply is dropped
        // without error.
        InvoiceBillListView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.showBills(response);
        }
    }
}
