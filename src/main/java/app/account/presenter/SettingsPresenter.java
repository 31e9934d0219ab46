/*
 * Presenter bound to MineResultView that holds only a ReportRow model; the Settings handlers read
 * its view.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import app.mine.view.MineResultView;
import data.report.ReportRow;

public class SettingsPresenter extends BasePresenter<MineResultView> {
    public ReportRow model;

    public SettingsPresenter() {
        model = new ReportRow();
    }

}
