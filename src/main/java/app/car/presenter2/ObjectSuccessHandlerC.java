/*
 * Sends an ObjectPresenter object response to showRepairResult; presenter.view is read at each
 * call, so a view cleared before the response arrives gets no update.
 */
package app.car.presenter2;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class ObjectSuccessHandlerC implements Consumer<BaseObjectBean> {

    public final ObjectPresenter presenter;

    public ObjectSuccessHandlerC(ObjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showRepairResult(response);
        }
    }
}
