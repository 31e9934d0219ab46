/*
 * Success consumer for a BindingPresenter that routes a BaseArrayBean to the view's
 * showReceiveAddressList, calling showLoading first; the bean is dropped if no view is set.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import io.reactivex.functions.Consumer;

public class CarFavoriteListHandler implements Consumer<BaseArrayBean> {
    public final BindingPresenter presenter;

    public CarFavoriteListHandler(BindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseArrayBean addressListParser) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showReceiveAddressList(addressListParser);
        }
    }
}
