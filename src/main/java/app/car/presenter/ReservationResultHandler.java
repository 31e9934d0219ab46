package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.UserInfoView;
import io.reactivex.functions.Consumer;

/**
 * Success consumer bound to a ReservationPresenter that hands a BaseObjectBean reply to its
 * UserInfoView through showUserInfo.
 */
public class ReservationResultHandler implements Consumer<BaseObjectBean> {

    /**
     * Keeping the presenter, not the view, means the reply goes to whichever view the presenter
     * holds when it arrives.
     */
    public final ReservationPresenter presenter;

    public ReservationResultHandler(ReservationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        UserInfoView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.showUserInfo(response);
        }
    }
}
