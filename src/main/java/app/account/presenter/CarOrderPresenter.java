/*
 * Presenter for a MineStatusView that adds only a ReportFilter model created per instance.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import data.report.ReportFilter;
import app.mine.view.MineStatusView;

public class CarOrderPresenter extends BasePresenter<MineStatusView> {

    public ReportFilter model = new ReportFilter();

}
