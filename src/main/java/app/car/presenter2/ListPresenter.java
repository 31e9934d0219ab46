/*
 * Presenter for a VehicleNumView whose view field the List handlers read on each callback.
 */
package app.car.presenter2;

import app.repair.view.VehicleNumView;
import base.ui.BasePresenter;
import data.driver.DriverLicense;

public class ListPresenter extends BasePresenter<VehicleNumView> {

     public DriverLicense model = new DriverLicense();

}
