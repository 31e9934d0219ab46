/*
 * Success callback bound to an AccountPresenter that casts each emitted item to BaseObjectBean,
 * then, if the view is non-null, hides loading and passes the bean to showOrderAction.
 */
package presenter.fleet;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class AccountUpdateConsumer implements Consumer<Object> {
    public final AccountPresenter presenter;

    public AccountUpdateConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The cast runs before the view check, so an item of another type throws
        // ClassCastException even when no view is set.
        BaseObjectBean baseObjectBean = (BaseObjectBean) o;
        if (presenter.view != null) {
            presenter.view.hideLoading();
            presenter.view.showOrderAction(baseObjectBean);
        }
    }
}
