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
     * This is a raw type, so the detail payload is untyped even though the list above is typed.
     */
    void showRepairDetailResult(BaseObjectBean baseObjectBean);

    void onError(Throwable e);
}
