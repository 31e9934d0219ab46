/*
 * Success consumer for a CarStatusPresenter that forwards a BaseObjectBean to the view's
 * showPictureUploadResult after showLoading; when the presenter's view is null the bean is
 * ignored.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarStatusObjectHandler implements Consumer<BaseObjectBean> {
    public final CarStatusPresenter presenter;

    public CarStatusObjectHandler(CarStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean carIdentifyParser) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showPictureUploadResult(carIdentifyParser);
        }
    }
}
