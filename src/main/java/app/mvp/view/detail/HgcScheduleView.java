/*
 * Screen callbacks for loading toggles, an HgcSchedule wrapped in a BaseObjectBean, and failures
 * reported as a Throwable.
 */
package app.mvp.view.detail;

import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.HgcSchedule;

import base.ui.LifecycleProvider;

public interface HgcScheduleView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showSchedule(BaseObjectBean<HgcSchedule> bean);

    void onError(Throwable e);
}
