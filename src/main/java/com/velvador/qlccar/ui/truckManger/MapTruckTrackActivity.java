/*
 * Plays back a vehicle's GPS track on a Baidu map. The user picks a vehicle and a time range;
 * onActivityResult resets the screen and asks the presenter for the track a second later, and
 * showTracks draws the route, start and end markers and a car marker with an info window. Pressing
 * play starts one TrackPlaybackThread, and moveAlongSegment steps the car along a segment, posting
 * camera and rotation tasks to the main-looper handler and info-window refreshes to playHandler.
 * The volatile isPlaying flag is the stop signal shared with that work; back, resume and a vehicle
 * change all clear it. A separate orientation sensor feeds the heading of the my-location layer.
 */
package com.velvador.qlccar.ui.truckManger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.map.GpsTrack;
import com.velvador.qlccar.ui.ChooseVehicleNumActivity;
import com.umeng.umcrash.UMCrash;

import app.mvp.view.record.GpsTrackView;
import app.car.presenter.ShopPresenter;
import common.core.app.thread.pool.ThreadPoolManager;
import app.truck.ui.TrackCameraFollowTask;
import app.truck.ui.TrackEndDateListener;
import app.truck.ui.TrackInfoWindowClickListener;
import app.truck.ui.TrackLocationListener;
import app.location.LocationHelper;
import app.truck.ui.TrackPermissionListener;
import app.truck.ui.TrackPlaybackThread;
import app.truck.ui.TrackRotateTask;
import app.truck.ui.TrackStartDateListener;
import app.widget.center.CenteredLayoutAdapter;
import app.format.RxUtils;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.google.gson.JsonParseException;

/**
 * Serves as the presenter's GpsTrackView and as the orientation sensor listener; its public fields
 * are read and written by the helper classes that are built with this activity as an argument.
 */
