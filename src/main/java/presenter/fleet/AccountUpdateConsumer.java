package presenter.fleet;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * Hands a BaseObjectBean result to showOrderAction, not showOrderDetail, on the view.
 */
public class AccountUpdateConsumer implements f_2<Object> {
    public final AccountPresenter presenter;

    public AccountUpdateConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o) throws Exception {
        // Any result that is not a BaseObjectBean throws ClassCastException; null passes the cast.
        BaseObjectBean baseObjectBean = (BaseObjectBean) o;
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showOrderAction(baseObjectBean);
        }
    }
}
