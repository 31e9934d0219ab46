/*
 * Error consumer for a CertificatePresenter request that casts the failure to Throwable and, while
 * the presenter's view is set, calls showLoading and then onError.
 */
package app.account.presenter;

import app.mine.view.MyAddressDetailView;

public class CertificateUpdateErrorHandler implements io.reactivex.functions.Consumer{
    public final CertificatePresenter presenter;
    public CertificateUpdateErrorHandler(CertificatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里是异常的数据
        Throwable e = (Throwable)o;
        // A null view leaves no screen to update, so the error is dropped.
        if (presenter.view != null) {
            ((MyAddressDetailView) presenter.view).showLoading();
            presenter.view.onError(e);
        }
    }
}
