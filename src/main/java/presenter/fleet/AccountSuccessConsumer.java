package presenter.fleet;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * Hands a BaseObjectBean result to showOrderDetail on the presenter's view.
 */
public class AccountSuccessConsumer implements f_2<Object> {
    public final AccountPresenter presenter;

    public AccountSuccessConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o) throws Exception {
        // Any result that is not a BaseObjectBean throws ClassCastException; null passes the cast.
        BaseObjectBean baseObjectBean = (BaseObjectBean) o;
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showOrderDetail(baseObjectBean);
        }
    }
}
