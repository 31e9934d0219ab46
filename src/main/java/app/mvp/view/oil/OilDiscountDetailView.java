/*
 * Screen callbacks for loading toggles, an OilDiscountDetail in a typed BaseObjectBean, a separate
 * untyped BaseObjectBean result, and failures.
 */
package app.mvp.view.oil;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.OilDiscountDetail;

import base.ui.LifecycleProvider;

public interface OilDiscountDetailView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showDiscountDetail(BaseObjectBean<OilDiscountDetail> bean);

    void showDiscountAction(BaseObjectBean bean);

    void onError(Throwable e);
}
