/*
 * Success consumer for a BindingPresenter request that casts the item to BaseArrayBean, a
 * list-shaped bean, and passes it to showSendAddressList after showLoading.
 */
package app.account.presenter;

import app.mine.view.GetAddressView;
import com.velvador.qlccar.bean.BaseArrayBean;

public class DriverListHandler implements io.reactivex.functions.Consumer {
    public final BindingPresenter presenter;
    public DriverListHandler(BindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里成功
        // This cast throws ClassCastException if the stream emits any other type.
        BaseArrayBean bean = (BaseArrayBean)o;
        if (presenter.view != null) {
            ((GetAddressView) presenter.view).showLoading();
            presenter.view.showSendAddressList(bean);
        }
    }
}
