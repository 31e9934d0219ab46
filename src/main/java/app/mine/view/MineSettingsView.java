/*
 * Declares the callbacks for a settings screen, with separate untyped handlers for the setting
 * result, its update and its removal, plus loading toggles and errors.
 */
package app.mine.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;

public interface MineSettingsView extends LifecycleProvider {

    void showLoading();

    void hideLoading();

    void showSettingResult(BaseObjectBean baseObjectBean);

    void showSettingUpdate(BaseObjectBean baseObjectBean);

    void showSettingRemoval(BaseObjectBean baseObjectBean);

    void onError(Throwable e);
}
