/*
 * Success consumer for an AccountPresenter request that casts the item to BaseObjectBean and,
 * while a view is set, calls showLoading and then showMineGrantResult.
 */
package app.account.presenter;

import app.mine.view.MineActionView;
import com.velvador.qlccar.bean.BaseObjectBean;

public class AccountSaveHandler implements io.reactivex.functions.Consumer {
    public final AccountPresenter presenter;
    public AccountSaveHandler(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里是成功
        // This cast throws ClassCastException if the stream emits any other type.
        BaseObjectBean bean = (BaseObjectBean)o;
        if (presenter.view != null) {
            ((MineActionView) presenter.view).showLoading();
            presenter.view.showMineGrantResult(bean);
        }
    }

}
