package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.InvoiceView;
import io.reactivex.functions.Consumer;

/**
 * Success consumer that VehiclePresenter.loadUserInfo subscribes, handing the BaseObjectBean reply
 * to the presenter's InvoiceView through showUserInfo.
 */
public class VehicleUpdateHandler implements Consumer<BaseObjectBean> {

    public final VehiclePresenter presenter;

    public VehicleUpdateHandler(VehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        // The view is looked up through the presenter when the reply arrives, and with none held
        // nothing is shown.
        InvoiceView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.showUserInfo(response);
        }
    }
}
