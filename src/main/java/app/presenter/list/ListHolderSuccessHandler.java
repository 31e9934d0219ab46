/*
 * Success callback tied to a ListHolderPresenter. It casts the item to BaseArrayBean and, while
 * the holder's view is set, calls showLoading and then showVehicleList.
 */
package app.presenter.list;

import com.velvador.qlccar.bean.BaseArrayBean;
import io.reactivex.functions.Consumer;

/**
 * 通用异步任务成功的结果处理器
 */
public class ListHolderSuccessHandler implements Consumer {
    private final ListHolderPresenter holder;

    public ListHolderSuccessHandler(ListHolderPresenter holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object responseData) throws Exception {
        // The cast precedes the view check, so an item of another type throws even with no view.
        BaseArrayBean baseBean = (BaseArrayBean) responseData;

        if (holder.view != null) {
            holder.view.showLoading();
            holder.view.showVehicleList(baseBean);
        }
    }
}
