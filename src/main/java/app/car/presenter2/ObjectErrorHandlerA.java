/*
 * Error callback for ObjectPresenter that sets the loading state and forwards the failure to
 * onError, checking presenter.view on each call so a null view is skipped.
 */
package app.car.presenter2;

import io.reactivex.functions.Consumer;

public class ObjectErrorHandlerA implements Consumer<Throwable> {

    public final ObjectPresenter presenter;

    public ObjectErrorHandlerA(ObjectPresenter presenter) {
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
