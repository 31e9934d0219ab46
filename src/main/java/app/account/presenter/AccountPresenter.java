/*
 * Presenter bound to MineActionView that holds only a ReportEntity model; every Account handler
 * reads its view field.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import app.mine.view.MineActionView;
import data.report.ReportEntity;

public class AccountPresenter extends BasePresenter<MineActionView> {
    public ReportEntity model;
    public AccountPresenter() {
        model = new ReportEntity();
    }
}
