package app.car.presenter;

import app.mvp.view.record.InvoiceView;
import base.ui.BasePresenter;
import data.vehicle.VehicleStatus;

/**
 * Presenter for InvoiceView. Each instance creates its own VehicleStatus model.
 */
public class VehiclePresenter extends BasePresenter<InvoiceView> {

    public VehicleStatus model = new VehicleStatus();
}
