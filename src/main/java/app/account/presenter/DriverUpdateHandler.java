/*
 * Success consumer for a BindingPresenter request that casts the item to BaseObjectBean and, while
 * a view is set, calls showLoading and then showAddressResult.
 */
package app.account.presenter;

import app.mine.view.GetAddressView;
import com.velvador.qlccar.bean.BaseObjectBean;

public class DriverUpdateHandler implements io.reactivex.functions.Consumer  {
    public final BindingPresenter presenter;
    public DriverUpdateHandler(BindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里是成功
        // This cast throws ClassCastException if the stream emits any other type.
        BaseObjectBean bean = (BaseObjectBean)o;
        if (presenter.view != null) {
            ((GetAddressView) presenter.view).showLoading();
            presenter.view.showAddressResult(bean);
        }
    }
}
