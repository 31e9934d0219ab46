package presenter.fleet;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * Hands a BaseObjectBean result to showSchedule on the presenter's view.
 */
public class OrderSuccessConsumer implements f_2<Object> {
    public final OrderPresenter presenter;

    public OrderSuccessConsumer(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o) throws Exception {
        // Any result that is not a BaseObjectBean throws ClassCastException here.
        BaseObjectBean baseObjectBean = (BaseObjectBean) o;
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showSchedule(baseObjectBean);
        }
    }
}
