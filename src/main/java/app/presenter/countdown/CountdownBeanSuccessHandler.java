/*
 * Handles a successful request for CountdownPresenter. It casts the item to BaseObjectBean, passes
 * it to the view's showResult, and then calls showLoading on that same view.
 */
package app.presenter.countdown;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * 请求成功的结果处理器
 */
public class CountdownBeanSuccessHandler implements Consumer {
    private final CountdownPresenter presenter;

    public CountdownBeanSuccessHandler(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object responseData) throws Exception {
        // The cast runs before the view is touched, so an item of another type throws
        // ClassCastException and the view gets nothing.
        BaseObjectBean result = (BaseObjectBean) responseData;
        presenter.view.showResult(result);
        presenter.view.showLoading();
    }
}
