/*
 * Presenter for a RefundDepositView that holds a VehicleDriverLink model and declares no methods
 * of its own.
 */
package app.car.presenter;

import app.mvp.view.record.RefundDepositView;
import base.ui.BasePresenter;
import data.vehicle.VehicleDriverLink;

public class ProfilePresenter extends BasePresenter<RefundDepositView> {

    public VehicleDriverLink model = new VehicleDriverLink();
}
