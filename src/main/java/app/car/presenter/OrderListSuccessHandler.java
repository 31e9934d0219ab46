/*
 * Success consumer that VehiclePresenter.queryBills subscribes, passing the BaseArrayBean bill
 * reply to the presenter's InvoiceView through showBills.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.InvoiceView;
import io.reactivex.functions.Consumer;

public class OrderListSuccessHandler implements Consumer<BaseArrayBean> {

    /**
     * The handler keeps the presenter rather than the view, so the view current at reply time is
     * used.
     */
    public final VehiclePresenter presenter;

    public OrderListSuccessHandler(VehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseArrayBean response) throws Exception {
        InvoiceView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.showBills(response);
        }
    }
}
