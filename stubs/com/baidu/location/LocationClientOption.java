package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's request settings (com.baidu.location.LocationClientOption):
 * the repeat interval (below 1000 ms means one fix per start) and whether
 * the fix carries an address and a place description.
 */
public class LocationClientOption {

    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedLocationDescribe;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }
}
