/*
 * Error handler bound to a ProfilePresenter. It takes the Throwable from an Rx stream. If the
 * presenter's view is non-null at that moment, it treats the view as a RefundDepositView, hides
 * loading and passes the error to onError.
 */
package app.car.presenter;

import app.mvp.view.record.RefundDepositView;
import io.reactivex.functions.Consumer;

public class OrderDetailErrorConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public OrderDetailErrorConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        // The view is read from the presenter when the error arrives, not when this handler is
        // built, so a null view makes this a no-op.
        RefundDepositView refundDepositView = (RefundDepositView) this.presenter.view;
        if (refundDepositView != null) {
            refundDepositView.hideLoading();
            ((RefundDepositView) this.presenter.view).onError(th);
        }
    }
}
