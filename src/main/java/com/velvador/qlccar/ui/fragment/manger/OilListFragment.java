/*
 * Shows fuel discount entries in a list under a two-tab drop-down menu: one tab picks a petrol,
 * diesel or natural gas grade and the other picks the sort order. initView registers with
 * EventBus, starts a location request, creates the DetailInfoPresenter, inflates the two menu
 * panels and a RecyclerView, and hands them to DropDownMenu.setupMenu. Location results go to
 * OilLocationCallback, and menu taps go to the grade and sort click listeners. Each of these gets
 * this fragment, so its public fields act as shared state. showDiscounts puts the presenter's
 * answer into the list, an OilRefreshEvent with update set runs the location request again, and
 * onDestroy unregisters from EventBus.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.content.Intent;
import android.net.ParseException;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.OilListAdapter;
import com.velvador.qlccar.adapter.menu.OilTypeDieselSortAdapter;
import com.velvador.qlccar.adapter.menu.OilTypeNaturalSortAdapter;
import com.velvador.qlccar.adapter.menu.OilTypeSortAdapter;
import com.velvador.qlccar.adapter.menu.SortAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.OilDiscount;
import com.velvador.qlccar.bean.OilRefreshEvent;
import com.velvador.qlccar.ui.OilDiscountDetailsActivity;
import com.velvador.qlccar.widget.NestedGridView;
import com.velvador.qlccar.widget.dropMenu.DropDownMenu;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.presenter.detail.DetailInfoPresenter;
import app.mvp.view.oil.OilDiscountListView;
import app.car.core.ui.home.oil.OilDieselSortClickListener;
import app.car.core.ui.home.oil.OilLocationCallback;
import app.car.core.ui.home.oil.OilNaturalSortClickListener;
import app.car.core.ui.home.oil.OilSortClickListener;
import app.car.core.ui.home.oil.OilTypeSortClickListener;
import app.location.LocationHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * 类描述：加油Fragment
 */
