/*
 * Reports a failed request for CountdownPresenter by casting the item to Throwable, passing it to
 * the view's onError, and then calling showLoading.
 */
package app.presenter.countdown;

import io.reactivex.functions.Consumer;

/**
 * 请求出错的结果处理器
 */
public class CountdownFailureHandler implements Consumer {
    private final CountdownPresenter presenter;

    public CountdownFailureHandler(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // presenter.view is read directly, so the view has to be set when this callback fires.
        presenter.view.onError((Throwable) throwable);
        presenter.view.showLoading();
    }
}
