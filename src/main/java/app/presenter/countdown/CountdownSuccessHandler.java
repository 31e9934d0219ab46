/*
 * Handles a successful action request for CountdownPresenter. It casts the item to BaseObjectBean,
 * passes it to the view's showActionResult, and then calls showLoading.
 */
package app.presenter.countdown;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * 请求成功的结果处理器
 */
public class CountdownSuccessHandler implements Consumer {
    private final CountdownPresenter presenter;

    public CountdownSuccessHandler(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object responseData) throws Exception {
        // The cast comes first, so an item of any other type throws before the view is used.
        BaseObjectBean result = (BaseObjectBean) responseData;
        presenter.view.showActionResult(result);
        presenter.view.showLoading();
    }
}
