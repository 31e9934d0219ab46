/*
 * Success callback tied to a DetailHolderPresenter. It casts the item to BaseObjectBean and, while
 * the view is set, calls showLoading and then showDiscountAction.
 */
package app.presenter.detail;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * 通用异步任务成功的结果处理器
 */
public class DetailRecordSuccessHandler implements Consumer {
    private final DetailHolderPresenter holder;

    public DetailRecordSuccessHandler(DetailHolderPresenter holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object responseData) throws Exception {
        // Because the cast runs before the view check, a wrong item type throws even when no view
        // is set.
        BaseObjectBean baseBean = (BaseObjectBean) responseData;

        if (holder.view != null) {
            holder.view.showLoading();
            holder.view.showDiscountAction(baseBean);
        }
    }
}
