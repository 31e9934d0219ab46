/*
 * Success handler bound to a ProfilePresenter. It casts the emitted item to BaseObjectBean. When
 * the presenter's view is non-null, it hides loading and then hands the bean to showRefundDetail,
 * treating the view as a RefundDepositView.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;

import app.mvp.view.record.RefundDepositView;
import io.reactivex.functions.Consumer;

public class OrderDetailSuccessConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public OrderDetailSuccessConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        BaseObjectBean baseObjectBean = (BaseObjectBean) obj;
        RefundDepositView refundDepositView = (RefundDepositView) this.presenter.view;
        // A null view at delivery time drops the bean without any view call.
        if (refundDepositView != null) {
            refundDepositView.hideLoading();
            ((RefundDepositView) this.presenter.view).showRefundDetail(baseObjectBean);
        }
    }
}
