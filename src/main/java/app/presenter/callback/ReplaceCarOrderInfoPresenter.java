package app.presenter.callback;

import base.ui.BasePresenter;
import app.rental.core.mvp.model.order.ReplaceCarOrderInfoModel;
import app.replace.view.ReplaceCarOrderInfoView;

public class ReplaceCarOrderInfoPresenter
  extends BasePresenter<ReplaceCarOrderInfoView> {

  /**
   * Each presenter builds its own model instance when constructed.
   */
  public ReplaceCarOrderInfoModel model = new ReplaceCarOrderInfoModel();
}
