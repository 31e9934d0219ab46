/*
 * Success consumer for a VehiclePresenter request that casts the item to BaseObjectBean and, while
 * the view is set, calls showLoading and then showSettingUpdate.
 */
package app.account.presenter;

import app.mine.view.MineSettingsView;
import com.velvador.qlccar.bean.BaseObjectBean;

 public class VehicleSaveHandler implements io.reactivex.functions.Consumer {
        public final VehiclePresenter presenter;
        public VehicleSaveHandler(VehiclePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(Object o) throws Exception {//这里成功
            // This cast throws ClassCastException if the stream emits any type other than
            // BaseObjectBean.
            BaseObjectBean bean = (BaseObjectBean)o;
            if (presenter.view != null) {
                ((MineSettingsView) presenter.view).showLoading();
                presenter.view.showSettingUpdate(bean);
            }
        }
    }
