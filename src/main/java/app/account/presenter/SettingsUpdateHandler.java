/*
 * Success consumer for a SettingsPresenter request that casts the item to BaseObjectBean and,
 * while a view is set, calls showLoading and then showMineStatusResult.
 */
package app.account.presenter;

import app.mine.view.MineResultView;
import com.velvador.qlccar.bean.BaseObjectBean;

public class SettingsUpdateHandler  implements io.reactivex.functions.Consumer {
    public final SettingsPresenter presenter;
    public SettingsUpdateHandler(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {//这里成功
        // This cast throws ClassCastException if the stream emits any other type.
        BaseObjectBean bean = (BaseObjectBean)o;
        if (presenter.view != null) {
            ((MineResultView) presenter.view).showLoading();
            presenter.view.showMineStatusResult(bean);
        }
    }

}
