/*
 * Success callback bound to a TripPresenter: it casts each item to BaseObjectBean and, if the view
 * is non-null, calls showLoading and passes the bean to showTruckAction.
 */
package presenter.fleet;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class TripCompleteConsumer implements Consumer<Object> {
    public final TripPresenter presenter;

    public TripCompleteConsumer(TripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        BaseObjectBean baseObjectBean = (BaseObjectBean) o;
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showTruckAction(baseObjectBean);
        }
    }
}
