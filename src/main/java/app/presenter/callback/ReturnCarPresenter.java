package app.presenter.callback;

import base.ui.BasePresenter;
import app.rental.core.mvp.model.order.ReturnCarModel;
import app.replace.view.ReturnCarView;

public class ReturnCarPresenter
  extends BasePresenter<ReturnCarView> {

  /**
   * Each presenter builds its own model instance when constructed.
   */
  public ReturnCarModel model = new ReturnCarModel();
}
