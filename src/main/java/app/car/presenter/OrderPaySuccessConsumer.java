/*
 * Success handler bound to a ProfilePresenter for a refund action result. It casts the item to
 * BaseObjectBean. If the presenter's view is set, it hides loading on that view as a
 * RefundDepositView and then calls showRefundAction with the bean.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.RefundDepositView;
import io.reactivex.functions.Consumer;

public class OrderPaySuccessConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public OrderPaySuccessConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An item that is not a BaseObjectBean fails this cast with a ClassCastException before
        // the view is touched.
        BaseObjectBean baseObjectBean = (BaseObjectBean) obj;
        RefundDepositView refundDepositView = (RefundDepositView) this.presenter.view;
        if (refundDepositView != null) {
            refundDepositView.hideLoading();
            ((RefundDepositView) this.presenter.view).showRefundAction(baseObjectBean);
        }
    }
}
