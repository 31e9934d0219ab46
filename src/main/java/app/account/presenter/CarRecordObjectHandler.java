/*
 * Success consumer for a CarRecordPresenter. A BaseObjectBean goes to the view's
 * showJoinCompanyResult after showLoading, and no view call happens while the view is null.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarRecordObjectHandler implements Consumer<BaseObjectBean> {
    public final CarRecordPresenter presenter;

    public CarRecordObjectHandler(CarRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean companyResult) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showJoinCompanyResult(companyResult);
        }
    }
}
