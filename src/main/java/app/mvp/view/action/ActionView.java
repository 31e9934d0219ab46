/*
 * Screen callbacks for a countdown value as a long, empty-state and loading toggles, and failures
 * as a Throwable.
 */
package app.mvp.view.action;

import com.velvador.qlccar.bean.BaseObjectBean;

import base.ui.LifecycleProvider;

public interface ActionView extends LifecycleProvider {

    void showCountdown(long num);

    void showEmpty();

    void showLoading();

    void hideLoading();

    /**
     * Both result callbacks take an untyped BaseObjectBean, so the caller's choice of method tells
     * them apart.
     */
    void showResult(BaseObjectBean bean);

    void showActionResult(BaseObjectBean bean);

    void onError(Throwable e);

    void hideEmpty();
}
