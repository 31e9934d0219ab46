/*
 * Success consumer for a CarRecordPresenter that passes each BaseObjectBean to the view's
 * showJoinCompanyMsg after showLoading; with a null view the bean is discarded.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarRecordResultHandler implements Consumer<BaseObjectBean> {
    public final CarRecordPresenter presenter;

    public CarRecordResultHandler(CarRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean companyMsg) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showJoinCompanyMsg(companyMsg);
        }
    }
}
