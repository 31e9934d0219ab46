package app.car.presenter;

import app.mvp.view.record.UserInfoView;
import base.ui.BasePresenter;
import data.vehicle.VehicleModelInfo;

/**
 * Presenter for a UserInfoView that holds a VehicleModelInfo model and declares no methods.
 */
public class ReservationPresenter extends BasePresenter<UserInfoView> {

    public VehicleModelInfo model = new VehicleModelInfo();
}
