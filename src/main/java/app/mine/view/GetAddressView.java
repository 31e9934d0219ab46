/*
 * Declares the callbacks for an address screen that gets send, receive and default addresses as
 * three separate GetAddressBean arrays. It also gets an untyped single-object result, loading
 * toggles and errors.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.GetAddressBean;

public interface GetAddressView extends LifecycleProvider {

    void showSendAddressList(BaseArrayBean<GetAddressBean> baseArrayBean);

    void showReceiveAddressList(BaseArrayBean<GetAddressBean> baseArrayBean);

    void showLoading();

    void hideLoading();

    void showAddressResult(BaseObjectBean baseObjectBean);

    void showDefaultAddressList( BaseArrayBean<GetAddressBean> baseArrayBean);

    void onError(Throwable e);
}
