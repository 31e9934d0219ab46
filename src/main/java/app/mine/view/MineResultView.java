/*
 * Declares the callbacks for a screen that gets one untyped status result, loading toggles and
 * errors.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;

public interface MineResultView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showMineStatusResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);
}
