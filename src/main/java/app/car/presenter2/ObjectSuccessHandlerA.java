/*
 * Success callback for ObjectPresenter that passes the object response to showRepairStatusResult
 * after setting the loading state, doing nothing when the presenter's view is null at call time.
 */
package app.car.presenter2;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class ObjectSuccessHandlerA implements Consumer<BaseObjectBean> {

    public final ObjectPresenter presenter;

    public ObjectSuccessHandlerA(ObjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showRepairStatusResult(response);
        }
    }
}
