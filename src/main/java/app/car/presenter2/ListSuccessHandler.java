/*
 * Success callback for ListPresenter that hides loading and shows the array through
 * showVehicleNumList, checking presenter.view at call time so nothing happens once it is null.
 */
package app.car.presenter2;

import com.velvador.qlccar.bean.BaseArrayBean;
import io.reactivex.functions.Consumer;

public class ListSuccessHandler implements Consumer<BaseArrayBean> {

    public final ListPresenter presenter;

    public ListSuccessHandler(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseArrayBean response) throws Exception {
        if (presenter.view != null) {
            presenter.view.hideLoading();
            presenter.view.showVehicleNumList(response);
        }
    }
}
