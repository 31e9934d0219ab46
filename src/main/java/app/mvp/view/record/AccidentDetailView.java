/*
 * Screen callbacks for loading toggles, an AccidentDetail wrapped in a BaseObjectBean, and
 * failures reported as a Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.AccidentDetail;
import com.velvador.qlccar.bean.BaseObjectBean;

import base.ui.LifecycleProvider;

public interface AccidentDetailView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showAccidentDetail(BaseObjectBean<AccidentDetail> bean);

    void onError(Throwable e);
}
