/*
 * Success consumer for a CarOrderPresenter that forwards a BaseObjectBean to the view's
 * showMineStatusUpdate after showLoading, doing nothing if the view is null.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarOrderResultHandler implements Consumer<BaseObjectBean> {
    public final CarOrderPresenter presenter;

    public CarOrderResultHandler(CarOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean orderResult) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showMineStatusUpdate(orderResult);
        }
    }
}
