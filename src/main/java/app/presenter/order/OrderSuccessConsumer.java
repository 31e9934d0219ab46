/*
 * Success handler bound to an OrderPresenter. It casts the emitted item to BaseObjectBean and, if
 * the presenter's view is non-null, hides loading and then passes the bean to
 * showBillHgcOrderResult.
 */
package app.presenter.order;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.order.view.BillHgcOrderListView;
import io.reactivex.functions.Consumer;

public class OrderSuccessConsumer implements Consumer {
    public final OrderPresenter presenter;

    public OrderSuccessConsumer(OrderPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An item that is not a BaseObjectBean fails this cast with a ClassCastException before
        // the view is read.
        BaseObjectBean baseObjectBean = (BaseObjectBean) obj;
        BillHgcOrderListView billHgcOrderListView = this.presenter.view;
        if (billHgcOrderListView != null) {
            ((BillHgcOrderListView) billHgcOrderListView).hideLoading();
            ((BillHgcOrderListView) this.presenter.view).showBillHgcOrderResult(baseObjectBean);
        }
    }
}
