/*
 * Dialog button handler that asks the home fragment's presenter to fetch info again for the
 * fragment's current cityName, and does nothing when the presenter is null.
 */
package app.car.core.ui.home;

import android.view.View;

import com.velvador.qlccar.ui.fragment.HomePageFragment;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class HomeCityRefreshListener implements OnDialogButtonClickListener {
    private final HomePageFragment fragment;

    public HomeCityRefreshListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClick(BaseDialog dialog, View v) {
        if (fragment.presenter != null) {
            fragment.presenter.fetchInfo(fragment.cityName);
        }
        return false;
    }
}
