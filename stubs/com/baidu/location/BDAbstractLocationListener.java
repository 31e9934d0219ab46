package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's listener (com.baidu.location.BDAbstractLocationListener),
 * registered on a {@link LocationClient} to receive its fixes.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
