/*
 * Success consumer for a CarSearchPresenter. A non-null view gets showLoading and then
 * showStaffUpdate with the BaseObjectBean; a null view receives nothing.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarSearchValueHandler implements Consumer<BaseObjectBean> {
    public final CarSearchPresenter presenter;

    public CarSearchValueHandler(CarSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean staffUpdate) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showStaffUpdate(staffUpdate);
        }
    }
}
