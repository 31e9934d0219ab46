/*
 * Screen callbacks for loading toggles, a ViolationDetail in a typed BaseObjectBean, and failures.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.ViolationDetail;

import base.ui.LifecycleProvider;

public interface ViolationDetailView extends LifecycleProvider {

    /**
     * This and the next callback both take an untyped BaseObjectBean; only the method called
     * distinguishes them.
     */
    void showViolationAction(BaseObjectBean bean);

    void showViolationPayment(BaseObjectBean bean);

    void showLoading();

    void hideLoading();

    void showViolationDetail(BaseObjectBean<ViolationDetail> bean);

    void onError(Throwable e);
}
