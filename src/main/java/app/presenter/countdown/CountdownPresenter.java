/*
 * Presenter for an ActionView that holds only a public DeviceEntity model, created together with
 * the presenter.
 */
package app.presenter.countdown;

import base.ui.BasePresenter;
import data.device.DeviceEntity;
import app.mvp.view.action.ActionView;

/**
 * 倒计时任务
 */
public class CountdownPresenter extends BasePresenter<ActionView> {
    public DeviceEntity model = new DeviceEntity();

}
