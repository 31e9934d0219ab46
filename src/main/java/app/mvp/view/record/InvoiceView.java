/*
 * Screen callbacks for InvoiceSelectedBillMsg items in a BaseArrayBean, UserInfo in a
 * BaseObjectBean, an untyped action result, loading toggles and failures.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.InvoiceSelectedBillMsg;
import com.velvador.qlccar.bean.mine.UserInfo;

import base.ui.LifecycleProvider;

public interface InvoiceView extends LifecycleProvider {

    void showInvoiceAction(BaseObjectBean bean);

    void showLoading();

    void hideLoading();

    void showBills(BaseArrayBean<InvoiceSelectedBillMsg> bean);

    void showUserInfo(BaseObjectBean<UserInfo> bean);

    void onError(Throwable e);
}
