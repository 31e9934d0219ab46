package presenter.fleet;

import app.mvp.view.detail.HgcScheduleView;
import base.ui.BasePresenter;
import data.fleet.OrderModel;

/**
 * Bound to HgcScheduleView; model is public and non-final, so callers can replace it.
 */
public class OrderPresenter extends BasePresenter<HgcScheduleView> {
    public OrderModel model = new OrderModel();
}
