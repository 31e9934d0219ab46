/*
 * Error consumer for a VehiclePresenter request that casts the failure to Throwable and, while the
 * presenter's MineSettingsView is set, calls showLoading and then onError.
 */
package app.account.presenter;

import app.mine.view.MineSettingsView;

public class VehicleSaveErrorHandler implements io.reactivex.functions.Consumer {
        public final VehiclePresenter presenter;
        public VehicleSaveErrorHandler(VehiclePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(Object o) throws Exception {//这里是异常的数据
            Throwable e = (Throwable)o;
            // A null view leaves no screen to update, so the error is dropped without any
            // callback.
            if (presenter.view != null) {
                ((MineSettingsView) presenter.view).showLoading();
                presenter.view.onError(e);
            }
        }
    }
