/*
 * Presenter for an HgcTruckDetailView that adds only a TripModel to BasePresenter.
 */
package presenter.fleet;

import app.mvp.view.detail.HgcTruckDetailView;
import base.ui.BasePresenter;
import data.fleet.TripModel;

public class TripPresenter extends BasePresenter<HgcTruckDetailView> {
    public TripModel model = new TripModel();
}
