/*
 * Screen callbacks for loading toggles, MyDepositList items in a BaseArrayBean, and failures as a
 * Throwable.
 */
package app.mvp.view.record;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.MyDepositList;

import base.ui.LifecycleProvider;

public interface DepositListView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showDeposits(BaseArrayBean<MyDepositList> bean);

    void onError(Throwable e);
}
