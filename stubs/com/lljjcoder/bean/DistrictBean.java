// Stand-in for citypickerview's com.lljjcoder.bean.DistrictBean (the library is not served by any
// registry): a picked district of the city picker.
package com.lljjcoder.bean;

/**
 * A district with its administrative division code.
 */
public class DistrictBean {

    private final String id;
    private final String name;

    public DistrictBean(String id, String name) {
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
