/*
 * Reports a failed request for CountdownPresenter. It casts the item to Throwable, hands it to the
 * view's onError, and then calls showLoading, in that order.
 */
package app.presenter.countdown;

import io.reactivex.functions.Consumer;

/**
 * 请求出错的结果处理器
 */
public class CountdownErrorHandler implements Consumer {
    private final CountdownPresenter presenter;

    public CountdownErrorHandler(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // presenter.view is read without a null check, so a view must be set whenever this runs.
        presenter.view.onError((Throwable) throwable);
        presenter.view.showLoading();
    }
}
