/*
 * Declares the callbacks for account actions. Each action (general, grant, leave and password) has
 * its own untyped result handler, and all of them share one pair of loading toggles and one error
 * handler.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;

public interface MineActionView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showMineResult(BaseObjectBean baseObjectBean);

    void showMineGrantResult(BaseObjectBean baseObjectBean);

    void showMineLeaveResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);

    void showMinePasswordResult(BaseObjectBean baseObjectBean);
}
