package app.car.presenter2;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Routes an ObjectPresenter result to showRepairActionResult. presenter.view is read on each call,
 * so a detached view is skipped.
 */
public class ObjectSuccessHandlerR implements Consumer<BaseObjectBean> {

    public final ObjectPresenter presenter;

    public ObjectSuccessHandlerR(ObjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showRepairActionResult(response);
        }
    }
}
