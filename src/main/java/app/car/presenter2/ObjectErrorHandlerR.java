/*
 * Forwards an ObjectPresenter failure to its view's onError after setting the loading state; the
 * final presenter reference fixes which presenter it serves, and a null view means nothing
 * happens.
 */
package app.car.presenter2;

import io.reactivex.functions.Consumer;

public class ObjectErrorHandlerR implements Consumer<Throwable> {

    public final ObjectPresenter presenter;

    public ObjectErrorHandlerR(ObjectPresenter presenter) {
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
