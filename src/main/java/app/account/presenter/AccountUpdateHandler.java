/*
 * Success consumer for an AccountPresenter request that casts the item to BaseObjectBean and,
 * while a view is set, calls showLoading and then showMineResult.
 */
package app.account.presenter;

import app.mine.view.MineActionView;
import com.velvador.qlccar.bean.BaseObjectBean;

public class AccountUpdateHandler implements io.reactivex.functions.Consumer {
    public final AccountPresenter presenter;
    public AccountUpdateHandler(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        // This cast throws ClassCastException if the stream emits any other type.
        BaseObjectBean bean = (BaseObjectBean)o;
        if (presenter.view != null) {
            ((MineActionView) presenter.view).showLoading();
            presenter.view.showMineResult(bean);
        }
    }
}
