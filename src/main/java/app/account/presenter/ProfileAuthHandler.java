/*
 * Success consumer for ProfilePresenter.handleStatus that casts the item to
 * CheckPersonalAuthObjectBean and, while a view is set, calls showLoading and then
 * showPersonalAuthResult.
 */
package app.account.presenter;

import app.mine.view.UserInfoEditView;
import com.velvador.qlccar.bean.CheckPersonalAuthObjectBean;

public class ProfileAuthHandler implements io.reactivex.functions.Consumer {//接收数据
    public final ProfilePresenter presenter;
    public ProfileAuthHandler(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里成功
        // The cast requires the checkCertificate stream to emit CheckPersonalAuthObjectBean; any
        // other type throws ClassCastException.
        CheckPersonalAuthObjectBean bean = (CheckPersonalAuthObjectBean)o;
        if (presenter.view != null) {
            ((UserInfoEditView) presenter.view).showLoading();
            presenter.view.showPersonalAuthResult(bean);
        }
    }
}
