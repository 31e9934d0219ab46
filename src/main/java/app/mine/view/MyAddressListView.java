/*
 * Declares the callbacks for an address list screen: loading toggles, an array of MyAddressList
 * items, and an error handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.MyAddressList;

public interface MyAddressListView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showMyAddressList(BaseArrayBean<MyAddressList> baseArrayBean);

    void onError(Throwable e);

}
