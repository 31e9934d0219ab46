/*
 * Runs the app's home screen: a fixed five-image banner, a tab host with horizontal lease and sell
 * vehicle lists, the current city and shop labels, and buttons for orders, oil discounts, customer
 * service and phone calls. initView attaches a DetailPresenter and asks it for data, then either
 * starts a location request through checkLocationPermission or offers to turn location on.
 * Presenter results come back through the ShopView callbacks. showShopMsg and the city chooser
 * result in onActivityResult both set the shared cityId and shopId and then call
 * presenter.fetchById and fetchPage, while the two list callbacks fill the adapters. Every result
 * callback except showUserInfo, and onError too, closes the pull-to-refresh indicator, and a pull
 * reruns the location check after one second.
 */
package com.velvador.qlccar.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeBannerAdapter;
import app.car.core.ui.home.HomeButtonsBinder;
import app.car.core.ui.home.HomeCityRefreshListener;
import app.car.core.ui.home.HomeLocationCallback;
import app.car.core.ui.home.HomePhonePermissionCallback;
import app.car.core.ui.home.HomeStoragePermissionCallback;
import app.car.core.ui.home.LocationSettingsClickListener;
import app.mvp.view.oil.ShopView;
import app.net.error.ApiException;
import app.presenter.detail.DetailPresenter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.statelayout.PageStateManager;
import app.location.LocationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.utils.LogUtils;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.TruckLeaseListAdapter;
import com.velvador.qlccar.adapter.TruckSellListAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.bean.BannerPicUrl;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.main.HGCParameter;
import com.velvador.qlccar.bean.main.HGCVehicleList;
import com.velvador.qlccar.bean.main.ShopMsg;
import com.velvador.qlccar.bean.main.VehicleList;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.velvador.qlccar.ui.BannerDetailActivity;
import com.velvador.qlccar.ui.BillOrderListActivity;
import com.velvador.qlccar.ui.ChooseCityAndShopActivity;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.velvador.qlccar.ui.OilDiscountActivity;
import com.velvador.qlccar.ui.TruckHgcListActivity;
import com.velvador.qlccar.ui.TruckHgcVehicleDetailActivity;
import com.velvador.qlccar.ui.TruckLeaseListActivity;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.umcrash.UMCrash;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import base.ui.BasePresenterFragment;

import app.util.StringUtils;

import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.HttpException;

import support.chat.CustomerServiceHelper;

import app.statelayout.PageStateManager.PageState;

/**
 * 首页
 */
public class HomePageFragment extends BasePresenterFragment<DetailPresenter> implements ShopView, OnRefreshListener {