public class OilListFragment extends BasePresenterFragment<DetailInfoPresenter> implements
        OilDiscountListView, OnItemClickListener {

    public OilListAdapter oilAdapter;
    public int pageSize, pageIndex;
    public List<View> menuViews = new ArrayList<>();
    /**
     * Tab titles, in the same order as the panels added to menuViews: the grade panel first and
     * the sort panel second.
     */
    public String[] menuTitles = new String[]{"加油型号", "排序"};
    public int radius;
    public String selectedCity;
    @BindView(R.id.dropDownMenu)
    public DropDownMenu mDropDownMenu;
    /**
     * Labels shown by SortAdapter in the sort panel, with distance first and price second.
     */
    public String[] sortItems = new String[]{"距离优先", "价格优先"};
    public GridView sortGrid;
    public OilTypeSortAdapter oilTypeAdapter;
    public SortAdapter sortAdapter;
    public int selectedTab = 0;
    public int selectedMenu;

    // 汽油
    public String[] gasGrades = {"90", "92", "95", "98", "101"};
    // 柴油
    public String[] dieselGrades = {"-40", "-35", "-30", "-20", "-10", "国四0", "0"};
    // 天然气
    public String[] gasTypes = {"CNG", "LNG"};
    public double longitude;
    public double latitude;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oil_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it the bus would keep a reference to
        // the destroyed fragment and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {

        // Registration is skipped when EventBus.getDefault().isRegistered(this) already reports this fragment, so running
        // initView again does not register it twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestLocation();
        presenter = new DetailInfoPresenter();
        presenter.view = this;
        /**-----------加油配置------------------*/
        View oilType = getLayoutInflater().inflate(R.layout.dropmenu_oil_type, null);
        GridView typeSortGrid = (GridView) oilType.findViewById(R.id.sort_grid);
        NestedGridView gasGrade = oilType.findViewById(R.id.oil_type_gas);
        NestedGridView dieselGrade = oilType.findViewById(R.id.oil_type_diesel);
        NestedGridView gasType = oilType.findViewById(R.id.oil_type_natural);
        //汽油型号
        oilTypeAdapter = new OilTypeSortAdapter(getActivity(), gasGrades);
        gasGrade.setAdapter(oilTypeAdapter);
        // Preselects index 1 of gasGrades, the "92" grade, and redraws the grid so the selection
        // shows.
        oilTypeAdapter.selectedPosition = 1;
        oilTypeAdapter.notifyDataSetChanged();
        //柴油型号
        OilTypeDieselSortAdapter oilTypeDieselSortAdapter = new OilTypeDieselSortAdapter(getActivity(), dieselGrades);
        dieselGrade.setAdapter(oilTypeDieselSortAdapter);
        //天然气型号
        OilTypeNaturalSortAdapter oilTypeNaturalSortAdapter = new OilTypeNaturalSortAdapter(getActivity(), gasTypes);
        gasType.setAdapter(oilTypeNaturalSortAdapter);

        // Each grade grid's listener is built with this fragment plus the adapters of the other
        // two grade groups.
        gasGrade.setOnItemClickListener(new OilTypeSortClickListener(this, oilTypeDieselSortAdapter, oilTypeNaturalSortAdapter));
        dieselGrade.setOnItemClickListener(new OilDieselSortClickListener(this, oilTypeDieselSortAdapter, oilTypeNaturalSortAdapter));
        gasType.setOnItemClickListener(new OilNaturalSortClickListener(this, oilTypeNaturalSortAdapter, oilTypeDieselSortAdapter));

        /**------------加油次序---------------------*/
        View sort = getLayoutInflater().inflate(R.layout.dropmenu_oil_sort, null);
        sortGrid = (GridView) sort.findViewById(R.id.sort_grid);
        sortAdapter = new SortAdapter(getActivity(), Arrays.asList(sortItems));
        sortGrid.setAdapter(sortAdapter);
        // The sort listener is built with this fragment alone.
        sortGrid.setOnItemClickListener(new OilSortClickListener(this));

        menuViews.add(oilType);
        menuViews.add(sort);

        // The list area is built in code: a full-size, centred RelativeLayout holding a
        // RecyclerView with OilListAdapter. It is passed to setupMenu as the content shown under
        // the tabs.
        RelativeLayout contentLayout = new RelativeLayout(getActivity());
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setGravity(Gravity.CENTER);
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        oilAdapter = new OilListAdapter(R.layout.item_oil_list);
        recyclerView.setAdapter(oilAdapter);
        oilAdapter.setOnItemClickListener(this);
        contentLayout.addView(recyclerView);
        // Titles and panels are matched by index, so both lists must keep the same length and
        // order.
        mDropDownMenu.setupMenu(Arrays.asList(menuTitles), menuViews, contentLayout);
    }

    @Override
    public void onError(Throwable e) {
        // Same classification as the lease lists: one toast per exception type, and only a
        // ConnectException switches to the error page. There is no spinner to stop here.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.toast_connect_failed);
            showErrorState();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.toast_data_parse_failed);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.toast_network_timeout);
        }
        // 403 runs handleTokenExpired and 500 shows a server-error toast. An HttpException with
        // any other code only reaches the crash log.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }
        // Logs the exception message to the UMCrash custom log under this class's tag.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:OilListFragment");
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
    public void showDiscounts(BaseArrayBean<OilDiscount> res) {
        // A reply counts only when the status is 200 and success is set; anything else takes the
        // else branch.
        if (res.getStatus() == 200 && res.isSuccess()) {
            List<OilDiscount> dataList = res.getResult();
            // An empty or null result still replaces the list, so old rows are gone before the
            // empty view is set.
            if (dataList != null && dataList.size() > 0) {
                // setNewInstance replaces the rows. No load-more is set up for this list, so each
                // reply is shown whole.
                oilAdapter.setNewInstance(dataList);
            } else {
                oilAdapter.setNewInstance(dataList);
                oilAdapter.setEmptyView(R.layout.layout_list_empty);
            }
        } else {
            // A refused reply clears the rows of the grade picked before and says why.
            oilAdapter.setNewInstance(null);
            oilAdapter.setEmptyView(R.layout.layout_list_empty);
            // The toast shows the server's own message from the reply.
            ToastUtils.showShort(res.getMsg());
        }
    }

    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // Wraps the drop-down menu, so the state pages cover both the tabs and the list. It is
            // created only on the first call.
            loadingDialog = PageStateManager.getInstance().wrapView(mDropDownMenu);
            loadingDialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkFragment(OilListFragment.this);
                }
            };
        }
    }

    // 加载页重试回调，不做任何处理
    public static void checkFragment(OilListFragment fragment) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only gasId is passed to the details screen.
        OilDiscount item = (OilDiscount) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("gasId", item.getGasId());
        intent.setClass(App.getInstance(), OilDiscountDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * MAIN delivery means requestLocation, which may show toasts and ask for permissions, runs on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMaintainList(OilRefreshEvent event) {
        if (event != null && event.isUpdate()) {
            requestLocation();
        }
    }

    /**
     * 开始定位，结果交给 OilLocationCallback 处理
     */
    public static void fetchNearbyOils(OilListFragment fragment) {
        // Same call as the granted branch of requestLocation. It is used from the permission
        // callback once the whole location group is granted.
        LocationHelper.instance.requestLocation(new OilLocationCallback(fragment));
    }

    public final void requestLocation() {
        // If the location group is already granted, the request starts at once. Otherwise the user
        // is asked first and the request waits for the answer.
        if (XXPermissions.isHasPermission(getActivity(), Permission.Group.LOCATION)) {
            LocationHelper.instance.requestLocation(new OilLocationCallback(OilListFragment.this));
        } else {
            XXPermissions.with(getActivity())
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // isAll is true only when every permission in the group was granted. A
                            // partial grant starts nothing and shows a failure toast.
                            if (isAll) {
                                fetchNearbyOils(OilListFragment.this);
                            } else {
                                ToastUtils.showShort("定位权限获取失败！");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Neither branch requests a location, so the list keeps its last
                            // content until another OilRefreshEvent arrives or initView runs
                            // again.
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
}
