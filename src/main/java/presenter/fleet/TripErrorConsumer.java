package presenter.fleet;

import g.a.c0.f_2;

/**
 * Forwards the throwable to onError; nothing happens when the view is null.
 */
public class TripErrorConsumer implements f_2<Throwable> {
    public final TripPresenter presenter;

    public TripErrorConsumer(TripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable throwable) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.onError(throwable);
        }
    }
}
