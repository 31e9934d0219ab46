/*
 * Screen callbacks for two typed payloads, ListDetailsCale and LeaseTruckDetail, each in a
 * BaseObjectBean, plus an untyped action result, loading toggles and failures.
 */
package app.mvp.view.detail;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.ListDetailsCale;
import com.velvador.qlccar.bean.main.LeaseTruckDetail;

import base.ui.LifecycleProvider;

public interface LeaseTruckDetailView extends LifecycleProvider {

    void showCaleDetails(BaseObjectBean<ListDetailsCale> bean);

    void showLoading();

    void hideLoading();

    void showTruckDetail(BaseObjectBean<LeaseTruckDetail> bean);

    void showTruckAction(BaseObjectBean bean);

    void onError(Throwable e);
}
