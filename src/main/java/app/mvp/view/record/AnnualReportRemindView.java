/*
 * Screen callbacks for loading toggles, RemindAnnualReport items in a BaseArrayBean, and failures
 * reported as a Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.RemindAnnualReport;

import base.ui.LifecycleProvider;

public interface AnnualReportRemindView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showAnnualReports(BaseArrayBean<RemindAnnualReport> bean);

    void onError(Throwable e);
}
