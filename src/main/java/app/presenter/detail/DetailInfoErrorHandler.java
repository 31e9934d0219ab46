/*
 * Package-private error callback used by DetailPresenter.fetchData. While the presenter's view is
 * set, it calls showLoading and then onError with the item cast to Throwable.
 */
package app.presenter.detail;

import io.reactivex.functions.Consumer;

/**
 * 通用异步任务出错的结果处理器
 */
class DetailInfoErrorHandler implements Consumer {
    private final DetailPresenter presenter;

    DetailInfoErrorHandler(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) throws Exception {

        // With no view present the Throwable is dropped, and no cast takes place.
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.onError((Throwable) throwable);
        }
    }
}
