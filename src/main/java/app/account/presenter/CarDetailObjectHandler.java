/*
 * Success consumer bound to a CarDetailPresenter. Each BaseObjectBean is handed to the view's
 * showElectronicContractStatus after showLoading; with a null view the bean is discarded.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarDetailObjectHandler implements Consumer<BaseObjectBean> {
    public final CarDetailPresenter presenter;

    public CarDetailObjectHandler(CarDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean contractParser) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showElectronicContractStatus(contractParser);
        }
    }
}
