package app.car.presenter;

import app.mvp.view.record.InvoiceBillListView;
import base.ui.BasePresenter;
import data.vehicle.VehicleFuel;

/**
 * Presenter for an InvoiceBillListView that holds a VehicleFuel model and declares no methods.
 */
public class ShopListPresenter extends BasePresenter<InvoiceBillListView> {

    public VehicleFuel model = new VehicleFuel();
}
