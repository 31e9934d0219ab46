/*
 * Error consumer for ProfilePresenter.loadAuthPass that casts the failure to Throwable and, while
 * the view is set, calls showLoading and then onError.
 */
package app.account.presenter;

import app.mine.view.UserInfoEditView;

public class ProfileSaveErrorHandler implements io.reactivex.functions.Consumer  {
    public final ProfilePresenter presenter;
    public ProfileSaveErrorHandler(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里是异常的数据
        Throwable e = (Throwable)o;
        // A null view leaves no screen to update, so the error is dropped.
        if (presenter.view != null) {
            ((UserInfoEditView) presenter.view).showLoading();
            presenter.view.onError(e);
        }
    }
}
