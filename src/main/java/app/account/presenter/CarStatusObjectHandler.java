package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * Success callback for CarStatusPresenter that passes the upload result to its view.
 */
public class CarStatusObjectHandler implements f_2<BaseObjectBean> {
    public final CarStatusPresenter presenter;

    public CarStatusObjectHandler(CarStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseObjectBean carIdentifyParser) throws Exception {
        // The view is read at call time. A null view means the result is ignored.
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showPictureUploadResult(carIdentifyParser);
        }
    }
}
