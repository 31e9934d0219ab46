/*
 * Declares the callbacks for a screen that gets two untyped results, an update result and a status
 * update, plus loading toggles and errors.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;

public interface MineStatusView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showMineUpdateResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);

    void showMineStatusUpdate(BaseObjectBean baseObjectBean);

}
