/*
 * Package-private error callback used by ListPresenter.fetchFiltrateList. While the view is set,
 * it calls showLoading and then onError with the item cast to Throwable.
 */
package app.presenter.list;

import io.reactivex.functions.Consumer;

/**
 * 通用异步任务出错的结果处理器
 */
class ListRefreshErrorHandler implements Consumer {
    private final ListPresenter presenter;

    ListRefreshErrorHandler(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) throws Exception {

        // With no view present the error is dropped, and no cast is attempted.
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.onError((Throwable) throwable);
        }
    }
}
