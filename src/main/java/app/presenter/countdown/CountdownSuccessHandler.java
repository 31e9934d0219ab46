package app.presenter.countdown;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * 请求成功的结果处理器
 */
class CountdownSuccessHandler implements f_2 {
    private final CountdownPresenter presenter;

    CountdownSuccessHandler(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the result first and calls showLoading after. presenter.view must be non-null when
     * this runs.
     */
    @Override
    public void a(Object responseData) throws Exception {
        BaseObjectBean result = (BaseObjectBean) responseData;
        presenter.view.showActionResult(result);
        presenter.view.showLoading();
    }
}
