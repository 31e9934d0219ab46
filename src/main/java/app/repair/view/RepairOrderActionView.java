/*
 * Declares the callbacks for repair order actions: three separate untyped results (action, status
 * and general), loading toggles and an error handler.
 */
package app.repair.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseObjectBean;

public interface RepairOrderActionView extends LifecycleProvider {

    void showRepairActionResult(BaseObjectBean baseObjectBean);

    void showLoading();

    void showRepairStatusResult(BaseObjectBean baseObjectBean);

    void hideLoading();

    void showRepairResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);
}
