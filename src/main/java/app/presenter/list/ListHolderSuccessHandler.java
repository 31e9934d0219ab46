package app.presenter.list;

import com.velvador.qlccar.bean.BaseArrayBean;
import g.a.c0.f_2;

/**
 * 通用异步任务成功的结果处理器
 */
class ListHolderSuccessHandler implements f_2 {
    private final ListHolderPresenter holder;

    ListHolderSuccessHandler(ListHolderPresenter holder) {
        this.holder = holder;
    }

    /**
     * Passes the BaseArrayBean to the holder's VehicleListView through showVehicleList. Skipped
     * when the holder has no view.
     */
    @Override
    public void a(Object responseData) throws Exception {
        BaseArrayBean baseBean = (BaseArrayBean) responseData;

        if (holder.view != null) {
            holder.view.showLoading();
            holder.view.showVehicleList(baseBean);
        }
    }
}
