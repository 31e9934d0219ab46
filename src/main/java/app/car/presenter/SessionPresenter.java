package app.car.presenter;

import app.mvp.view.record.AccidentDetailView;
import base.ui.BasePresenter;
import data.vehicle.AccidentDetailModel;

/**
 * Presenter for an AccidentDetailView that holds an AccidentDetailModel model and declares no
 * methods of its own.
 */
public class SessionPresenter extends BasePresenter<AccidentDetailView> {

    public AccidentDetailModel model = new AccidentDetailModel();
}
