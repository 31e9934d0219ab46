/*
 * Receives a location fix for the oil list fragment. For location type 161 it stores the fix's
 * coordinates on the fragment, resets the query to grade "92" with radius 1, and submits that
 * query through the presenter.
 */
package app.car.core.ui.home.oil;

import com.baidu.location.BDLocation;
import com.velvador.qlccar.ui.fragment.manger.OilListFragment;

import com.blankj.utilcode.util.SPUtils;
import app.location.LocationHelper;

public class OilLocationCallback implements LocationHelper.LocationListener {
    private final OilListFragment fragment;

    public OilLocationCallback(OilListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        // Fixes of any other type leave the fragment untouched and send nothing.
        if (location.getLocType() == 161) {
            location.getCountry();
            location.getProvince();//省
            location.getCity();
            location.getDistrict();
            fragment.longitude = location.getLatitude();
            fragment.latitude = location.getLongitude();
            // Radius 1 is the same value OilSortClickListener sets for the 距离优先 item and for
            // unknown sort items.
            fragment.selectedCity = "92";
            fragment.radius = 1;

            // The request carries the "phone" value from SPUtils. It is skipped without a
            // presenter.
            if (fragment.presenter != null) {
                fragment.presenter.submitInfo(fragment.selectedCity, fragment.radius, fragment.latitude, fragment.longitude, SPUtils.getInstance().getString("phone"));
            }
        }
        
    }
}
