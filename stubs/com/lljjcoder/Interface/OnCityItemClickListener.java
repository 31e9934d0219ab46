// Stand-in for citypickerview's com.lljjcoder.Interface.OnCityItemClickListener (the library is not
// served by any registry): receives the city picker's answer.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Answer of the city picker.
 */
public abstract class OnCityItemClickListener {

    /**
     * A region was picked. The district is null when the picker shows provinces and cities only.
     */
    public abstract void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    /** The picker was closed without a pick. */
    public abstract void onCancel();
}
