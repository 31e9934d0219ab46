// Stand-in for citypickerview's com.lljjcoder.bean.CityBean (the library is not served by any
// registry): a picked city of the city picker.
package com.lljjcoder.bean;

/**
 * A city with its administrative division code.
 */
public class CityBean {

    private final String id;
    private final String name;

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The six-digit division code, e.g. "110000". */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
