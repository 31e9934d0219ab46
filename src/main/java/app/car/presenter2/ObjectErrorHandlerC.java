/*
 * Error callback tied to one ObjectPresenter; it reads the presenter's view on each call and, if
 * it is present, sets the loading state and then reports the Throwable through onError.
 */
package app.car.presenter2;

import io.reactivex.functions.Consumer;

public class ObjectErrorHandlerC implements Consumer<Throwable> {

    public final ObjectPresenter presenter;

    public ObjectErrorHandlerC(ObjectPresenter presenter) {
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
