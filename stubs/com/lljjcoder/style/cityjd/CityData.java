// Part of the stand-in for citypickerview (com.lljjcoder, not served by any registry): the small
// region list the stand-in JDCityPicker offers, in place of the library's bundled data.
package com.lljjcoder.style.cityjd;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A few provinces with some of their cities and districts, keyed by administrative division code:
 * a province code ends in 0000, a city code in 00; a city shares its province's first two digits,
 * a district its city's first four.
 */
final class CityData {

    private static final String[][] REGIONS = {
            {"110000", "北京市"},
            {"110100", "北京市"},
            {"110101", "东城区"},
            {"110102", "西城区"},
            {"110105", "朝阳区"},
            {"110108", "海淀区"},
            {"310000", "上海市"},
            {"310100", "上海市"},
            {"310101", "黄浦区"},
            {"310104", "徐汇区"},
            {"310115", "浦东新区"},
            {"330000", "浙江省"},
            {"330100", "杭州市"},
            {"330102", "上城区"},
            {"330106", "西湖区"},
            {"330200", "宁波市"},
            {"330203", "海曙区"},
            {"330212", "鄞州区"},
            {"370000", "山东省"},
            {"370100", "济南市"},
            {"370102", "历下区"},
            {"370103", "市中区"},
            {"370200", "青岛市"},
            {"370202", "市南区"},
            {"370203", "市北区"},
            {"440000", "广东省"},
            {"440100", "广州市"},
            {"440103", "荔湾区"},
            {"440104", "越秀区"},
            {"440106", "天河区"},
            {"440300", "深圳市"},
            {"440303", "罗湖区"},
            {"440304", "福田区"},
            {"440305", "南山区"},
    };

    private CityData() {
    }

    static List<ProvinceBean> provinces() {
        List<ProvinceBean> provinces = new ArrayList<>();
        for (String[] region : REGIONS) {
            if (region[0].endsWith("0000")) {
                provinces.add(new ProvinceBean(region[0], region[1]));
            }
        }
        return provinces;
    }

    static List<CityBean> cities(ProvinceBean province) {
        String prefix = province.getId().substring(0, 2);
        List<CityBean> cities = new ArrayList<>();
        for (String[] region : REGIONS) {
            if (region[0].startsWith(prefix) && region[0].endsWith("00") && !region[0].endsWith("0000")) {
                cities.add(new CityBean(region[0], region[1]));
            }
        }
        return cities;
    }

    static List<DistrictBean> districts(CityBean city) {
        String prefix = city.getId().substring(0, 4);
        List<DistrictBean> districts = new ArrayList<>();
        for (String[] region : REGIONS) {
            if (region[0].startsWith(prefix) && !region[0].endsWith("00")) {
                districts.add(new DistrictBean(region[0], region[1]));
            }
        }
        return districts;
    }
}
