/*
 * Observer for the countdown. Each Long tick is passed to the view's showCountdown, and completion
 * calls showEmpty, the counterpart of the hideEmpty call made on subscribe. Both steps happen only
 * while presenter.view is set.
 */
package app.presenter.countdown;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * 倒计时任务订阅器
 */
public class CountdownSubscriber implements Observer {
    private final CountdownPresenter presenter;

    public CountdownSubscriber(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        // A non-Long item throws ClassCastException here, before the view check.
        Long tick = (Long) value;
        if (presenter.view != null) {
            presenter.view.showCountdown(tick);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        // showEmpty runs once, when the source completes, and only if a view is still present.
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
