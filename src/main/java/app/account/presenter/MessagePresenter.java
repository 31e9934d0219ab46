/*
 * Presenter bound to UserInfoView that holds only a ReportMetric model built when the presenter is
 * constructed.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import app.mine.view.UserInfoView;
import data.report.ReportMetric;

public class MessagePresenter extends BasePresenter<UserInfoView> {
    public ReportMetric model;

    public MessagePresenter() {
        model = new ReportMetric();
    }



}
