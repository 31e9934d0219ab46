package app.presenter.callback;

import base.ui.BasePresenter;
import app.rental.core.mvp.model.order.ReplaceCarOrderDetailModel;
import app.replace.view.ReplaceCarOrderDetailView;

public class ReplaceCarOrderDetailPresenter
  extends BasePresenter<ReplaceCarOrderDetailView> {

  /**
   * Each presenter builds its own model instance when constructed.
   */
  public ReplaceCarOrderDetailModel model = new ReplaceCarOrderDetailModel();
}
