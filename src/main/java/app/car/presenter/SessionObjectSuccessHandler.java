package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.AccidentDetailView;
import io.reactivex.functions.Consumer;

/**
 * Success consumer bound to a SessionPresenter that hands a BaseObjectBean reply to its
 * AccidentDetailView through showAccidentDetail.
 */
public class SessionObjectSuccessHandler implements Consumer<BaseObjectBean> {

    /**
     * The handler holds the presenter rather than the view, so the reply reaches the view held at
     * delivery time, or nothing if none.
     */
    public final SessionPresenter presenter;

    public SessionObjectSuccessHandler(SessionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        AccidentDetailView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.showAccidentDetail(response);
        }
    }
}
