package app.presenter.countdown;

import g.a.c0.f_2;

/**
 * 请求出错的结果处理器
 */
class CountdownFailureHandler implements f_2 {
    private final CountdownPresenter presenter;

    CountdownFailureHandler(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Calls onError, then showLoading. presenter.view must be non-null when this runs.
     */
    @Override
    public void a(Object throwable) throws Exception {
        presenter.view.onError((Throwable) throwable);
        presenter.view.showLoading();
    }
}
