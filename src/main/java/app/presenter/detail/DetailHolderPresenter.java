/*
 * Presenter for an OilDiscountDetailView that holds only a RouteStop model, created together with
 * it.
 */
package app.presenter.detail;

import base.ui.BasePresenter;
import data.route.RouteStop;
import app.mvp.view.oil.OilDiscountDetailView;

public class DetailHolderPresenter extends BasePresenter<OilDiscountDetailView> {

    public RouteStop model = new RouteStop();

}
