/*
 * Success consumer for a CertificatePresenter request that casts the item to BaseObjectBean and,
 * while a view is set, calls showLoading and then showMyAddressDetail.
 */
package app.account.presenter;

import app.mine.view.MyAddressDetailView;
import com.velvador.qlccar.bean.BaseObjectBean;

public class CertificateUpdateHandler implements io.reactivex.functions.Consumer{
    public final CertificatePresenter presenter;
    public CertificateUpdateHandler(CertificatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里是成功
        // This cast throws ClassCastException if the stream emits any other type.
        BaseObjectBean bean = (BaseObjectBean)o;
        if (presenter.view != null) {
            ((MyAddressDetailView) presenter.view).showLoading();
            presenter.view.showMyAddressDetail(bean);
        }
    }
}
