/*
 * Success consumer tied to a BindingPresenter. A BaseArrayBean result is passed to the view's
 * showDefaultAddressList after showLoading, and is skipped entirely when the presenter's view is
 * null.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import io.reactivex.functions.Consumer;

public class CarFavoriteArrayHandler implements Consumer<BaseArrayBean> {
    public final BindingPresenter presenter;

    public CarFavoriteArrayHandler(BindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseArrayBean defaultAddressListParser) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showDefaultAddressList(defaultAddressListParser);
        }
    }
}
