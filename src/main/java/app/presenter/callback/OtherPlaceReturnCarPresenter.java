/*
 * Presenter for an OtherPlaceReturnCarView that holds an OtherPlaceReturnCarModel; the
 * OtherPlaceReturn result and status handlers read its view field.
 */
package app.presenter.callback;

import base.ui.BasePresenter;
import app.rental.core.mvp.model.order.OtherPlaceReturnCarModel;
import app.replace.view.OtherPlaceReturnCarView;

public class OtherPlaceReturnCarPresenter
  extends BasePresenter<OtherPlaceReturnCarView> {

  public OtherPlaceReturnCarModel model = new OtherPlaceReturnCarModel();

}
