/*
 * Presenter for a RepairOrderActionView whose view the Object success and error handlers read on
 * each callback.
 */
package app.car.presenter2;

import app.repair.view.RepairOrderActionView;
import base.ui.BasePresenter;
import data.driver.DriverShift;

public class ObjectPresenter extends BasePresenter<RepairOrderActionView> {
    public DriverShift model = new DriverShift();
}
