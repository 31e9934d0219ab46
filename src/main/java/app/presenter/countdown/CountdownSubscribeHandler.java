package app.presenter.countdown;

import g.a.c0.f_2;

/**
 * 倒计时被订阅时通知界面
 */
class CountdownSubscribeHandler implements f_2 {
    private final CountdownPresenter presenter;

    CountdownSubscribeHandler(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs on subscription and hides the empty state that onComplete later shows again.
     */
    @Override
    public void a(Object disposable) throws Exception {
        if (presenter.view != null) {
            presenter.view.hideEmpty();
        }
    }
}
