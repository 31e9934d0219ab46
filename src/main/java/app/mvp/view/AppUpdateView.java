/*
 * Callbacks a screen implements to receive an AppUpdate in a BaseObjectBean, loading toggles and
 * failures.
 */
package app.mvp.view;

import com.velvador.qlccar.bean.AppUpdate;
import com.velvador.qlccar.bean.BaseObjectBean;

import base.ui.LifecycleProvider;

public interface AppUpdateView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showAppUpdate(BaseObjectBean<AppUpdate> bean);

    void onError(Throwable e);
}
