/*
 * Receives location fixes for the oil discount screen, ignoring a null fix. Only a network-based
 * fix writes its location description into shopAddress. When built with refresh set, such a fix
 * also posts an OilRefreshEvent with update true on the default EventBus, so its subscribers can
 * reload.
 */
package app.listener;

import com.baidu.location.BDLocation;
import com.velvador.qlccar.bean.OilRefreshEvent;
import com.velvador.qlccar.ui.OilDiscountActivity;

import app.location.LocationHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：定位回调
 */
public class OilLocationCallback implements LocationHelper.LocationListener {

    private final OilDiscountActivity activity;
    private final boolean refresh;
    public OilLocationCallback(OilDiscountActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onReceiveLocation(BDLocation dbLocation) {
        if (null == dbLocation) {
            return;
        }
        // GPS or other fix types fall through without touching the UI or posting an event.
        if (dbLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
            dbLocation.getCountry();
            dbLocation.getProvince();
            dbLocation.getCity();
            dbLocation.getDistrict();
            dbLocation.getLatitude();
            dbLocation.getLongitude();
            dbLocation.getLocationDescribe();
            activity.shopAddress.setText(dbLocation.getLocationDescribe());
            if (refresh) {
                OilRefreshEvent event = new OilRefreshEvent();
                event.setUpdate(true);
                EventBus.getDefault().post(event);
            }
        }
    }
}
