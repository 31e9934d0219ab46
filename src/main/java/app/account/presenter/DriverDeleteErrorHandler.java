/*
 * Error consumer for a BindingPresenter request that casts the failure to Throwable and, while the
 * presenter's view is set, calls showLoading and then onError.
 */
package app.account.presenter;

import app.mine.view.GetAddressView;

public class DriverDeleteErrorHandler implements io.reactivex.functions.Consumer  {
    public final BindingPresenter presenter;
    public DriverDeleteErrorHandler(BindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里是异常的数据
        Throwable e = (Throwable)o;
        // A null view leaves no screen to update, so the error is dropped.
        if (presenter.view != null) {
            ((GetAddressView) presenter.view).showLoading();
            presenter.view.onError(e);
        }
    }
}
