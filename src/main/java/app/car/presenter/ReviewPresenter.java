package app.car.presenter;

import app.mvp.view.record.DepositDetailView;
import base.ui.BasePresenter;
import data.vehicle.VehicleLocation;

/**
 * Presenter for DepositDetailView. Each instance creates its own VehicleLocation model.
 */
public class ReviewPresenter extends BasePresenter<DepositDetailView> {

    public VehicleLocation model = new VehicleLocation();
}
