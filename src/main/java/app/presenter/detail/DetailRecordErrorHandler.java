/*
 * Error callback tied to a DetailHolderPresenter. While the holder's view is set, it calls
 * showLoading and then onError with the item cast to Throwable. Otherwise it ignores the item.
 */
package app.presenter.detail;

import io.reactivex.functions.Consumer;

/**
 * 通用异步任务出错的结果处理器
 */
public class DetailRecordErrorHandler implements Consumer {
    private final DetailHolderPresenter holder;

    public DetailRecordErrorHandler(DetailHolderPresenter holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object throwable) throws Exception {

        // The cast sits inside this check, so nothing is cast when the view is gone.
        if (holder.view != null) {
            holder.view.showLoading();
            holder.view.onError((Throwable) throwable);
        }
    }
}
