/*
 * Package-private success callback for ListPresenter.fetchFiltrates. It casts the item to
 * BaseArrayBean and, while the view is set, calls showLoading and then showFiltrates.
 */
package app.presenter.list;

import com.velvador.qlccar.bean.BaseArrayBean;
import io.reactivex.functions.Consumer;

/**
 * 通用异步任务成功的结果处理器
 */
class ListPageSuccessHandler implements Consumer {
    private final ListPresenter presenter;

    ListPageSuccessHandler(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object responseData) throws Exception {
        // The cast precedes the view check, so a wrong item type throws even with no view.
        BaseArrayBean baseBean = (BaseArrayBean) responseData;

        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showFiltrates(baseBean);
        }
    }
}
