/*
 * Success callback for an Rx subscription that holds a MessagePresenter. Each BaseObjectBean goes
 * to the view's showUserInfo after showLoading, and is dropped when the view is null.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class CarBrandObjectHandler implements Consumer<BaseObjectBean> {

    public final MessagePresenter presenter;

    public CarBrandObjectHandler(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean userInfoParser) throws Exception {
        if (presenter.view != null){
            presenter.view.showLoading();
            presenter.view.showUserInfo(userInfoParser);
        }
    }
}
