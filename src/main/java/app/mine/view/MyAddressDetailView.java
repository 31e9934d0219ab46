/*
 * Declares the callbacks for an address detail screen: a MyAddressList detail as a single object,
 * a separate untyped status result, loading toggles and an error handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.MyAddressList;

public interface MyAddressDetailView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showMyAddressDetail(BaseObjectBean<MyAddressList> baseObjectBean);

    void onError(Throwable e);

    void showMyAddressStatus(BaseObjectBean baseObjectBean);
}
