/*
 * Success consumer that ReviewPresenter.getDepositDetail subscribes, handing the BaseObjectBean
 * reply to the presenter's DepositDetailView through showDepositDetail.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.DepositDetailView;
import io.reactivex.functions.Consumer;

public class ReviewSuccessHandler implements Consumer<BaseObjectBean> {

    public final ReviewPresenter presenter;

    public ReviewSuccessHandler(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        // The view current at reply time is used, and if the presenter holds none the reply is
        // dropped.
        DepositDetailView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.showDepositDetail(response);
        }
    }
}
