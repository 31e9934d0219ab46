package app.repair.view;

import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.repair.RepairList;

public interface RepairListView extends LifecycleProvider {
    void showLoading();

    void hideLoading();

    void showRepairList(BaseArrayBean<RepairList> baseArrayBean);

    /**
     * The payload is the pay-order string that the payment task takes.
     */
    void showRepairDetailResult(BaseObjectBean<String> baseObjectBean);

    void onError(Throwable e);
}
