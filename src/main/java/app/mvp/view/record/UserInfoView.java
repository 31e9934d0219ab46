/*
 * Screen callbacks for loading toggles, UserInfo in a typed BaseObjectBean, a separate untyped
 * BaseObjectBean result, and failures.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.UserInfo;

import base.ui.LifecycleProvider;

public interface UserInfoView extends LifecycleProvider {

    void showUserAction(BaseObjectBean bean);

    void showLoading();

    void hideLoading();

    void showUserInfo(BaseObjectBean<UserInfo> bean);

    void onError(Throwable e);
}
