/*
 * Screen callbacks for loading toggles, AccidentList items in a BaseArrayBean, and failures as a
 * Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.AccidentList;
import com.velvador.qlccar.bean.BaseArrayBean;

import base.ui.LifecycleProvider;

public interface AccidentListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showAccidents(BaseArrayBean<AccidentList> bean);

    void onError(Throwable e);
}
