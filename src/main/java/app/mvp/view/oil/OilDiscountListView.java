/*
 * Screen callbacks for loading toggles, OilDiscount items in a BaseArrayBean, and failures as a
 * Throwable.
 */
package app.mvp.view.oil;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.OilDiscount;

import base.ui.LifecycleProvider;

public interface OilDiscountListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showDiscounts(BaseArrayBean<OilDiscount> bean);

    void onError(Throwable e);
}
