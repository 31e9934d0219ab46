/*
 * Error consumer holding a CarDetailPresenter that casts the failure to Throwable and, while that
 * presenter's view is set, calls showLoading and then onError.
 */
package app.account.presenter;

import app.mine.view.ElectronicContractDetailView;

public class OrderUpdateErrorHandler implements io.reactivex.functions.Consumer {
        public final CarDetailPresenter presenter;
        public OrderUpdateErrorHandler(CarDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(Object o) throws Exception {//这里是异常的数据
            Throwable e = (Throwable)o;
            // A null view leaves no screen to update, so the error is dropped.
            if (presenter.view != null) {
                ((ElectronicContractDetailView) presenter.view).showLoading();
                presenter.view.onError(e);
            }
        }

}
