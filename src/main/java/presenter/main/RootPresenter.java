package presenter.main;

import app.mvp.view.AppUpdateView;
import base.ui.BasePresenter;
import data.model.RootModel;

/**
 * Bound to AppUpdateView; model is public and non-final, so callers can replace it.
 */
public class RootPresenter extends BasePresenter<AppUpdateView> {
    public RootModel model = new RootModel();
}
