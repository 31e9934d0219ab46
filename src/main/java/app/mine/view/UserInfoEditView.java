/*
 * Declares the callbacks for a user-info edit screen. It gets typed UserInfo both when the record
 * is loaded and after an update, and a ContractAddress. The personal-auth check and the
 * user-nature update each have their own bean type, and the screen also takes loading toggles and
 * errors.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.CheckPersonalAuthObjectBean;
import com.velvador.qlccar.bean.UpdateUserNatureObjectBean;
import com.velvador.qlccar.bean.mine.ContractAddress;
import com.velvador.qlccar.bean.mine.UserInfo;

public interface UserInfoEditView extends LifecycleProvider {

    void showPersonalAuthResult(CheckPersonalAuthObjectBean checkPersonalAuthResult);    //查看是否已经进行过身份认证

    void showContractAddress(BaseObjectBean<ContractAddress> baseObjectBean);

    void showUserNatureResult(UpdateUserNatureObjectBean result);

    void showLoading();
    void hideLoading();

    void showUserInfoResult(BaseObjectBean<UserInfo> baseObjectBean);

    void showUserInfoUpdate(BaseObjectBean<UserInfo> baseObjectBean);

    void onError(Throwable e);

}
