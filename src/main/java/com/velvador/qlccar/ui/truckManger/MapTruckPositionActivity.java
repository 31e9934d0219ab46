/*
 * Shows truck positions as clustered markers on a Baidu map and lets the user narrow them to one
 * chosen vehicle. initView sets up the presenter, asks the ApiClient for the vehicle list, and
 * prepares the map, sensor, cluster manager and location permission. showVehicleNums turns the
 * returned names into a JSON array body and submits it through the presenter. showPositions marks
 * the searched vehicle, recentres the map and adds the positions to the ClusterManager under its
 * write lock. Choosing a vehicle in ChooseVehicleNumActivity comes back through onActivityResult,
 * which resubmits with only that name, while an orientation sensor keeps the my-location arrow
 * turned.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.TruckPosition;
import com.velvador.qlccar.bean.VehicleNum;
import com.velvador.qlccar.ui.ChooseVehicleNumActivity;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.mvp.view.record.TruckPositionView;
import app.car.presenter.SubmitPresenter;
import app.car.presenter.SubmitSuccessHandler;
import app.car.presenter.SubmitFailureHandler;
import app.truck.ui.TruckPositionInfoBinder;
import app.truck.ui.TruckPositionItemListener;
import app.truck.ui.TruckPositionPermissionListener;
import app.truck.ui.TruckPositionLocationListener;
import com.velvador.qlccar.util.clusterutil.clustering.ClusterManager;
import app.location.LocationHelper;
import com.kongzue.dialog.v3.CustomDialog;
import app.network.ApiClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;

public class MapTruckPositionActivity extends BaseMvpActivity<SubmitPresenter> implements SensorEventListener, BaiduMap.OnMapLoadedCallback, TruckPositionView {
    //实例化一个地图控制器


    public BaiduMap baiduMap;

    /**
     * 是否自动定位
     */
    public boolean autoLocate = true;
    /**
     * 上一次传感器方向的值
     */
    public Double lastDirection = 0.0;
    /**
     * 传感器方向的新值
     */
    public int direction = 0;
    /**
     * Accuracy passed into each MyLocationData that onSensorChanged builds, together with the
     * latitude and longitude fields below.
     */
    public float accuracy;
    /**
     * 纬度值
     */
    public double latitude = 0.0;

    /**
     * 经度值
     */
    public double longitude = 0.0;
    public SensorManager sensorManager; // 传感器管理器

    @BindView(R.id.map_view)
    public MapView mMapView;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.vehicle_no_tv)
    public TextView vehicleNoTv;
    /**
     * Set up in initView as both the map status-change listener and the marker-click listener. Its
     * algorithm is only touched while holding algorithmLock's write lock.
     */
    public ClusterManager<TruckPosition> clusterManager;

    public MyLocationData locationData;
    /**
     * Recentring target for the empty-result branches of showPositions, for onMapLoaded and for
     * onResume; each of them skips recentring while it is null.
     */
    public com.baidu.mapapi.model.LatLng latLng;
    /**
     * Vehicle chosen in onActivityResult; while it is empty, showPositions marks no position as
     * searched.
     */
    public String vehicleName;
    /**
     * Names sent as the position request body. showVehicleNums appends to it, while
     * onActivityResult clears it and leaves only the chosen name.
     */
    public List<String> vehicleNames;

    /**
     * Opens a bottom-aligned dialog that cannot be cancelled, with its content filled in by
     * TruckPositionInfoBinder from the given position.
     */
    public static void showPositionDialog(MapTruckPositionActivity context, TruckPosition position) {
        CustomDialog dialog = CustomDialog.show(context,
                R.layout.dialog_truck_position,
                new TruckPositionInfoBinder(context, position));
        dialog.setCancelable(false);
        dialog.setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    /**
     * Makes a location request through the shared LocationHelper, with a listener that holds this
     * activity.
     */
    public static void startLocating(MapTruckPositionActivity context) {
        LocationHelper.instance.requestLocation(new TruckPositionLocationListener(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_truck_position;
    }

    @Override
    public void initView() {
        vehicleNames = new ArrayList<>();
        titleName.setText("车辆位置");
        // The presenter is built and given this view here, before the isViewAttached check below,
        // so the vehicle-list request depends on that check passing.
        presenter = new SubmitPresenter();
        presenter.view = this;
        if (presenter != null) {
            if (presenter.isViewAttached()) {
                if (presenter.view != null) {
                    presenter.view.hideLoading();
                }
                // 请求可用车辆列表
                ApiClient.getInstance().getApi().getVehicleDownList("").compose(new RxSchedulerTransformer<>())
                        .as(presenter.view.bindUntilDestroy())
                        .subscribe(new SubmitSuccessHandler(presenter), new SubmitFailureHandler(presenter));
            }
        }
        //获取地图控制器
        baiduMap = mMapView.getMap();
        // Registers this activity so that onMapLoaded can recentre the map once tiles are ready.
        baiduMap.setOnMapLoadedCallback(this);
        // Kept in a field so onDestroy can unregister; the TYPE_ORIENTATION listener registered
        // below sends readings at UI rate to onSensorChanged.
        sensorManager= (SensorManager) getSystemService(SENSOR_SERVICE);
        MyLocationConfiguration.LocationMode mCurrentMode= MyLocationConfiguration.LocationMode.NORMAL;
        // 监听方向传感器
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // NORMAL mode with the direction arrow enabled, the default marker (null) and 0 for both
        // accuracy-circle colours.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration
                .LocationMode.NORMAL,true,null,0,0));
        baiduMap.setMyLocationEnabled(true);

        // Must exist before the two listener calls below, which hand it map movement (so clusters
        // can be recomputed) and marker taps.
        clusterManager = new ClusterManager<>(MapTruckPositionActivity.this, baiduMap);
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        //为BaiduMap配置点击事件监听
        baiduMap.setOnMarkerClickListener(clusterManager);

        //设置地图类型为普通地图模式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //打开地图的定位图层
        baiduMap.setMyLocationEnabled(true);

        //判断定位权限是否有
        if (XXPermissions.isHasPermission(this, Permission.Group.LOCATION)) {
            // The permission is already held, so locating starts at once; otherwise
            // TruckPositionPermissionListener handles the result of the request.
            startLocating(this);
        } else {
            XXPermissions.with(this)
                    .permission(Permission.Group.LOCATION)
                    .request(new TruckPositionPermissionListener(this));
        }
        // Taps on single truck items go to TruckPositionItemListener, which holds this activity.
        clusterManager.setOnClusterItemClickListener(new TruckPositionItemListener(this));
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading() {
        showSuccessDialog();
    }



    @Override
    public void showPositions(BaseArrayBean<TruckPosition> bean) {
        // Only status 200 with the success flag is handled; any other response changes nothing and
        // shows no message.
        if (bean.getStatus() == 200 && bean.isSuccess()) {
            List<TruckPosition> positions = bean.getResult();
            if (positions != null) {
                if (positions.size() > 0) {
                    // First centres on the last position. When a vehicle is chosen, every match in
                    // the loop moves the map again, so the last match wins. For example, with [A,
                    // B, C] and vehicleName B, the map goes to C and then to B.
                    moveMapTo(positions.get(positions.size() - 1).getLatitude(), positions.get(positions.size() - 1).getLongitude());
                    for (TruckPosition position : positions) {
                        // With no vehicle chosen, every position is added with search set to
                        // false.
                        if (StringUtils.isEmpty(vehicleName)) {
                            position.setSearch(false);
                        } else {
                            if (position.getCarNo().equals(vehicleName)) {
                                position.setSearch(true);
                                moveMapTo(position.getLatitude(), position.getLongitude());
                            } else {
                                position.setSearch(false);
                            }
                        }
                    }
                    // The write lock keeps the cluster algorithm from being read while these
                    // positions are added to the items it already holds.
                    clusterManager.algorithmLock.writeLock().lock();
                    try {
                        clusterManager.algorithm.addItems(positions);
                    } finally {
                        clusterManager.algorithmLock.writeLock().unlock();
                    }
                } else {
                    // A null or empty result recentres on the field latLng at zoom 16, once a fix
                    // has set it.
                    ToastUtils.showShort("暂未搜到相关车辆信息");
                    if (latLng != null) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(latLng).zoom(16);
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                }
            } else {
                ToastUtils.showShort("暂未搜到相关车辆信息");
                if (latLng != null) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latLng).zoom(16);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        }
    }

    @Override
    public void showVehicleNums(BaseArrayBean<VehicleNum> bean) {
        // As in showPositions, failed responses are ignored with no message.
        if (bean.getStatus() == 200 && bean.isSuccess()) {
            List<VehicleNum> vehicleNumList = bean.getResult();
            if (vehicleNumList.size() > 0) {
                for (VehicleNum item : vehicleNumList) {
                    vehicleNames.add(item.getName());
                }
                // Gson writes the list as a JSON array, for example ["A","B"]. Names from earlier
                // calls stay in the list, because nothing here clears it.
                String route = new Gson().toJson(vehicleNames);
                RequestBody bodyData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
                if (presenter != null) {
                    presenter.submitRequest(bodyData);
                }
            } else {
                ToastUtils.showShort("暂无可用车辆");
            }
        }
    }

    /**
     * The local latLng hides the field of the same name, so this call leaves the field's
     * recentring target unchanged.
     */
    public final void moveMapTo(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(16);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onViewClicked, and result code
        // 2 is what the chooser must return.
        if (requestCode == 1 && resultCode == 2) {
            if(vehicleNames != null){
                // Clearing first makes the body a single-name array, such as ["X"], so only the
                // chosen vehicle is requested.
                vehicleNames.clear();
            }
            Bundle bundle = data.getExtras();
            vehicleName = bundle.getString("vehicleName");
            vehicleNoTv.setText(vehicleName);
            vehicleNames.add(vehicleName);
            String route = new Gson().toJson(vehicleNames);
            RequestBody bodyData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
            if (presenter != null) {
                presenter.submitRequest(bodyData);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed first; the listener and location layer are turned off
        // afterwards.
        super.onDestroy();
        if (mMapView!=null){
            mMapView.onDestroy();
        }
        //关闭定位图层
        sensorManager.unregisterListener(this);
        baiduMap.setMyLocationEnabled(false);
    }

    @Override
    public void onError(Throwable e) {
        // Transport and parse errors get a toast, and only ConnectException also shows the warning
        // dialog. HttpException is checked on its own below: 403 goes to handleTokenExpired, 500
        // gets a toast and other codes get none. Every error is logged to UMCrash with this
        // activity's tag.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.string_device_network_exception);
            showWarningDialog();
        } else {
            if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                //解析异常
                ToastUtils.showShort(R.string.string_device_data_exception);
            } else {
                if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                    ToastUtils.showShort(R.string.string_device_network_exception_retry);
                }
            }
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.string_device_server_exception);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(),"自定义异常:" + "MapTruckPositionActivit");
    }

    /**
     * 地图加载回调接口
     * 地图加载完成之后设置默认的地图状态
     */
    @Override
    public void onMapLoaded() {
        // Zoom 17 here, compared with 16 after a search and 18 on resume.
        if(latLng != null){
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(17);
            //动画移动
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        if (mMapView!=null){
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView!=null){
            //在activity执行onResume时执行mMapView.onResume (), 实现地图生命周期管理
            mMapView.onResume();
        }
        // As in onMapLoaded, the map is recentred only once a fix has set latLng.
        if (latLng != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            // Runs on every resume, so returning to the screen recentres the map on latLng at zoom
            // 18.
            builder.target(latLng).zoom(18);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // DATA_X of an orientation event is the azimuth in degrees.
        double x = event.values[SensorManager.DATA_X];
        // The new reading is compared with the previous reading, not with the last applied
        // direction. Readings of 10.0, 10.8 and 11.5 never differ by more than 1, so the arrow
        // stays where it was. The int cast truncates, so 359.7 becomes 359.
        if (Math.abs(x - lastDirection) > 1.0) {
            direction = (int)x;
            //重新构造地位数据
             locationData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    .direction(direction)
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            //将百度地图的定位数据设置给baiduMap
            baiduMap.setMyLocationData(locationData);
        }
        // Updated on every event, whether or not the location data was rebuilt.
        lastDirection = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @OnClick({R.id.tv_back, R.id.choose_vehicle_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.choose_vehicle_layout:
                Intent intent = new Intent();
                // Uses the App instance as the context for the explicit intent; the result comes
                // back to onActivityResult with request code 1.
                intent.setClass(App.getInstance(), ChooseVehicleNumActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }
}
