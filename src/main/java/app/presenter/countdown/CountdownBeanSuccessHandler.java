package app.presenter.countdown;

import com.velvador.qlccar.bean.BaseObjectBean;
import g.a.c0.f_2;

/**
 * 请求成功的结果处理器
 */
class CountdownBeanSuccessHandler implements f_2 {
    private final CountdownPresenter presenter;

    CountdownBeanSuccessHandler(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes the BaseObjectBean to showResult, then calls showLoading. Requires presenter.view to
     * be set.
     */
    @Override
    public void a(Object responseData) throws Exception {
        BaseObjectBean result = (BaseObjectBean) responseData;
        presenter.view.showResult(result);
        presenter.view.showLoading();
    }
}
