/*
 * Presenter for a LeaseTruckDetailView whose only addition to BasePresenter is its own ReportModel
 * instance.
 */
package presenter.fleet;

import app.mvp.view.detail.LeaseTruckDetailView;
import base.ui.BasePresenter;
import data.fleet.ReportModel;

public class ReportPresenter extends BasePresenter<LeaseTruckDetailView> {
    public ReportModel model = new ReportModel();
}
