/*
 * Success consumer for a CarSearchPresenter that forwards a BaseObjectBean to the view's
 * showStaffResult after showLoading; when the view is null the result is not delivered.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarSearchResultHandler implements Consumer<BaseObjectBean> {
    public final CarSearchPresenter presenter;

    public CarSearchResultHandler(CarSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean staffResult) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showStaffResult(staffResult);
        }
    }
}
