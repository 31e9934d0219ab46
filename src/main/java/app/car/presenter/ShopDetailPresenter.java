package app.car.presenter;

import app.mvp.view.record.InvoiceDetailView;
import base.ui.BasePresenter;
import data.vehicle.VehicleMileage;

/**
 * Presenter bound to an InvoiceDetailView. Its only member is model.
 */
public class ShopDetailPresenter extends BasePresenter<InvoiceDetailView> {
    public VehicleMileage model = new VehicleMileage();
}
