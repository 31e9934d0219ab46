/*
 * Error callback bound to a ReportPresenter: if the presenter's view is non-null, it calls
 * showLoading, then passes the throwable to onError.
 */
package presenter.fleet;

import io.reactivex.functions.Consumer;

public class ReportDeleteFailureConsumer implements Consumer<Throwable> {
    public final ReportPresenter presenter;

    public ReportDeleteFailureConsumer(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.onError(throwable);
        }
    }
}
