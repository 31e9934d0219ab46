/*
 * Presenter bound to GetAddressView that holds a ReportChart model; the Driver list, update and
 * error handlers read its view.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import app.mine.view.GetAddressView;
import data.report.ReportChart;

public class BindingPresenter extends BasePresenter<GetAddressView> {

    public ReportChart model;

    public BindingPresenter() {
        model = new ReportChart();
    }

}
