// Stand-in for citypickerview's com.lljjcoder.style.cityjd.JDCityConfig (the library is not served
// by any registry): how many levels the JD-style city picker shows.
package com.lljjcoder.style.cityjd;

/**
 * Settings of a JDCityPicker.
 */
public class JDCityConfig {

    /** Levels shown: provinces and cities, or provinces, cities and districts. */
    public enum ShowType {
        PRO_CITY,
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
