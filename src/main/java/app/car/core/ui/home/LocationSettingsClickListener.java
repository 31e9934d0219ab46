/*
 * Dialog button handler that opens the system location source settings from the home fragment.
 */
package app.car.core.ui.home;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.velvador.qlccar.ui.fragment.HomePageFragment;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class LocationSettingsClickListener implements OnDialogButtonClickListener {
    private final HomePageFragment fragment;

    public LocationSettingsClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onClick(BaseDialog dialog, View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting the screen for a result makes the return arrive in the fragment's
        // onActivityResult with request code 0.
        fragment.startActivityForResult(intent, 0);
        return false;
    }
}
