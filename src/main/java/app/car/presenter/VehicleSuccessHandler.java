package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.InvoiceView;
import io.reactivex.functions.Consumer;

/**
 * Success consumer that VehiclePresenter.submitInvoice subscribes, handing the BaseObjectBean
 * reply to the presenter's InvoiceView through showInvoiceAction.
 */
public class VehicleSuccessHandler implements Consumer<BaseObjectBean> {

    public final VehiclePresenter presenter;

    public VehicleSuccessHandler(VehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        // The view held at delivery time receives the reply, and if there is none the reply is
        // dropped without error.
        InvoiceView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.showInvoiceAction(response);
        }
    }
}
