/*
 * Receives a location fix and, only for location type 161, stores the fix's city in the home
 * fragment's cityName and asks the presenter to fetch info for that city.
 */
package app.car.core.ui.home;

import com.baidu.location.BDLocation;
import com.velvador.qlccar.ui.fragment.HomePageFragment;

import app.location.LocationHelper;

public class HomeLocationCallback implements LocationHelper.LocationListener {
    private final HomePageFragment fragment;

    public HomeLocationCallback(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is dropped without any effect.
        if (location == null) {
            return;
        }

        // Other location types are ignored, so cityName keeps its previous value and no fetch is
        // made.
        if (location.getLocType() == 161) {
            location.getCountry();
            location.getProvince();//省
            fragment.cityName = location.getCity();
            location.getDistrict();
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            
            String city = fragment.cityName;
            location.getLocationDescribe();

            if (fragment.presenter != null) {
                fragment.presenter.fetchInfo(fragment.cityName);
            }
        }
        
    }
}
