/*
 * Presenter for a ViolationDetailView that holds a VehicleColor model; ProfileErrorConsumer reads
 * its view field.
 */
package app.car.presenter;

import app.mvp.view.record.ViolationDetailView;
import base.ui.BasePresenter;
import data.vehicle.VehicleColor;

public class ProfilePresenter2 extends BasePresenter<ViolationDetailView> {
    public VehicleColor model = new VehicleColor();
}
