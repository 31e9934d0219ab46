/*
 * Presenter for an ElectronicContractDetailView whose only addition is a ReportFooter model
 * created with each instance.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import data.report.ReportFooter;
import app.mine.view.ElectronicContractDetailView;

public class CarDetailPresenter extends BasePresenter<ElectronicContractDetailView> {
    public ReportFooter model = new ReportFooter();


}
