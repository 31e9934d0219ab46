/*
 * Success callback for an ItemPresenter object response that shows it through showRepairAction,
 * reading presenter.view at each call so a detached view is skipped and nothing is shown.
 */
package app.car.presenter2;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class ItemSuccessHandler implements Consumer<BaseObjectBean> {

    public final ItemPresenter presenter;

    public ItemSuccessHandler(ItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseObjectBean response) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showRepairAction(response);
        }
    }
}
