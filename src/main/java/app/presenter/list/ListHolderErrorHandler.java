package app.presenter.list;

import g.a.c0.f_2;

/**
 * 通用异步任务出错的结果处理器
 */
class ListHolderErrorHandler implements f_2 {
    private final ListHolderPresenter holder;

    ListHolderErrorHandler(ListHolderPresenter holder) {
        this.holder = holder;
    }

    /**
     * Calls showLoading, then onError with the Throwable. Skipped when the holder has no view.
     */
    @Override
    public void a(Object throwable) throws Exception {

        if (holder.view != null) {
            holder.view.showLoading();
            holder.view.onError((Throwable) throwable);
        }
    }
}
