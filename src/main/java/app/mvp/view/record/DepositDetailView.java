/*
 * Screen callbacks for loading toggles, a DepositDetail wrapped in a BaseObjectBean, and failures
 * reported as a Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.DepositDetail;

import base.ui.LifecycleProvider;

public interface DepositDetailView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showDepositDetail(BaseObjectBean<DepositDetail> bean);

    void onError(Throwable e);
}
