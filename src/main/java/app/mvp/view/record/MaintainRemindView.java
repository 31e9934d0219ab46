/*
 * Screen callbacks for loading toggles, RemindMaintain items in a BaseArrayBean, and failures
 * reported as a Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.RemindMaintain;

import base.ui.LifecycleProvider;

public interface MaintainRemindView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showMaintains(BaseArrayBean<RemindMaintain> bean);

    void onError(Throwable e);
}
