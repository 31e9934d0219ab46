package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * Success callback for CarSearchPresenter that passes the delete result to its view.
 */
public class CarSearchObjectHandler implements f_2<BaseObjectBean> {
    public final CarSearchPresenter presenter;

    public CarSearchObjectHandler(CarSearchPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void a(BaseObjectBean staffDelete) throws Exception {
        // The view is read at call time. A null view means the result is ignored.
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showStaffDelete(staffDelete);
        }
    }

}
