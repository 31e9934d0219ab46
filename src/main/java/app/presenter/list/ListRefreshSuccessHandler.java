/*
 * Package-private success callback for ListPresenter.fetchFiltrateList. It casts the item to
 * BaseArrayBean and, while the view is set, calls showLoading and then showFiltrateList.
 */
package app.presenter.list;

import com.velvador.qlccar.bean.BaseArrayBean;
import io.reactivex.functions.Consumer;

/**
 * 通用异步任务成功的结果处理器
 */
class ListRefreshSuccessHandler implements Consumer {
    private final ListPresenter presenter;

    ListRefreshSuccessHandler(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object responseData) throws Exception {
        // The cast runs before the view check, so a wrong item type throws even when no view is
        // set.
        BaseArrayBean baseBean = (BaseArrayBean) responseData;

        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showFiltrateList(baseBean);
        }
    }
}