    /**
     * These views are filled by ButterKnife from fragment_home_page, and initView uses them
     * directly, so it must run after binding.
     */
    @BindView(R.id.tab_host)
    public TabHost tabhost;
    @BindView(R.id.mBanner)
    public Banner mBanner;
    @BindView(R.id.newActivityPic)
    public ImageView newActivityPic;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.cityNameTV)
    public TextView cityNameTV;
    @BindView(R.id.shopNameTv)
    public TextView shopNameTv;
    @BindView(R.id.tab_lease_list)
    public RecyclerView tabLeaseList;
    @BindView(R.id.tab_sell_list)
    public RecyclerView tabSellList;
    @BindView(R.id.mCall)
    public RelativeLayout mCall;
    /**
     * Holds the city id as a string, set by showShopMsg or the chooser result. Both the lease item
     * click and the lease "more" button pass it through Integer.parseInt, so it must hold only
     * digits, e.g. "310100" becomes 310100. An empty value is caught first by an isEmpty check in
     * those two places.
     */
    public String cityId;
    public String cityName;
    public View cityTabIndicator;
    public View sellTabIndicator;
    /**
     * Holds the shop id passed to every detail and list screen opened from here. It stays 0 until
     * showShopMsg or the chooser result sets it, and both of those fall back to 17.
     */
    public int shopId;
    /**
     * Banner entries built in initView. The banner click handler depends on their order and treats
     * index 4 as the oil-discount entry.
     */
    public List<BannerPicUrl> bannerPicUrls;
    /**
     * One empty view for each list. Each is attached by its adapter only when the server returns
     * an empty result, and its choose-city button opens the city chooser with request code 1.
     */
    public View sellEmptyView;
    /**
     * The sell adapter holds HGCVehicleList items and the lease adapter holds VehicleList items.
     * The item click handlers cast adapter data to these types, so the show callbacks must feed
     * each adapter the matching list.
     */
    public TruckSellListAdapter sellAdapter;
    public TruckLeaseListAdapter leaseAdapter;
    public View leaseEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    /**
     * Wraps the lease RecyclerView in a page-state holder and keeps it as loadingDialog. This
     * happens only on the first call, so later calls reuse the same holder.
     */
    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            PageState holder = PageStateManager.getInstance().wrapView(tabLeaseList);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // 重试时不做任何处理
                }
            };
            loadingDialog = holder;
        }
    }

    /**
     * Sets up the page in one pass: presenter attach and first fetch, banner data, the location
     * check, the two lists with their empty views and click handlers, the tab host, and finally
     * the banner and the activity image.
     */
    @Override
    public void initView(View view) {
        // The presenter is created and attached before fetchData so that its results can reach
        // this fragment through the ShopView callbacks.
        presenter = new DetailPresenter();
        presenter.attachView(this);
        mCall.setVisibility(View.GONE);
        if (presenter != null) {
            presenter.fetchData();
        }
        // Builds five fixed banner entries. The first has click turned off, so tapping it does
        // nothing. For each entry, picUrl is the image shown and url is what BannerDetailActivity
        // receives.
        bannerPicUrls = new ArrayList<>();
        BannerPicUrl urlOne = new BannerPicUrl();
        urlOne.setPicUrl("http://assets.example/icons/imgs/image_rentcar.png");
        urlOne.setUrl("http://assets.example/icons/imgs/image_rentcar.png");
        urlOne.setClick(false);
        BannerPicUrl urlTwo = new BannerPicUrl();
        urlTwo.setPicUrl("http://assets.example/icons/imgs/image_buycar.png");
        urlTwo.setUrl("http://site.example/static/img/1%E2%80%94%E9%93%BE%E6%8E%A5.55c272e.jpg");
        urlTwo.setClick(true);
        BannerPicUrl urlThere = new BannerPicUrl();
        urlThere.setPicUrl("http://assets.example/icons/imgs/2.jpg");
        urlThere.setUrl("http://site.example/static/img/2%E2%80%94%E9%93%BE%E6%8E%A5.b04cdce.jpg");
        urlThere.setClick(true);
        BannerPicUrl urlFour = new BannerPicUrl();
        urlFour.setPicUrl("http://assets.example/icons/imgs/3.jpg");
        urlFour.setUrl("http://site.example/static/img/3%E2%80%94%E9%93%BE%E6%8E%A5.42aaaa9.jpg");
        urlFour.setClick(true);
        BannerPicUrl urlFive = new BannerPicUrl();
        urlFive.setPicUrl("http://assets.example/icons/imgs/image_banner_oil.png");
        urlFive.setUrl("http://assets.example/icons/imgs/image_rentcar.png");
        urlFive.setClick(true);
        bannerPicUrls.add(urlOne);
        bannerPicUrls.add(urlTwo);
        bannerPicUrls.add(urlThere);
        bannerPicUrls.add(urlFour);
        bannerPicUrls.add(urlFive);
        // Location counts as available only when both the GPS and the network provider are on. If
        // either is off, a dialog offers the settings page through LocationSettingsClickListener,
        // and cancelling hands off to HomeCityRefreshListener.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isOpen = false;
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        //判断是否开了GPS和网络
        if (gpsEnabled && networkEnabled) {
            isOpen = true;
        }
        if (isOpen) {
            checkLocationPermission();
        } else {
            // Re-applies AutoSize density, based on width, to this fragment's resources before the
            // dialog inflates its views, but only when not on a background thread.
            if (!StringUtils.isOnBackgroundThread()) {
                AutoSizeCompat.autoConvertDensity(super.getResources(), 667.0F, true);
            }
            MessageDialog.build(activity)
                    .setStyle(DialogSettings.STYLE.STYLE_MATERIAL)
                    .setTheme(DialogSettings.THEME.LIGHT)
                    .setMessage("位置开关未打开,现在开启？")
                    .setOkButton("去设置", new LocationSettingsClickListener(this))
                    .setCancelButton("取消", new HomeCityRefreshListener(this))
                    .show();
        }

        // The fragment itself handles pull-to-refresh. Each list scrolls horizontally with its own
        // LayoutManager, because a RecyclerView LayoutManager can be attached to only one
        // RecyclerView.
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(RecyclerView.HORIZONTAL);
        tabLeaseList.setLayoutManager(ms);
        LinearLayoutManager es = new LinearLayoutManager(getActivity());
        es.setOrientation(RecyclerView.HORIZONTAL);
        tabSellList.setLayoutManager(es);
        // The empty views are inflated with no parent and handed to the adapters later, in
        // showVehicleList and showHgcVehicleList.
        leaseEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_empty_layout, null);
        leaseEmptyView.findViewById(R.id.empty_choose_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), ChooseCityAndShopActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        sellEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_empty_layout, null);
        sellEmptyView.findViewById(R.id.empty_choose_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), ChooseCityAndShopActivity.class);
                startActivityForResult(intent, 1);

            }
        });
        // Lease rows use item_hgc_vehicle and sell rows use item_hgc_vehicle_later.
        leaseAdapter = new TruckLeaseListAdapter(R.layout.item_hgc_vehicle);
        tabLeaseList.setAdapter(leaseAdapter);
        sellAdapter = new TruckSellListAdapter(R.layout.item_hgc_vehicle_later);
        tabSellList.setAdapter(sellAdapter);
        leaseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                VehicleList modelData = (VehicleList) adapter.getData().get(position);
                // The lease detail screen needs a numeric city id, so a missing city shows a toast
                // instead of opening the screen. shopId is passed as it stands, even if it is
                // still 0.
                if (StringUtils.isEmpty(cityId)) {
                    ToastUtils.showShort("获取城市信息失败!");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("shopId", shopId);
                    // parseInt turns the stored string into the int extra, e.g. "310100" is sent
                    // as 310100.
                    intent.putExtra("cityId", Integer.parseInt(cityId));
                    intent.putExtra("vehicleTypeId", modelData.getId());
                    intent.setClass(App.getInstance(), TruckLeaseVehicleDetailActivity.class);
                    startActivity(intent);
                }


            }
        });
        sellAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The sell detail screen takes only shopId and the vehicle type id, so no city
                // check is made here.
                HGCVehicleList modelData = (HGCVehicleList) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("shopId", shopId);
                intent.putExtra("vehicleTypeId", modelData.getId());
                intent.setClass(App.getInstance(), TruckHgcVehicleDetailActivity.class);
                startActivity(intent);
            }
        });
        // The tab indicators are custom views. Each must contain a TextView with id tv, which
        // updateTabStyles looks up for every tab.
        LayoutInflater inflat = getLayoutInflater();
        cityTabIndicator = inflat.inflate(R.layout.item_tab_one_layout, null);
        sellTabIndicator = inflat.inflate(R.layout.item_tab_two_layout, null);
        // setup() must run before addTab because this TabHost comes from a layout rather than from
        // a TabActivity.
        tabhost.setup();
        tabhost.addTab(tabhost.newTabSpec("tab1").setIndicator(cityTabIndicator).setContent(R.id.lease_recyclerView));
        tabhost.addTab(tabhost.newTabSpec("tab2").setIndicator(sellTabIndicator).setContent(R.id.sell_recyclerView));
        // Tab 0, the lease list, is selected and styled directly. The change listener is
        // registered only afterwards, so it does not fire for this first selection.
        tabhost.setCurrentTab(0);
        updateTabStyles(tabhost);
        tabhost.setOnTabChangedListener(new TabChangeListener());
        if (null != bannerPicUrls && bannerPicUrls.size() > 0) {

            HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(bannerPicUrls, getActivity());
            mBanner.setAdapter(bannerAdapter).setIndicator(new CircleIndicator(getActivity()))
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            BannerPicUrl info = (BannerPicUrl) data;
                            // Only clickable entries react. Index 4, the last entry, opens the oil
                            // discount screen. The others open BannerDetailActivity with the
                            // entry's url, e.g. tapping index 1 loads urlTwo's link.
                            if (info.isClick()) {
                                if (position == 4) {
                                    Intent intent = new Intent();
                                    startActivity(intent
                                            .setClass(App.getInstance(), OilDiscountActivity.class));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(App.getInstance(), BannerDetailActivity.class);
                                    intent.putExtra("url", info.getUrl());
                                    startActivity(intent);
                                }
                            }
                        }
                    })
                    .start();
        }

        // Loads the activity picture from its fixed address into newActivityPic, with Glide tied
        // to this fragment's lifecycle.
        Glide.with(this).load("http://assets.example/icons/imgs/image_activity@2x.png").into(newActivityPic);
    }

    /**
     * Starts a location request through LocationHelper, with a HomeLocationCallback bound to this
     * fragment. If the location permission group is not yet granted, it asks for it first. A
     * partial grant counts as failure and only shows a toast.
     */
    public final void checkLocationPermission() {
        if (XXPermissions.isHasPermission(getActivity(), Permission.Group.LOCATION)) {
            LocationHelper.instance.requestLocation(new HomeLocationCallback(this));
        } else {
            XXPermissions.with(getActivity())
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                LocationHelper.instance.requestLocation(new HomeLocationCallback(HomePageFragment.this));
                            } else {
                                ToastUtils.showShort("定位权限获取失败！");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                ToastUtils.showShort("定位权限获取失败，请手动授予权限");
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.gotoPermissionSettings(getActivity());
                            } else {
                                ToastUtils.showShort("定位权限获取失败！");
                            }
                        }
                    });
        }
    }

    /**
     * 检查存储权限，已授予则启动客服页面，否则先申请存储权限
     */
    public void request() {
        // When storage permission is missing, the grant result goes to
        // HomeStoragePermissionCallback, which receives this fragment.
        if (XXPermissions.isHasPermission(getActivity(), Permission.Group.STORAGE)) {
            startCustomerService();
        } else {
            XXPermissions.with(getActivity())
                    .permission(Permission.Group.STORAGE)
                    .request(new HomeStoragePermissionCallback(this));
        }
    }

    public void requestPhone() {
        // The call is placed only when CALL_PHONE is already granted. Otherwise the grant result
        // is handled by HomePhonePermissionCallback, which receives this fragment.
        if (XXPermissions.isHasPermission(getActivity(), Permission.CALL_PHONE)) {
            StringUtils.callPhone("400000000");
        } else {
            XXPermissions.with(getActivity())
                    .permission(Permission.CALL_PHONE)
                    .request(new HomePhonePermissionCallback(this));
        }
    }

    /**
     * 启动客服页面
     */
    public final void startCustomerService() {
        // Takes the customer service identity from the values showUserInfo saved. An empty
        // nickname falls back to 游客 and an empty customer number to 0, e.g. a user whose profile
        // never loaded starts as 游客 with number 0.
        CustomerServiceHelper helper = new CustomerServiceHelper(activity);
        // The chat library's logging is turned on and its request base is set before helper.start,
        // so the session uses that base.
        LogUtils.sLogSwitch = true;
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
        String usernikename = SPUtils.getInstance().getString("usernikename");
        if (StringUtils.isEmpty(usernikename)) {
            usernikename = "游客";
        }
        String customerno = SPUtils.getInstance().getString("customerNo");
        if (StringUtils.isEmpty(customerno)) {
            customerno = "0";
        }
        helper.start("YOUR_ACCESS_ID", usernikename, customerno);
    }

    /**
     * 在Tabhost切换时候，界面刷新，更新字体的颜色和大小
     */
    public final void updateTabStyles(TabHost tabhost) {
        // Restyles every tab indicator. The current tab gets 15sp bold with tab_selected colours,
        // and each other tab gets 14sp normal with tab_deselected. For example, with tab 1
        // current, tab 0 becomes 14sp normal.
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            tabhost.getTabWidget().getChildAt(i);
            TextView tv = (((TextView) tabhost.getTabWidget().getChildAt(i).findViewById(R.id.tv)));
            if (tabhost.getCurrentTab() == i) {
                //选中时tabText字体颜色
                tv.setTextSize(15);
                tv.setTypeface(Typeface.SERIF, Typeface.BOLD);
                tv.setTextColor(getResources().getColorStateList(R.color.tab_selected));
            } else {
                //没有选中时tabText字体颜色
                tv.setTextSize(14);
                tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                tv.setTextColor(getResources().getColorStateList(R.color.tab_deselected));
            }
        }

    }

    /**
     * 实现OnTabChangeListener接口
     */
    public class TabChangeListener implements TabHost.OnTabChangeListener {

        /**
         * Called after the user switches tabs. It reselects by tag and restyles, so the indicator
         * fonts follow the current tab.
         */
        @Override
        public void onTabChanged(String tabId) {
            tabhost.setCurrentTabByTag(tabId);
            updateTabStyles(tabhost);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the city chooser, request code 1, returning result code 2. That result is
        // expected to carry the cityName, shopName and cityId extras. shopId falls back to 17 when
        // its extra is absent.
        if (requestCode == 1 && resultCode == 2) {
            cityName = data.getStringExtra("cityName");
            String shopName = data.getStringExtra("shopName");
            cityId = data.getStringExtra("cityId");
            shopId = data.getIntExtra("shopId", 17);
            cityNameTV.setText(cityName);
            shopNameTv.setText(shopName);
            // As in showShopMsg, a default HGCParameter is serialized to JSON as the page request
            // body. Shop data and the lease page are then requested for the newly chosen shop and
            // city.
            HGCParameter hgcParameter = new HGCParameter();
            Gson gson = new Gson();
            String param = gson.toJson(hgcParameter);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
            if (presenter != null) {
                presenter.fetchById(shopId);
                presenter.fetchPage(cityId, body);
            }
        }
    }

    @Override
    public void showLoading() {
        showContentState();
    }

    @Override
    public void hideLoading() {
        showLoadingState();
    }

    @Override
    public void onError(Throwable ex) {
        // Only connection failures switch the page to its error state. Parse errors, slow-network
        // errors and HTTP 500 show a toast only. A 403 from either an ApiException or an HTTP
        // response goes to handleTokenExpired. Whatever the type, the message is logged to UMCrash
        // and the refresh is finished.
        if (ex instanceof ConnectException) {
            ToastUtils.showShort(R.string.error_network);
            showErrorState();
        } else if (ex instanceof JsonParseException
                || ex instanceof JSONException
                || ex instanceof ParseException) {
            ToastUtils.showShort(R.string.error_parser);
        } else if (ex instanceof UnknownHostException || ex instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.error_network_slow);
        } else if (ex instanceof ApiException) {
            ApiException exception = (ApiException) ex;
            boolean isTokenExpired = exception.code == 403;
            if (isTokenExpired) {
                handleTokenExpired();
            }
        } else if (ex instanceof HttpException) {
            HttpException exception = (HttpException) ex;
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.error_server_error);
            }
        }
        //手动上传错误信息
        UMCrash.generateCustomLog(ex.getMessage(), "自定义异常:HomePageFragment");
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showVehicleList(BaseArrayBean<VehicleList> vehicleList) {
        // Status 200 with success fills the lease adapter, and an empty result also attaches
        // leaseEmptyView. Status 200 without success, and any status other than 403, shows the
        // server message. A 403 goes to handleTokenExpired.
        if (vehicleList.getStatus() == 200) {
            if (vehicleList.isSuccess()) {
                List<VehicleList> results = vehicleList.getResult();
                if (results.size() > 0) {
                    leaseAdapter.setNewInstance(results);
                } else {
                    leaseAdapter.setNewInstance(results);
                    leaseAdapter.setEmptyView(leaseEmptyView);
                }
            } else {
                ToastUtils.showShort(vehicleList.getMsg());
            }
        } else if (vehicleList.getStatus() == 403) {//token过期
            handleTokenExpired();
        } else {
            ToastUtils.showShort(vehicleList.getMsg());
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showUserInfo(BaseObjectBean<UserInfo> userInfo) {

        // Saves phone, name and customer number to SPUtils, where startCustomerService reads them
        // later. A null result saves nothing. Unlike the list callbacks, this one does not finish
        // the refresh.
        if (userInfo.getStatus() == 200) {
            if (userInfo.isSuccess()) {
                UserInfo info = userInfo.getResult();
                if (null != info) {
                    SPUtils.getInstance().put("phone", info.getPhone());
                    SPUtils.getInstance().put("usernikename", info.getName());
                    SPUtils.getInstance().put("customerNo", info.getCustomerNo());
                }

            }
        } else if (userInfo.getStatus() == 403) {//token过期
            handleTokenExpired();
        } else {
            ToastUtils.showShort(userInfo.getMsg());
        }

    }

    @Override
    public void showHgcVehicleList(BaseArrayBean<HGCVehicleList> vehicleList) {
        // Same status handling as showVehicleList, applied to the sell adapter and sellEmptyView.
        if (vehicleList.getStatus() == 200) {
            if (vehicleList.isSuccess()) {
                List<HGCVehicleList> results = vehicleList.getResult();
                if (results.size() > 0) {
                    sellAdapter.setNewInstance(results);
                } else {
                    sellAdapter.setNewInstance(results);
                    sellAdapter.setEmptyView(sellEmptyView);
                }

            } else {
                ToastUtils.showShort(vehicleList.getMsg());
            }
        } else if (vehicleList.getStatus() == 403) {//token过期
            handleTokenExpired();
        } else {
            ToastUtils.showShort(vehicleList.getMsg());
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Waits 1000 ms on the refresh layout's view before rerunning the location check. The
        // indicator is closed later by whichever result callback calls finishRefresh.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLocationPermission();
            }
        }, 1000);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts banner auto-play each time the fragment starts. The null check covers a start
        // before the views are bound.
        if (null != mBanner) {
            mBanner.start();
        }
    }

    @Override
    public void showShopMsg(BaseObjectBean<ShopMsg> shopName) {
        // On success with a shop, it stores shopId and cityId, updates both labels, and asks for
        // shop data and the lease page with a default HGCParameter body.
        if (shopName.getStatus() == 200) {
            if (shopName.isSuccess()) {
                ShopMsg msg = shopName.getResult();
                if (null != msg) {
                    HGCParameter hgcParameter = new HGCParameter();
                    Gson gson = new Gson();
                    String param = gson.toJson(hgcParameter);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
                    shopId = msg.getShopId();
                    cityId = msg.getCityId();
                    cityNameTV.setText(msg.getCityName());
                    shopNameTv.setText(msg.getShopName());

                    if (presenter != null) {
                        presenter.fetchById(shopId);
                        presenter.fetchPage(cityId, body);
                    }
                } else {
                    // Without a shop, if no shopId was ever saved (-1), it falls back to shop 17,
                    // city 310100 and the 上海市 / 上海店 labels. Otherwise it takes the saved shopId
                    // and labels. This branch makes no presenter requests, and in the saved case
                    // cityId keeps its earlier value.
                    if (SPUtils.getInstance().getInt("shopId", -1) == -1) {
                        shopId = 17;
                        cityId = "310100";
                        cityNameTV.setText("上海市");
                        shopNameTv.setText("上海店");
                    } else {
                        shopId = SPUtils.getInstance().getInt("shopId", -1);
                        cityNameTV.setText(SPUtils.getInstance().getString("cityName"));
                        shopNameTv.setText(SPUtils.getInstance().getString("shopName"));
                    }

                }
            }
        } else if (shopName.getStatus() == 403) {//token过期
            handleTokenExpired();
        } else {
            ToastUtils.showShort(shopName.getMsg());
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Handles the page's fixed buttons. lease_order, hgc_order and oil_discounts open their
     * screens without extras.
     */
    @OnClick({R.id.choose_city, R.id.tab_sell_list_more, R.id.call, R.id.network_query, R.id.tab_lease_list_more, R.id.oil_discounts, R.id.hgc_order, R.id.lease_order})
    public void onViewClicked(View view) {
        // choose_city and network_query both open the city chooser with request code 1, which
        // onActivityResult handles.
        switch (view.getId()) {
            case R.id.choose_city:
            case R.id.network_query:
                Intent intentCity = new Intent();
                intentCity.setClass(App.getInstance(), ChooseCityAndShopActivity.class);
                startActivityForResult(intentCity, 1);
                break;
            case R.id.lease_order:
                Intent leaseIntent = new Intent();
                startActivity(leaseIntent
                        .setClass(App.getInstance(), LeaseOrderListActivity.class));
                break;
            case R.id.hgc_order:
                Intent billIntent = new Intent();
                startActivity(billIntent
                        .setClass(App.getInstance(), BillOrderListActivity.class));
                break;
            case R.id.tab_lease_list_more:
                // The lease list needs cityId as an int, as the item clicks do. tab_sell_list_more
                // instead passes it as a string and opens without the empty check.
                if (StringUtils.isEmpty(cityId)) {
                    ToastUtils.showShort("获取城市信息失败！");
                } else {
                    Intent intent = new Intent();
                    startActivity(intent
                            .setClass(App.getInstance(), TruckLeaseListActivity.class).putExtra("cityId", Integer.parseInt(cityId)).putExtra("shopId", shopId));
                }

                break;
            case R.id.tab_sell_list_more:
                Intent intentSell = new Intent();
                startActivity(intentSell
                        .setClass(App.getInstance(), TruckHgcListActivity.class).putExtra("shopId", shopId).putExtra("cityId", cityId));


                break;
            case R.id.call:
                // Shows the call dialog, whose buttons are bound by HomeButtonsBinder with this
                // fragment, and makes it non-cancelable.
                CustomDialog mShareDialog = CustomDialog.show(activity, R.layout.dialog_mine_call_layout, new HomeButtonsBinder( this));
                mShareDialog.setCancelable(false);
                break;

            case R.id.oil_discounts:
                Intent oilIntent = new Intent();
                startActivity(oilIntent
                        .setClass(App.getInstance(), OilDiscountActivity.class));
                break;
            default:
                break;
        }
    }
}
