/*
 * Package-private success callback for ListPresenter.fetchFiltrateSearchMore. It casts the item to
 * BaseObjectBean and, while the view is set, calls showLoading and then showFiltrateSearchMore.
 */
package app.presenter.list;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * 通用异步任务成功的结果处理器
 */
class ListObjectSuccessHandler implements Consumer {
    private final ListPresenter presenter;

    ListObjectSuccessHandler(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object responseData) throws Exception {
        // The cast comes before the view check, so a wrong item type throws even with no view.
        BaseObjectBean baseBean = (BaseObjectBean) responseData;

        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showFiltrateSearchMore(baseBean);
        }
    }
}
