/*
 * Screen callbacks for loading toggles, an HgcTruckDetail in a typed BaseObjectBean, a separate
 * untyped BaseObjectBean result, and failures.
 */
package app.mvp.view.detail;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.main.HgcTruckDetail;

import base.ui.LifecycleProvider;

public interface HgcTruckDetailView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showTruckDetail(BaseObjectBean<HgcTruckDetail> bean);

    void showTruckAction(BaseObjectBean bean);

    void onError(Throwable e);
}
