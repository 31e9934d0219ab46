/*
 * Screen callbacks for loading toggles, ViolationList items in a BaseArrayBean, and failures
 * reported as a Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.ViolationList;

import base.ui.LifecycleProvider;

public interface ViolationListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showViolations(BaseArrayBean<ViolationList> bean);

    void onError(Throwable e);
}
