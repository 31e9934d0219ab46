/*
 * Holds one vehicle's last reported position and lets the map clustering code place and draw it as
 * a ClusterItem. latitude and longitude feed getPosition, which builds a Baidu LatLng from them,
 * and isSearch picks the marker icon in getBitmapDescriptor. The plate number, location, speed and
 * state are plain text carried along with the position.
 */
package com.velvador.qlccar.bean;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.velvador.qlccar.R;
import com.velvador.qlccar.util.clusterutil.clustering.ClusterItem;

/**
 * @Description:车辆位置
 */
public class TruckPosition implements ClusterItem {
    public String carNo;
    public double latitude;
    public double longitude;
    public String location;
    public String speed;
    public String state;
    /**
     * Starts false, so every vehicle gets the car icon until setSearch(true) marks one.
     */
    public boolean isSearch;

    public String getCarNo() {
        return carNo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocation() {
        return location;
    }

    public String getSpeed() {
        return speed;
    }

    public String getState() {
        return state;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng is built from the current fields on each call, so a later setLatitude or
        // setLongitude shows up the next time the position is read; no range check is made, and
        // two unset coordinates give (0, 0).
        return new LatLng(latitude, longitude);
    }

    /**
     * The vehicle that was searched for stands out from the rest of the fleet: it gets the pin
     * that marks a track's end, the others the car icon.
     */
    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(isSearch ? R.mipmap.location_end : R.mipmap.location_car);
    }
}
