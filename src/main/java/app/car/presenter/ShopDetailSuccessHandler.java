package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.ViolationDetailView;
import io.reactivex.functions.Consumer;

/**
 * Success consumer bound to a ProfilePresenter2 that calls hideLoading on its ViolationDetailView
 * and then hands the BaseObjectBean reply to showViolationPayment.
 */
public class ShopDetailSuccessHandler implements Consumer<BaseObjectBean> {

    public final ProfilePresenter2 presenter;

    public ShopDetailSuccessHandler(ProfilePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        // Looking the view up through the presenter at delivery means a reply arriving with no
        // view held is dropped.
        ViolationDetailView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            presenter.view.showViolationPayment(response);
        }
    }
}
