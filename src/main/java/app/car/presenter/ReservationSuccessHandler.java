package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.UserInfoView;
import io.reactivex.functions.Consumer;

/**
 * Success consumer bound to a ReservationPresenter that hands a BaseObjectBean reply to its
 * UserInfoView through showUserAction.
 */
public class ReservationSuccessHandler implements Consumer<BaseObjectBean> {

    public final ReservationPresenter presenter;

    public ReservationSuccessHandler(ReservationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        // The view is fetched from the presenter on delivery, and if the presenter holds none, the
        // reply is silently dropped.
        UserInfoView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.showUserAction(response);
        }
    }
}
