/*
 * Package-private success callback for DetailPresenter.fetchData. It casts the item to
 * BaseObjectBean and, while the view is set, calls showLoading and then showUserInfo.
 */
package app.presenter.detail;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * 通用异步任务成功的结果处理器
 */
class DetailInfoSuccessHandler implements Consumer {
    private final DetailPresenter presenter;

    DetailInfoSuccessHandler(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object responseData) throws Exception {
        // The cast runs before the view check, so a wrong item type throws even when no view is
        // set.
        BaseObjectBean baseBean = (BaseObjectBean) responseData;

        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showUserInfo(baseBean);
        }
    }
}
