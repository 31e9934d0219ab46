/*
 * Success consumer for a CarOrderPresenter. Each BaseObjectBean reaches the view's
 * showMineUpdateResult after showLoading, and is ignored when the presenter currently has a null
 * view.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarOrderObjectHandler implements Consumer<BaseObjectBean> {
    public final CarOrderPresenter presenter;

    public CarOrderObjectHandler(CarOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean mineUpdate) throws Exception {
        if (presenter.view != null){
            presenter.view.showLoading();
            presenter.view.showMineUpdateResult(mineUpdate);
        }
    }
}
