package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import g.a.c0.f_2;

/**
 * Success callback for BindingPresenter that passes the receive address list to its view.
 */
public class CarFavoriteListHandler implements f_2<BaseArrayBean> {
    public final BindingPresenter presenter;

    public CarFavoriteListHandler(BindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseArrayBean addressListParser) throws Exception {
        // The view is read at call time. A null view means the list is ignored.
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showReceiveAddressList(addressListParser);
        }
    }
}
