package app.presenter.list;

import com.velvador.qlccar.bean.BaseArrayBean;
import g.a.c0.f_2;

/**
 * 通用异步任务成功的结果处理器
 */
class ListRefreshSuccessHandler implements f_2 {
    private final ListPresenter presenter;

    ListRefreshSuccessHandler(ListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Expects a BaseArrayBean and passes it to showFiltrateList. A null view means no call is
     * made.
     */
    @Override
    public void a(Object responseData) throws Exception {
        BaseArrayBean baseBean = (BaseArrayBean) responseData;

        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showFiltrateList(baseBean);
        }
    }
}
