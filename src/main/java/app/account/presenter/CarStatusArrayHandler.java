package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import g.a.c0.f_2;

/**
 * Success callback for CarStatusPresenter that passes the picture list to its view.
 */
public class CarStatusArrayHandler implements f_2<BaseArrayBean> {
    public final CarStatusPresenter presenter;

    public CarStatusArrayHandler(CarStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseArrayBean authListParser) throws Exception {
        // The view is read at call time. A null view means the list is ignored.
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showPictureList(authListParser);
        }
    }
}
