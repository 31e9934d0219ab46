package presenter.main;

import g.a.c0.f_2;

/**
 * Forwards the throwable to onError; nothing happens when the view is null.
 */
public class RootErrorConsumer implements f_2<Throwable> {
    public final RootPresenter presenter;

    public RootErrorConsumer(RootPresenter presenter) {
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
