/*
 * Success consumer for ProfilePresenter.loadAuthPass that casts the getUserInfo item to
 * BaseObjectBean and passes it to showUserInfoUpdate after showLoading.
 */
package app.account.presenter;

import app.mine.view.UserInfoEditView;
import com.velvador.qlccar.bean.BaseObjectBean;

public class ProfileSaveHandler implements io.reactivex.functions.Consumer {
    public final ProfilePresenter presenter;
    public ProfileSaveHandler(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里成功
        // This cast throws ClassCastException if the stream emits any other type.
        BaseObjectBean bean = (BaseObjectBean)o;
        if (presenter.view != null) {
            ((UserInfoEditView) presenter.view).showLoading();
            presenter.view.showUserInfoUpdate(bean);
        }
    }
}
