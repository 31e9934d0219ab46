/*
 * Screen callbacks for loading toggles, RemindInsurance items in a BaseArrayBean, and failures
 * reported as a Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.RemindInsurance;

import base.ui.LifecycleProvider;

public interface InsuranceRemindView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showInsurances(BaseArrayBean<RemindInsurance> bean);

    void onError(Throwable e);
}
