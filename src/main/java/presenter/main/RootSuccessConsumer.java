/*
 * Success callback for RootPresenter.appUpdate: it casts the reply to BaseObjectBean and, if the
 * view is non-null, calls showLoading and passes the bean to showAppUpdate.
 */
package presenter.main;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class RootSuccessConsumer implements Consumer<Object> {
    public final RootPresenter presenter;

    public RootSuccessConsumer(RootPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        BaseObjectBean baseObjectBean = (BaseObjectBean) o;
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showAppUpdate(baseObjectBean);
        }
    }
}