public class MapTruckTrackActivity extends BaseMvpActivity<ShopPresenter> implements GpsTrackView, SensorEventListener {
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.input_vehicle)
    public TextView inputVehicle;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.iconPlay)
    public ImageView iconPlay;
    @BindView(R.id.end_time)
    public TextView endTime;
    @BindView(R.id.choose_days)
    public TextView chooseDays;
    @BindView(R.id.show_select_view)
    public RelativeLayout showSelectView;
    public LayoutInflater layoutInflater;
    public String vehicleName;
    /**
     * Loaded from the app assets and used as the repeating texture of the dotted track polyline.
     */
    public BitmapDescriptor trackArrowIcon= BitmapDescriptorFactory.fromAsset("Icon_road_blue_arrow.png");
    public BaiduMap baiduMap;
    public BitmapDescriptor startMarkerIcon, endMarkerIcon, carIcon;
    public Polyline trackLine; // 轨迹线
    public Marker carMarker; // 移动的车辆标记
    /**
     * Volatile because it is replaced on the main thread, by showTracks and onActivityResult,
     * while playback may still be reading the old list.
     */
    public volatile List<GpsTrack> gpsTracks = new ArrayList<>();
    /**
     * Only touched on the main thread; showTracks appends to it and onActivityResult clears it, so
     * each new query must come after a clear or the earlier route stays in the list.
     */
    public List<LatLng> trackPoints; // 轨迹点，用于绘制轨迹线和移动
    public View infoWindowView; // InfoWindow 自定义视图
    public TextView infoWindowText; // InfoWindow 显示车牌号
    /**
     * Starts true, but onResume sets it false before the user can tap anything, so the screen
     * always opens paused; moveAlongSegment checks it before and during each segment.
     */
    public volatile boolean isPlaying = true; // 初始播放状态
    public LatLng currentLatLng = null; // 全局变量，记录当前位置
    /**
     * Only the first press of play starts a TrackPlaybackThread; later presses just switch
     * isPlaying and isPaused.
     */
    public boolean isFirstPlay = true; // 第一次播放标志
    /**
     * With the 0.0002-degree step this moves the car about 0.002 degrees per second: a segment
     * 0.01 degrees long takes 50 steps, roughly 5 seconds plus main-thread work.
     */
    public volatile int pointDelayMs = 100; // 控制每个坐标点之间的间隔时间（单位：毫秒）
    public volatile double stepDistance = 0.0002; // 控制每次移动的距离（单位：度）
    /**
     * Main-thread mirror of the play button: true means the play icon is shown, false the pause
     * icon.
     */
    public boolean isPaused = true; // 停止状态标志
    public boolean isTrackReady = true;
    public Handler handler;
    /**
     * Last raw azimuth seen by onSensorChanged, updated on every event even when no location data
     * is sent.
     */
    public Double lastHeading = 0.0; // 记录上次航向
    public int heading = 0;

    public double currentLongitude = 0.0;  // 当前经度
    public LatLng lastPosition;
    public float accuracy; // 精度
    public SensorManager sensorManager;
    public MyLocationData myLocationData;
    public double currentLatitude = 0.0;   // 当前纬度
    public volatile boolean isStopped;

    @SuppressLint("baiDuHandler")
    public Handler playHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            if (data.getString("type").equals("1")) {
                // The InfoWindow holds a bitmap snapshot of infoWindowView, so a change to that
                // view only shows once it is rendered again here.
                carMarker.getInfoWindow().setBitmapDescriptor(BitmapDescriptorFactory.fromView(infoWindowView));
            } else if (data.getString("type").equals("2")) {
                ToastUtils.showShort("到达终点！");
                iconPlay.setImageResource(R.mipmap.play_small);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Index of the current track point, shared between the main thread and playback; the play
     * button treats gpsTracks.size() - 1 as the end, and moveAlongSegment lowers it by one when
     * interrupted.
     */
    public AtomicInteger currentIndex = new AtomicInteger(0);

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_truck_track;
    }

    @Override
    public void initDialog() {
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // 重试时不做处理
            dialog.retryRunnable = () -> { };
        }
    }

    @Override
    public void showLoading() {
        showSuccessDialog();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    /**
     * A response counts only when status is 200 and success is set; any other shows the server's
     * message. A null or empty result shows the no-track message and leaves the map alone.
     */
    @Override
    public void showTracks(BaseArrayBean<GpsTrack> tracksList) {
        if (tracksList.getStatus() == 200 && tracksList.isSuccess()) {
            List<GpsTrack> list = tracksList.getResult();
            if (list != null) {
                if (list.size() > 0) {
                    gpsTracks = list;
                    if (gpsTracks.size() > 0) {
                        for (int i = 0; i < gpsTracks.size(); i++) {
                            // Points are appended to whatever trackPoints already holds;
                            // onActivityResult clears it before each query.
                            trackPoints.add(new LatLng(gpsTracks.get(i).getLatitude(), gpsTracks.get(i).getLongitude()));
                        }
                        // 绘制轨迹线
                        PolylineOptions polylineOptions = new PolylineOptions()
                                .points(trackPoints)
                                .width(10)
                                .customTexture(trackArrowIcon)
                                .dottedLine(true);
                        // The polyline keeps its own point list, which is read back below to aim
                        // the car marker.
                        trackLine = (Polyline) baiduMap.addOverlay(polylineOptions);
                        int num = trackPoints.size();
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (LatLng point : trackPoints) {
                            builder.include(point);
                        }
                        // Fits the camera to the bounding box of every point so the whole route
                        // shows before playback zooms in.
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                        baiduMap.animateMapStatus(mapStatusUpdate);
                        // 绘制移动的车辆标记
                        MarkerOptions carMarkerOptions = new MarkerOptions()
                                .flat(true)
                                .anchor(0.5f, 0.5f)
                                .icon(carIcon)
                                .position(trackPoints.get(0));
                        // The car's starting bearing needs a second point; a one-point result
                        // throws here, after the polyline is drawn but before the car marker is
                        // added.
                        int index = 1;
                        if (index >= trackLine.getPoints().size()) {
                            throw new RuntimeException("index out of bonds");
                        }
                        // Example: if the second point lies due north of the first,
                        // calculateBearing returns 0 and the car icon keeps its own orientation.
                        carMarkerOptions.rotate((float) calculateBearing(trackLine.getPoints().get(0), trackLine.getPoints().get(index)));
                        carMarker = (Marker) baiduMap.addOverlay(carMarkerOptions);

                        // 绘制开始和结束标记
                        MarkerOptions startMarkerOptions = new MarkerOptions()
                                .icon(startMarkerIcon)
                                .position(trackPoints.get(0));
                        baiduMap.addOverlay(startMarkerOptions);
                        MarkerOptions endMarkerOptions = new MarkerOptions()
                                .icon(endMarkerIcon)
                                .position(trackPoints.get(trackPoints.size() - 1));
                        baiduMap.addOverlay(endMarkerOptions);
                        // 创建 InfoWindow 的点击监听器
                        InfoWindow.OnInfoWindowClickListener listener = new TrackInfoWindowClickListener(this);
                        // 创建 InfoWindow
                        infoWindowText.setText(vehicleName);
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(infoWindowView);
                        // Shown at the first point with a vertical offset of -47 pixels, carrying
                        // a snapshot of infoWindowView with the vehicle name.
                        carMarker.showInfoWindow(new InfoWindow(bitmap, trackPoints.get(0), -47, listener));
                    } else {
                        ToastUtils.showShort("该时间段内该车辆没有行程轨迹！");
                    }
                } else {
                    ToastUtils.showShort("该时间段内该车辆没有行程轨迹！");
                }
            } else {
                ToastUtils.showShort("该时间段内该车辆没有行程轨迹！");
            }
        } else {
            ToastUtils.showShort(tracksList.getMsg());
        }
    }

    @Override
    public void initView() {
        // The presenter is created here and given this activity as its view so it can call back
        // showTracks and onError.
        presenter = new ShopPresenter();
        presenter.view = this;
        titleName.setText("GPS轨迹");
        trackPoints = new ArrayList<>();
        //日期初始化
        startTime.setText(RxUtils.timeDaysAgo(1));
        endTime.setText(RxUtils.timeDaysAgo(0));
        chooseDays.setText("共" + RxUtils.dayDifference(RxUtils.dateDaysAgo(1), RxUtils.dateDaysAgo(0)));
        baiduMap = mapView.getMap();//获得百度地图
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);//缩放手势开启
        uiSettings.setCompassEnabled(true);//是否显示指南针
        baiduMap.setTrafficEnabled(false);
        baiduMap.setBuildingsEnabled(false);//不加3D 楼块
        baiduMap.setIndoorEnable(false);//不加入室内地图

        //设置手势
        uiSettings.setAllGesturesEnabled(true);
        // 获取传感器管理对象
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // 注册方向传感器
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        // NORMAL mode with direction enabled and no custom icon, so the heading set in
        // onSensorChanged turns the my-location marker.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, 0, 0));// 设置定位图层的配置
        baiduMap.setMyLocationEnabled(true);

        // 初始化图标
        startMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_start);
        endMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_end);
        carIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_car);
        // 初始化 InfoWindow 视图
        layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent and never attached to a window; it is only rendered into
        // bitmaps for the car's InfoWindow.
        infoWindowView = layoutInflater.inflate(R.layout.item_truck_info_layout, null);
        infoWindowText = infoWindowView.findViewById(R.id.tv_truck_name);

        // Main-looper handler used by the playback code to post camera and rotation tasks onto the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());
        // With location permission already granted the device location is requested at once;
        // otherwise TrackPermissionListener handles the user's answer.
        if (XXPermissions.isHasPermission(this, Permission.Group.LOCATION)) {//已有权限
             // 在后台线程中执行
            loadTrackInBackground();
            } else {
                XXPermissions.with(this)
                        .permission(Permission.Group.LOCATION)
                        .request(new TrackPermissionListener(this));
            }
        }

        public void loadTrackInBackground() {
            // The location request is started from a pool thread, and TrackLocationListener
            // receives the result with a reference to this activity.
            ThreadPoolManager.INSTANCE.execute(() -> LocationHelper.instance.requestLocation(new TrackLocationListener(this)));
        }

        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 1 is the vehicle picker launched from onViewClicked; result code 2
            // carries the chosen vehicleName in the extras.
            switch (requestCode) {
                case 1:
                    if (resultCode == 2) {
                        Bundle extras = data.getExtras();
                        vehicleName = extras.getString("vehicleName");
                        inputVehicle.setText(vehicleName);
                        // Playback stops and starts again from the first point of the new track.
                        // The list is replaced, not cleared, as the playback thread may still be
                        // reading it.
                        isPlaying = false;
                        isPaused = true;
                        currentIndex.set(0);
                        iconPlay.setImageResource(R.mipmap.play_small);
                        if (gpsTracks != null) {
                            gpsTracks = new ArrayList<>();
                        }
                        if (trackPoints != null) {
                            trackPoints.clear();
                        }
                        if (baiduMap != null) {
                            baiduMap.clear();
                        }
                        if (trackLine != null) {
                            trackLine.remove();
                        }
                        if (StringUtils.isEmpty(vehicleName)) {
                            showSelectView.setVisibility(View.GONE);
                        } else {
                            showSelectView.setVisibility(View.VISIBLE);
                        }
                        // The query runs one second after the reset and reads the start and end
                        // times from the text views when it runs, not when it is posted.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (presenter != null) {
                                    presenter.queryTrack(vehicleName, startTime.getText().toString().trim(), endTime.getText().toString().trim());
                                }
                            }
                        }, 1000);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Overlays are cleared before the map view is destroyed, and the heading sensor is let go.
         */
        @Override
        public void onDestroy () {
            sensorManager.unregisterListener(this);
            baiduMap.clear();
            //在Activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            mapView.onDestroy();
            super.onDestroy();

        }

        @Override
        public void onError (Throwable e){
            // The first chain picks one toast by error kind; the HttpException check below runs on
            // its own, and every error is logged to UMCrash at the end.
            if (e instanceof ConnectException) {
                ToastUtils.showShort(R.string.connection_to_server_failure);
                showWarningDialog();
            } else if (e instanceof JsonParseException || e instanceof JSONException
                    || e instanceof ParseException) {
                ToastUtils.showShort(R.string.any_json_parse_exception_error);
            } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                ToastUtils.showShort(R.string.connection_to_server_failure_no_next);
            }
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // A 403 goes to the base class's token-expiry handling; a 500 shows the
                // invalid-token message.
                if (httpException.code() == 403) {
                    handleTokenExpired();
                } else if (httpException.code() == 500) {
                    ToastUtils.showShort(R.string.invalid_token);
                }
            }
            UMCrash.generateCustomLog(e.getMessage(), "自定义异常:MapTruckTrackActivity");
        }

        @Override
        public boolean onKeyDown ( int keyCode, KeyEvent event){
            // Only the initial press (repeat count 0) stops playback, and the event still goes on
            // to the default key handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                // 停止播放轨迹
                isPlaying = false;
                isPaused = true;
                iconPlay.setImageResource(R.mipmap.play_small);
            }
            return super.onKeyDown(keyCode, event);

        }

        @Override
        public void onNewIntent (Intent intent){
            super.onNewIntent(intent);
            // Stores the new intent so later getIntent calls see it; nothing on the screen is
            // reset.
            setIntent(intent);

        }

        @Override
        public void onPause () {
            //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
            mapView.onPause();
            super.onPause();

        }

        @Override
        public void onResume () {
            //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
            mapView.onResume();
            // 暂停播放轨迹
            isPlaying = false;
            // Every resume, including the first, leaves playback paused, so after returning the
            // user has to press play again.
            isPaused = true;
            iconPlay.setImageResource(R.mipmap.play_small);
            super.onResume();
        }

        @Override
        public void onSensorChanged (SensorEvent event){
            // 获取航向角
            double newHeading = event.values[0];
            // 只有当航向变化超过 1 度时才更新
            if (Math.abs(newHeading - lastHeading) > 1) {
                // Truncates the azimuth, e.g. 123.9 becomes 123; latitude, longitude and accuracy
                // are whatever the fields hold at that moment, 0.0 until set.
                heading = (int) newHeading;
                // 更新位置和方向
                myLocationData = new MyLocationData.Builder()
                        .accuracy(accuracy)
                        .direction(heading)
                        .latitude(currentLatitude)
                        .longitude(currentLongitude)
                        .build();
                baiduMap.setMyLocationData(myLocationData);
            }
            lastHeading = newHeading; // 更新上次的航向

        }

        @Override
        public void onStop () {
            super.onStop();

        }

        @Override
        public void onAccuracyChanged (Sensor sensor,int accuracy){

        }


        @OnClick({R.id.back, R.id.iconPlay, R.id.choose_end_time, R.id.choose_start_time, R.id.choose_vehicle})
        public void onViewClicked (View view){
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    isPlaying = false;//退出时跳出后续的处理代码
                    break;
                case R.id.iconPlay:
                    //加入判空处理，以免遇到空指针异常
                    if (gpsTracks != null) {
                        if (gpsTracks.size() > 0) {
                            // At the last index the track is over; the button only shows the
                            // arrival toast and does not restart from the beginning.
                            if (currentIndex.get() != gpsTracks.size() - 1) {
                                // isPaused true means the play icon is showing, so this press
                                // starts or resumes; otherwise it pauses by clearing isPlaying,
                                // which the moving loop checks between steps.
                                if (isPaused) {
                                    // 开始播放轨迹
                                    isPlaying = true;
                                    isPaused = false;
                                    iconPlay.setImageResource(R.mipmap.pause_small);
                                    // 只有在第一次加载轨迹后播放
                                    if (isFirstPlay) {
                                        // The thread receives the activity and works through its
                                        // shared fields; it is started only once per activity
                                        // instance, since isFirstPlay is never set back to true.
                                        Thread moveThread = new TrackPlaybackThread(this);
                                        moveThread.start();
                                        // 将第一次播放标志设置为false，以免重复播放
                                        isFirstPlay = false;
                                        if (trackPoints != null) {
                                            // Zooms to level 16 on the start point, replacing the
                                            // whole-route view that showTracks set.
                                            MapStatus mapStatus = new MapStatus.Builder()
                                                    .target(trackPoints.get(0))  // 设置为第一个位置
                                                    .zoom(16)  // 缩放级别
                                                    .build();
                                            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
                                        }
                                    }
                                } else {
                                    // 暂停播放轨迹
                                    isPlaying = false;
                                    isPaused = true;
                                    iconPlay.setImageResource(R.mipmap.play_small);
                                }
                            } else {
                                // 到达终点！
                                ToastUtils.showShort("到达终点！");
                            }
                        } else {
                            ToastUtils.showShort("暂无车辆轨迹");
                        }
                    } else {
                        ToastUtils.showShort("暂无车辆轨迹");
                    }
                    break;
                case R.id.choose_start_time:
                    TrackStartDateListener startDateListener = new TrackStartDateListener(MapTruckTrackActivity.this);
                    // The picker shows year, month, day, hour and minute with seconds hidden; only
                    // the date wheels carry unit labels, and the chosen time goes to
                    // TrackStartDateListener.
                    PickerOptions startDateDialog = new PickerOptions(2);
                    startDateDialog.context = MapTruckTrackActivity.this;
                    startDateDialog.timeSelectListener = startDateListener;
                    startDateDialog.type = new boolean[]{true, true, true, true, true, false};
                    startDateDialog.textContentCancel = "取消";
                    startDateDialog.textContentConfirm = "确定";
                    startDateDialog.textSizeTitle = 20;
                    startDateDialog.cancelable = false;
                    // The wheels wrap around, so scrolling past the last value comes back to the
                    // first.
                    startDateDialog.cyclic = true;
                    startDateDialog.textColorTitle = Color.BLACK;
                    startDateDialog.textColorConfirm = getResources().getColor(2131099754);
                    startDateDialog.textColorCancel = getResources().getColor(2131099756);
                    startDateDialog.label_year = "年";
                    startDateDialog.label_month = "月";
                    startDateDialog.label_day = "日";
                    startDateDialog.label_hours = "";
                    startDateDialog.label_minutes = "";
                    startDateDialog.label_seconds = "";
                    startDateDialog.isCenterLabel = false;
                    TimePickerView startDatePicker = new TimePickerView(startDateDialog);
                    startDatePicker.show();
                    break;
                case R.id.choose_end_time:
                    TrackEndDateListener endDateListener = new TrackEndDateListener(MapTruckTrackActivity.this);
                    // Set up exactly like the start-time picker; only the listener differs,
                    // TrackEndDateListener.
                    PickerOptions endDateDialog = new PickerOptions(2);
                    endDateDialog.context = MapTruckTrackActivity.this;
                    endDateDialog.timeSelectListener = endDateListener;
                    endDateDialog.type = new boolean[]{true, true, true, true, true, false};
                    endDateDialog.textContentCancel = "取消";
                    endDateDialog.textContentConfirm = "确定";
                    endDateDialog.textSizeTitle = 20;
                    endDateDialog.cancelable = false;
                    endDateDialog.cyclic = true;
                    endDateDialog.textColorTitle = Color.BLACK;
                    endDateDialog.textColorConfirm = getResources().getColor(2131099754);
                    endDateDialog.textColorCancel = getResources().getColor(2131099756);
                    endDateDialog.label_year = "年";
                    endDateDialog.label_month = "月";
                    endDateDialog.label_day = "日";
                    endDateDialog.label_hours = "";
                    endDateDialog.label_minutes = "";
                    endDateDialog.label_seconds = "";
                    endDateDialog.isCenterLabel = false;
                    TimePickerView timePicker2 = new TimePickerView(endDateDialog);
                    timePicker2.show();
                    break;
                case R.id.choose_vehicle:
                    Intent intent = new Intent();
                    // Launched with request code 1, which onActivityResult matches to read the
                    // chosen vehicle.
                    intent.setClass(App.getInstance(), ChooseVehicleNumActivity.class);
                    startActivityForResult(intent, 1);
                    break;
            }
        }


        // 计算两点连线的旋转角度
        public final double calculateBearing (LatLng start, LatLng end){
            double slope = calculateSlope(start, end);
            if (slope == Double.MAX_VALUE) {
                if (end.latitude > start.latitude) {
                    return 0.0;
                }
                return 180.0;
            }
            if (slope == 0.0) {
                if (end.longitude > start.longitude) {
                    return -90.0;
                }
                return 90.0;
            }
            // Since slope is dLat/dLng, dLat times slope equals dLat squared over dLng, so the
            // 180-degree shift is added exactly when the end lies west of the start.
            float deltaAngle = (end.latitude - start.latitude) * slope < 0.0 ? 180.0f : 0.0f;
            return Math.atan(slope) / Math.PI * 180.0 + deltaAngle - 90.0;
        }


        /**
         * Latitude change over longitude change; equal longitudes return Double.MAX_VALUE as a
         * vertical-line marker, which calculateBearing, the step methods and moveAlongSegment test
         * for before dividing by the slope.
         */
        public final double calculateSlope (LatLng start, LatLng end){
            if (end.longitude == start.longitude) {
                return Double.MAX_VALUE;
            }
            return (end.latitude - start.latitude) / (end.longitude - start.longitude);
        }

        public boolean isLatDecreasing; // 纬度是否在减小
        public boolean isLngDecreasing; // 经度是否在减小
        public double slope;// 斜率
        public double intercept;// 截距
        public double stepLng; // 经度增减值
        public double stepLat; // 纬度增减值

        /**
         * Both step methods split stepDistance along the segment so that stepLng squared plus
         * stepLat squared equals stepDistance squared; this one reduces to stepDistance / sqrt(1 +
         * s^2). Example slope 1: both give 0.0002 / sqrt(2), about 0.000141. Horizontal and
         * vertical lines use the whole stepDistance.
         */
        public final double computeStepLng (double slope){
            if (slope == Double.MAX_VALUE || slope == 0.0d) {
                return stepDistance;
            }
            return Math.abs((stepDistance * 1.0d / slope) / Math.sqrt(((1.0d / (slope * slope)) + 1.0d)));
        }

        /**
         * Returns stepDistance * abs(s) / sqrt(1 + s^2), the latitude share; e.g. slope 3 gives
         * about 0.00019 here while computeStepLng gives about 0.000063.
         */
        public final double computeStepLat (double slope){
            if (slope == Double.MAX_VALUE || slope == 0.0d) {
                return stepDistance;
            }
            return Math.abs((stepDistance * slope) / Math.sqrt((slope * slope) + 1.0d));
        }

        /**
         * Moves the car from start to end in steps, sleeping pointDelayMs between them, so it
         * blocks and has to run off the main thread. flag true sets up the per-segment fields
         * (slope, intercept, step signs) and re-renders the info window; flag false reuses the
         * values from the last flag-true call.
         */
        public void moveAlongSegment (LatLng start, LatLng end,boolean flag){
            // 沿线段平滑移动
            if (!isPlaying) return;

            if (flag) {
                // The position is set directly on the calling thread; only the rotation is posted
                // to the main looper.
                carMarker.setPosition(start);
                // 在主线程中执行图标旋转操作
                handler.post(new TrackRotateTask(this,start, end));
                // 计算斜率和截距
                slope = calculateSlope(start, end);//斜率
                isLatDecreasing = start.latitude > end.latitude;// 纬度是否在减小
                isLngDecreasing = start.longitude > end.longitude;// 经度是否在减小
                // Intercept of lat = slope * lng + intercept through the start point; the loop
                // solves this line for longitude at each latitude.
                intercept = start.latitude - (slope * start.longitude);// 计算截距
                double stepLngValue = computeStepLng(slope);
                if (!isLngDecreasing) {
                    // The loop subtracts the steps, so a step is negated when its coordinate
                    // grows: going east, stepLng becomes negative and currentLng -= stepLng moves
                    // east.
                    stepLngValue *= -1; // 如果经度增加，步长反向
                }
                stepLng = stepLngValue;//经度增减值

                double stepLatValue = computeStepLat(slope);
                if (!isLatDecreasing) {
                    stepLatValue *= -1; // 如果纬度增加，步长反向
                }
                stepLat = stepLatValue;//纬度增减值

                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                message.setData(bundle);
                playHandler.sendMessage(message);
            }
            double currentLat = start.latitude;
            double currentLng = start.longitude;
            while (true) {
                // 检查条件是否仍然为真
                boolean latCondition = (currentLat > end.latitude) ^ isLatDecreasing;
                boolean lngCondition = (currentLng > end.longitude) ^ isLngDecreasing;
                if (latCondition) {
                    break; // 停止循环
                }
                if (lngCondition) {
                    break; // 停止循环
                }
                // 检查线程是否需要停止
                if (!isPlaying) {
                    // The car stays where the last posted step put it, and currentIndex is left
                    // one lower than before.
                    currentIndex.addAndGet(-1); // 将当前位置回退一个
                    return; // 停止移动
                }
                // 计算下一个位置
                LatLng nextLatLng;
                // Vertical segments step latitude only, horizontal ones longitude only; sloped
                // ones step latitude and compute longitude from the line, so currentLng keeps its
                // start value and only latCondition ends those segments.
                if (slope == Double.MAX_VALUE) { // 垂直线
                    nextLatLng = new LatLng(currentLat, currentLng);
                    currentLat -= stepLat; // 纯纬度递减
                } else if (slope == 0.0d) {//水平线
                    nextLatLng = new LatLng(currentLat, currentLng - stepLng);
                    currentLng -= stepLng; // 纯经度递减
                } else { // 带有正斜率和负斜率的线段
                    // Longitude comes from the latitude before this step, so the first point
                    // emitted on a sloped segment is the start itself.
                    nextLatLng = new LatLng(currentLat, (currentLat - intercept) / slope); // 按直线方程计算下一个点
                    currentLat -= stepLat; // 根据阶跃值递减纬度
                }
                // 将 currentLatLng 更新为下一个位置
                currentLatLng = nextLatLng; // 更新 currentLatLng

                // 检查 nextLatLng 是否有效
                if (nextLatLng.latitude == 0.0 && nextLatLng.longitude == 0.0) {
                    continue; // 跳过无效位置
                }

                // 使用 Handler 更新 UI
                handler.post(new TrackCameraFollowTask(this,nextLatLng));
                try {
                    // An interrupt only cuts this wait short; the loop ends only on passing the
                    // end or on isPlaying turning false.
                    Thread.sleep(pointDelayMs); // 控制移动速度
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
