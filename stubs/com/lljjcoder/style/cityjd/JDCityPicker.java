// Stand-in for citypickerview's com.lljjcoder.style.cityjd.JDCityPicker (the library is not served
// by any registry): picks a province, city and district in list dialogs.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.List;

/**
 * City picker: a list of provinces, then the cities of the picked province, then (for
 * PRO_CITY_DIS) the districts of the picked city; the pick goes to the OnCityItemClickListener,
 * and closing a list without a pick calls its onCancel.
 */
public class JDCityPicker {

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        // Only the few regions in CityData are offered, and each level opens in its own
        // AlertDialog list. The library's JD-style picker bundles the full national region data
        // and shows all the levels in one tabbed popup.
        final List<ProvinceBean> provinces = CityData.provinces();
        showList("选择省份", provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCities(provinces.get(which));
            }
        });
    }

    private void showCities(final ProvinceBean province) {
        final List<CityBean> cities = CityData.cities(province);
        showList(province.getName(), cities, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CityBean city = cities.get(which);
                if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY) {
                    if (listener != null) {
                        listener.onSelected(province, city, null);
                    }
                } else {
                    showDistricts(province, city);
                }
            }
        });
    }

    private void showDistricts(final ProvinceBean province, final CityBean city) {
        final List<DistrictBean> districts = CityData.districts(city);
        showList(province.getName() + city.getName(), districts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onSelected(province, city, districts.get(which));
                }
            }
        });
    }

    private void showList(String title, List<?> entries, DialogInterface.OnClickListener onPick) {
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entries.get(i).toString();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, onPick)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }
}
