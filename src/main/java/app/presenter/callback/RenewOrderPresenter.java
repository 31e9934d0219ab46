package app.presenter.callback;

import base.ui.BasePresenter;
import app.rental.core.mvp.model.order.RenewOrderModel;
import app.replace.view.RenewOrderView;

public class RenewOrderPresenter
  extends BasePresenter<RenewOrderView> {

  /**
   * Each presenter builds its own model instance when constructed.
   */
  public RenewOrderModel model = new RenewOrderModel();

}
