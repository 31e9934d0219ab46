package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's overlay base (com.baidu.mapapi.map.Overlay): something added to
 * a {@link BaiduMap} with {@link BaiduMap#addOverlay}.
 */
public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
