package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.TruckPositionView;
import io.reactivex.functions.Consumer;

/**
 * Success consumer bound to a SubmitPresenter that hands the BaseArrayBean reply to its
 * TruckPositionView through showVehicleNums.
 */
public class SubmitSuccessHandler implements Consumer<BaseArrayBean> {

    public final SubmitPresenter presenter;

    public SubmitSuccessHandler(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseArrayBean response) throws Exception {
        // The view is looked up at delivery time, and if the presenter holds none the reply is
        // dropped without error.
        TruckPositionView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.showVehicleNums(response);
        }
    }
}
