/*
 * Screen callbacks for loading toggles, a RefundDeposit in a typed BaseObjectBean, a separate
 * untyped BaseObjectBean result, and failures.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.RefundDeposit;

import base.ui.LifecycleProvider;

public interface RefundDepositView extends LifecycleProvider {

    void showRefundAction(BaseObjectBean bean);

    void showLoading();

    void hideLoading();

    void showRefundDetail(BaseObjectBean<RefundDeposit> bean);

    void onError(Throwable e);
}
