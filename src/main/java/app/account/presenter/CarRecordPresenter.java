/*
 * Presenter for a JoinCompanyView whose only addition is a per-instance ReportGroup model.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import data.report.ReportGroup;
import app.mine.view.JoinCompanyView;

public class CarRecordPresenter extends BasePresenter<JoinCompanyView> {
    public ReportGroup model = new ReportGroup();

}
