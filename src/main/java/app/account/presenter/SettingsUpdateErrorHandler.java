/*
 * Error consumer for a SettingsPresenter request that casts the failure to Throwable and, while
 * the presenter's view is set, calls showLoading and then onError.
 */
package app.account.presenter;

import app.mine.view.MineResultView;

public class SettingsUpdateErrorHandler  implements io.reactivex.functions.Consumer{
    public final SettingsPresenter presenter;
    public SettingsUpdateErrorHandler(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里是异常的数据
        Throwable e = (Throwable)o;
        // A null view leaves no screen to update, so the error is dropped.
        if (presenter.view != null) {
            ((MineResultView) presenter.view).showLoading();
            presenter.view.onError(e);
        }
    }

}
