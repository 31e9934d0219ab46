package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * Success callback for MessagePresenter that passes the user info to its view.
 */
public class CarBrandObjectHandler implements f_2<BaseObjectBean> {

    public final MessagePresenter presenter;

    public CarBrandObjectHandler(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseObjectBean userInfoParser) throws Exception {
        // The view is read at call time. A null view means the info is ignored.
        if (presenter.view != null){
            presenter.view.showLoading();
            presenter.view.showUserInfo(userInfoParser);
        }
    }
}
