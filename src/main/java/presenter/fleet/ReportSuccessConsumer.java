/*
 * Success callback bound to a ReportPresenter that casts each emitted item to BaseObjectBean,
 * then, if the view is non-null, calls showLoading and passes the bean to showTruckDetail.
 */
package presenter.fleet;

import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

public class ReportSuccessConsumer implements Consumer<Object> {
    public final ReportPresenter presenter;

    public ReportSuccessConsumer(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        BaseObjectBean baseObjectBean = (BaseObjectBean) o;
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.showTruckDetail(baseObjectBean);
        }
    }
}
