package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import g.a.c0.f_2;

/**
 * Success callback for BindingPresenter that passes the default address list to its view.
 */
public class CarFavoriteArrayHandler implements f_2<BaseArrayBean> {
    public final BindingPresenter presenter;

    public CarFavoriteArrayHandler(BindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseArrayBean defaultAddressListParser) throws Exception {
        // presenter.view is read when the callback runs. A null view means the list is ignored.
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showDefaultAddressList(defaultAddressListParser);
        }
    }
}
