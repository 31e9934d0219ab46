/*
 * Screen callbacks for repair data: RepairPartsDetail and RepairDetail each arrive in a
 * BaseObjectBean, an untyped BaseObjectBean carries another result, plus loading toggles and
 * failures.
 */
package app.mvp.view.detail;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.repair.RepairDetail;
import com.velvador.qlccar.bean.repair.RepairPartsDetail;
import com.velvador.qlccar.bean.repair.RepairProgress;

import base.ui.LifecycleProvider;

public interface RepairView extends LifecycleProvider {

    void showPartsDetail(BaseObjectBean<RepairPartsDetail> bean);

    void showLoading();

    void hideLoading();

    void showRepairDetail(BaseObjectBean<RepairDetail> bean);

    void showRepairAction(BaseObjectBean bean);

    void onError(Throwable e);

    /**
     * The only callback here that takes a BaseArrayBean, holding RepairProgress items.
     */
    void showRepairProgress(BaseArrayBean<RepairProgress> bean);
}
