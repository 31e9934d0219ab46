package app.presenter.list;

import g.a.c0.f_2;

/**
 * 通用异步任务出错的结果处理器
 */
class ListPageErrorHandler implements f_2 {
    private final ListPresenter presenter;

    ListPageErrorHandler(ListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Calls showLoading, then onError with the Throwable. Skipped when the presenter has no view.
     */
    @Override
    public void a(Object throwable) throws Exception {

        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.onError((Throwable) throwable);
        }
    }
}
