/*
 * Runs when the countdown is subscribed. It calls hideEmpty only if CountdownPresenter still has a
 * view, and it ignores the Disposable it is handed.
 */
package app.presenter.countdown;

import io.reactivex.functions.Consumer;

/**
 * 倒计时被订阅时通知界面
 */
public class CountdownSubscribeHandler implements Consumer {
    private final CountdownPresenter presenter;

    public CountdownSubscribeHandler(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object disposable) throws Exception {
        // With no view set this callback does nothing, rather than failing.
        if (presenter.view != null) {
            presenter.view.hideEmpty();
        }
    }
}
