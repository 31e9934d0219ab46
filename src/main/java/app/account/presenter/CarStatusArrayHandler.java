/*
 * Success consumer for a CarStatusPresenter. A BaseArrayBean is passed to the view's
 * showPictureList after showLoading, and nothing is called while the view is null.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import io.reactivex.functions.Consumer;

public class CarStatusArrayHandler implements Consumer<BaseArrayBean> {
    public final CarStatusPresenter presenter;

    public CarStatusArrayHandler(CarStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseArrayBean authListParser) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showPictureList(authListParser);
        }
    }
}
