/*
 * Declares the callbacks for renewing an order. It gets a typed RenewOrderMsg result, a
 * ListDetailsCale detail and a separate untyped action result. It also takes loading toggles and
 * an error handler.
 */
package app.replace.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.ListDetailsCale;
import com.velvador.qlccar.bean.replace.RenewOrderMsg;

public interface RenewOrderView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showRenewOrderResult(BaseObjectBean<RenewOrderMsg> baseObjectBean);

    void showRenewOrderDetail(BaseObjectBean<ListDetailsCale> baseObjectBean);

    void onError(Throwable e);

    void showRenewActionResult(BaseObjectBean baseObjectBean);

}
