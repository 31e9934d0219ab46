/*
 * Success consumer for a CarSearchPresenter. Each BaseObjectBean goes to the view's
 * showStaffDelete after showLoading, and is dropped whenever the presenter's view is null.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarSearchObjectHandler implements Consumer<BaseObjectBean> {
    public final CarSearchPresenter presenter;

    public CarSearchObjectHandler(CarSearchPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void accept(BaseObjectBean staffDelete) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showStaffDelete(staffDelete);
        }
    }

}
