// Stand-in for citypickerview's com.lljjcoder.bean.ProvinceBean (the library is not served by any
// registry): a picked province of the city picker.
package com.lljjcoder.bean;

/**
 * A province with its administrative division code.
 */
public class ProvinceBean {

    private final String id;
    private final String name;

    public ProvinceBean(String id, String name) {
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
