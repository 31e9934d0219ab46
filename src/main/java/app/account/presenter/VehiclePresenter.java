/*
 * Presenter bound to MineSettingsView that holds only a ReportDetail model; the Vehicle handlers
 * read its view.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import app.mine.view.MineSettingsView;
import data.report.ReportDetail;

public class VehiclePresenter extends BasePresenter<MineSettingsView> {
    public ReportDetail model;

    public VehiclePresenter() {
        model = new ReportDetail();
    }

}
