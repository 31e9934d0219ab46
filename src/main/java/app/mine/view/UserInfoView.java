/*
 * Declares the callbacks for a user info screen: loading toggles, a typed UserInfo result, and an
 * error handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.UserInfo;

public interface UserInfoView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showUserInfo(BaseObjectBean<UserInfo> baseObjectBean);

    void onError(Throwable e);

}
