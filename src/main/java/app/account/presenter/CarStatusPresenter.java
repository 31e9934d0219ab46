/*
 * Presenter for a PictureUploadView that adds only a ReportSummary model, created with each
 * instance.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import data.report.ReportSummary;
import app.mine.view.PictureUploadView;

public class CarStatusPresenter extends BasePresenter<PictureUploadView> {

    public ReportSummary model = new ReportSummary();
}
