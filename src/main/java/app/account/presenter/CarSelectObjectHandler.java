/*
 * Success consumer for a CarSelectPresenter that hands each BaseObjectBean to the view's
 * showElectronicContractResult after showLoading, skipping both calls when the view is null.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarSelectObjectHandler implements Consumer<BaseObjectBean> {
    public final CarSelectPresenter presenter;

    public CarSelectObjectHandler(CarSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean router) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showElectronicContractResult(router);
        }
    }
}
