/*
 * Presenter for a VehicleListView that holds only an OrderItem model, created together with it.
 */
package app.presenter.list;

import base.ui.BasePresenter;
import data.order.OrderItem;
import app.mvp.view.vehicle.VehicleListView;

public class ListHolderPresenter extends BasePresenter<VehicleListView> {

    public OrderItem model = new OrderItem();

}
