package app.presenter.detail;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * 通用异步任务成功的结果处理器
 */
class DetailInfoSuccessHandler implements f_2 {
    private final DetailPresenter presenter;

    DetailInfoSuccessHandler(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object responseData) throws Exception {
        // Expects a BaseObjectBean and passes it to showUserInfo. Skipped when the presenter has
        // no view.
        BaseObjectBean baseBean = (BaseObjectBean) responseData;

        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showUserInfo(baseBean);
        }
    }
}
