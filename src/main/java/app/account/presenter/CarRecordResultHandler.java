package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * Success callback for CarRecordPresenter that passes the company message to its view.
 */
public class CarRecordResultHandler implements f_2<BaseObjectBean> {
    public final CarRecordPresenter presenter;

    public CarRecordResultHandler(CarRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseObjectBean companyMsg) throws Exception {
        // The view is read at call time. A null view means the message is ignored.
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showJoinCompanyMsg(companyMsg);
        }
    }
}
