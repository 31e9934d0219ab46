/*
 * Presenter for an HgcOrderDetailView whose only addition to BasePresenter is its own AccountModel
 * instance.
 */
package presenter.fleet;

import app.mvp.view.detail.HgcOrderDetailView;
import base.ui.BasePresenter;
import data.fleet.AccountModel;

public class AccountPresenter extends BasePresenter<HgcOrderDetailView> {
    public AccountModel model = new AccountModel();
}
