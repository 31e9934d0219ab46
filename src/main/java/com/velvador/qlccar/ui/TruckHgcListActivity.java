/*
 * Shows a city's vehicle list under a four-tab drop-down filter menu, and opens a detail screen
 * for a tapped vehicle. initView creates a ListPresenter that reports back to this activity and
 * starts four requests. It also inflates one popup per tab and hands the popups and a RecyclerView
 * to DropDownMenu. Results come back through showHgcVehicleList, showFiltrates (box sizes),
 * showFiltrateList (brands) and showFiltrateSearchMore (the "more" groups). Each of these acts
 * only on a 200 status with the success flag set. Grid clicks and the search and reset buttons go
 * to separate listener objects, each constructed with this activity.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.TruckSellListMoreAdapter;
import com.velvador.qlccar.adapter.menu.FiltrateStandardLoadAdapter;
import com.velvador.qlccar.adapter.menu.SortAdapter;
import com.velvador.qlccar.adapter.menu.TruckSizeAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.VehicleFiltrate;
import com.velvador.qlccar.bean.listdetails.VehicleFiltrateOther;
import com.velvador.qlccar.bean.listdetails.VehicleFiltrateSearchMore;
import com.velvador.qlccar.bean.main.HGCParameter;
import com.velvador.qlccar.bean.main.HGCVehicleList;
import app.listener.BranchItemClickListener;
import app.listener.CabWidthItemClickListener;
import app.listener.ChassisPriceItemClick;
import app.listener.HorsePowerItemClick;
import app.listener.IndustryItemClick;
import app.listener.ResetFilterClickListener;
import app.listener.SortItemClickListener;
import app.listener.StandardLoadItemClickListener;
import app.listener.TruckHgcCargoSquareNumItemClickListener;
import app.listener.TruckHgcEngineBranchItemClickListener;
import app.listener.TruckHgcSearchClick;
import app.listener.TruckSizeItemClickListener;
import app.presenter.list.ListPresenter;
import app.mvp.view.vehicle.VehicleFiltrateView;
import com.velvador.qlccar.widget.dropMenu.DropDownMenu;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

public class TruckHgcListActivity extends BaseMvpActivity<ListPresenter> implements VehicleFiltrateView, OnItemClickListener {
    @BindView(R.id.dropDownMenu)
    public DropDownMenu mDropDownMenu;
    @BindView(R.id.title_name)
    public TextView titleName;

    /**
     * Popups in tab order: sort, brand, box size, more. initView adds them in the same order as
     * sortTitles, and setupMenu receives both together.
     */
    public List<View> popupViews = new ArrayList<>();
    public SortAdapter sortAdapter;
    /**
     * TruckSizeAdapter serves every VehicleFiltrate list, brands included.
     * FiltrateStandardLoadAdapter serves every VehicleFiltrateOther list.
     */
    public TruckSizeAdapter branchListAdapter;
    public TruckSizeAdapter truckSizeAdapter;
    public FiltrateStandardLoadAdapter standardLoadAdapter;
    public TruckSizeAdapter cabWidthAdapter;
    public TruckSizeAdapter engineBranchAdapter;
    public FiltrateStandardLoadAdapter horsePowerAdapter;
    public FiltrateStandardLoadAdapter cargoSquareNumAdapter;
    public FiltrateStandardLoadAdapter chassisPriceAdapter;
    public TruckSizeAdapter industryAdapter;
    public TruckSellListMoreAdapter vehicleListAdapter;

    public int pageSize;
    public int pageNum;

    public GridView sortGrid;
    public GridView brandGrid;
    public GridView truckSizeGrid;
    public GridView standardLoadGrid;
    public GridView cabWidthGrid;
    public GridView engineBranchGrid;
    public GridView horsePowerGrid;
    public GridView cargoSquareNumGrid;
    public GridView chassisPriceGrid;
    public GridView industryGrid;

    /**
     * Each successful response overwrites its list field, even with an empty list. The grid's
     * adapter is only replaced for a non-empty list, so a grid can keep showing older options than
     * its field holds.
     */
    public List<VehicleFiltrate> truckSizeList;
    public List<VehicleFiltrateOther> standardLoadList;
    public List<VehicleFiltrate> cabWidthList;
    public List<VehicleFiltrate> engineList;
    public List<VehicleFiltrateOther> horsePowerList;
    public List<VehicleFiltrateOther> cargoSquareNumList;
    public List<VehicleFiltrateOther> chassisPriceList;
    public List<VehicleFiltrate> industryList;
    public List<VehicleFiltrate> branchList;

    //选中对应tab索引
    public int selectedTabIndex;
    //选中对应的列表
    public int selectedSortIndex = 0;// 排序
    public int selectedBrandIndex = 0;// 品牌
    public int selectedTruckSizeIndex = 0;// 车辆尺寸
    /**
     * The "more" filters start at -1, meaning no option is chosen. This matches the
     * selectedPosition = -1 applied whenever their adapters are rebuilt. The first three tabs
     * start at their first entry.
     */
    public int selectedStandardLoadIndex = -1;// 标准载重
    public int selectedCabWidthIndex = -1;// 驾驶室宽度
    public int selectedEngineIndex = -1;// 发动机品牌
    public int selectedHorsePowerIndex = -1;// 马力
    public int selectedCargoSquareNumIndex = -1;// 货厢平方数
    public int selectedChassisPriceIndex = -1;// 底盘价格
    public int selectedIndustryIndex = -1;// 行业

    /**
     * Tab titles for the drop-down menu; their count and order match popupViews.
     */
    public String[] sortTitles = {"排序","车辆品牌","厢体尺寸","更多"};
    /**
     * SortAdapter receives these as a fixed-size list backed by this array.
     */
    public String[] sortOptions = {"销量高","底盘价格高","底盘价格低"};//排序数据

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading() {
        showSuccessDialog();
    }

    /**
     * Uses titleName and mDropDownMenu, so both must already be bound when this runs.
     */
    @Override
    public void initView() {
        //获取列表
        presenter = new ListPresenter();
        ((ListPresenter) presenter).view = this;
        // The list request body is the Gson JSON of a newly built HGCParameter, so only its
        // default field values are sent, as UTF-8 JSON.
        HGCParameter parameter = new HGCParameter();
        Gson gson = new Gson();
        String jsonString = gson.toJson(parameter);
        MediaType intputType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(intputType, jsonString);
        // getStringExtra returns null when the launching intent has no cityId, and that null is
        // passed on to fetchList.
        String cityId = getIntent().getStringExtra("cityId");
        // presenter was assigned just above, so this check always passes here. The four results
        // arrive later through the show callbacks.
        if (null != presenter) {
            ((ListPresenter) presenter).fetchList(cityId, requestBody);
            ((ListPresenter) presenter).fetchFiltrates();
            ((ListPresenter) presenter).fetchFiltrateList();
            ((ListPresenter) presenter).fetchFiltrateSearchMore();
        }

        titleName.setText("我要购车");

        // 排序下拉框
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflating with a null parent leaves the view detached and ignores the root layout params
        // from the XML. DropDownMenu receives the view through popupViews.
        View sortView = inflater.inflate(R.layout.dropmenu_list_sort, null);
        sortGrid = sortView.findViewById(R.id.gridView);
        sortAdapter = new SortAdapter(this, Arrays.asList(sortOptions));
        sortGrid.setAdapter(sortAdapter);

        // 品牌下拉框
        LayoutInflater inflater1 = this.getLayoutInflater();
        // The brand grid has no adapter until showFiltrateList delivers a non-empty list.
        View branchView = inflater1.inflate(R.layout.dropmenu_list_brand, null);
        brandGrid = branchView.findViewById(R.id.gridView);

        // 厢体尺寸下拉框
        LayoutInflater inflater2 = this.getLayoutInflater();
        // The box-size grid has no adapter until showFiltrates delivers a non-empty list.
        View truckSizeView = inflater2.inflate(R.layout.dropmenu_list_grid, null);
        truckSizeGrid = truckSizeView.findViewById(R.id.gridView);

        // 更多下拉框
        LayoutInflater inflater7 = this.getLayoutInflater();
        // All seven "more" grids and the search and reset buttons live in this one popup, so the
        // fourth tab shows them together.
        View viewMore = inflater7.inflate(R.layout.dropmenu_more, null);
        standardLoadGrid = viewMore.findViewById(R.id.standardLoadGridView); // 标准载重
        cabWidthGrid = viewMore.findViewById(R.id.cabWidtheGridView); // 驾驶室宽度
        engineBranchGrid = viewMore.findViewById(R.id.engineBranchGridView); // 发动机品牌
        horsePowerGrid = viewMore.findViewById(R.id.horsePowerGridView); // 马力
        cargoSquareNumGrid = viewMore.findViewById(R.id.cargoSequareNumGridView); // 货厢平方数
        chassisPriceGrid = viewMore.findViewById(R.id.chassisPriceGridView); // 底盘价格
        industryGrid = viewMore.findViewById(R.id.industryGridView); // 行业
        // findViewById returns null if dropmenu_more lacks these ids, and setOnClickListener below
        // would then throw.
        TextView searchedBtn = viewMore.findViewById(R.id.searched_btn);
        TextView resetBtn = viewMore.findViewById(R.id.reset_btn);
        searchedBtn.setOnClickListener(new TruckHgcSearchClick(this));
        resetBtn.setOnClickListener(new ResetFilterClickListener(this));

        //init popupViews
        popupViews.add(sortView);
        popupViews.add(branchView);
        popupViews.add(truckSizeView);
        popupViews.add(viewMore);

        // 排序栏设置内容监听
        sortGrid.setOnItemClickListener(new SortItemClickListener(this));
        // 品牌栏设置内容监听
        brandGrid.setOnItemClickListener(new BranchItemClickListener(this));
        // 厢体尺寸设置内容监听
        truckSizeGrid.setOnItemClickListener(new TruckSizeItemClickListener(this));
        // 更多中标准载重设置内容监听
        standardLoadGrid.setOnItemClickListener(new StandardLoadItemClickListener(this));
        // 更多中驾驶室宽度监听
        cabWidthGrid.setOnItemClickListener(new CabWidthItemClickListener(this));
        // Each grid gets its own listener instance, constructed with this activity.
        engineBranchGrid.setOnItemClickListener(new TruckHgcEngineBranchItemClickListener(this));
        cargoSquareNumGrid.setOnItemClickListener(new TruckHgcCargoSquareNumItemClickListener(this));
        horsePowerGrid.setOnItemClickListener(new HorsePowerItemClick(this));
        chassisPriceGrid.setOnItemClickListener(new ChassisPriceItemClick(this));
        industryGrid.setOnItemClickListener(new IndustryItemClick(this));

        // The list sits in a RelativeLayout that fills the width, wraps its height with a minimum
        // of 500 pixels, and centers its child. This wrapper becomes the content area under the
        // menu tabs.
        RelativeLayout contentView = new RelativeLayout(this);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(contentParams);
        contentView.setGravity(Gravity.CENTER);
        contentView.setMinimumHeight(500);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; showHgcVehicleList fills it, and each row uses list_item_truck_hgc.
        vehicleListAdapter = new TruckSellListMoreAdapter(R.layout.list_item_truck_hgc);
        recyclerView.setAdapter(vehicleListAdapter);
        // Row taps go to this activity's onItemClick.
        vehicleListAdapter.setOnItemClickListener(this);
        contentView.addView(recyclerView);

        //init dropdownview
        mDropDownMenu.setupMenu(Arrays.asList(sortTitles), popupViews, contentView);
    }

    @Override
    public void showHgcVehicleList(BaseArrayBean<HGCVehicleList> response) {
        // A response is used only when the status is 200 and isSuccess is true; otherwise the list
        // keeps its current rows.
        if (200 == response.getStatus() && response.isSuccess()) {
            List<HGCVehicleList> vehicleList = response.getResult();
            if (vehicleList.size() > 0) {
                vehicleListAdapter.setNewInstance(vehicleList);
            } else {
                // An empty result still replaces the old rows, so earlier vehicles disappear and
                // empty_view is shown in their place.
                vehicleListAdapter.setNewInstance(vehicleList);
                vehicleListAdapter.setEmptyView(R.layout.empty_view);
            }
        }
    }

    /**
     * 返回键拦截
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down. Only a press with no menu showing leaves the
        // screen.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.dismissMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onError(Throwable e) {
        // This chain picks a toast by exception type, and any other type gets no toast from it. A
        // connection failure also shows the warning dialog.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.connect_exception);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.json_exception);

        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.time_exception);
        }

        // HTTP errors are checked separately from the chain above: 403 goes to handleTokenExpired,
        // 500 shows the generic error toast, and other codes show nothing.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.error);
            }
        }
        // Every error, whether or not a branch above matched, is also logged to UMCrash as a
        // custom log tagged with this activity's name.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:TruckHgcListActivity");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_truck_hgc_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped row's data is cast to HGCVehicleList, the type showHgcVehicleList fills the
        // adapter with.
        HGCVehicleList item = (HGCVehicleList) adapter.getData().get(position);
        Intent intent = new Intent();
        // shopId is passed on from this activity's own intent, with 0 when it is absent;
        // vehicleTypeId is the row's id.
        intent.putExtra("shopId", getIntent().getIntExtra("shopId", 0));
        intent.putExtra("vehicleTypeId", item.getId());
        // The application instance supplies the context for the target class, while startActivity
        // runs on this activity.
        intent.setClass(App.getInstance(), TruckHgcVehicleDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void showFiltrateSearchMore(BaseObjectBean<VehicleFiltrateSearchMore> result) {
        // Same rule as the vehicle list: a 200 status with isSuccess set, otherwise nothing
        // changes.
        if (200 == result.getStatus() && result.isSuccess()) {
            VehicleFiltrateSearchMore vsearch = result.getResult();
            // A null result skips all seven groups.
            if (null != vsearch) {
                // 标准载重
                standardLoadList = vsearch.getStandardLoadNum();
                // Each of the seven groups follows the same steps. It stores the new list, and
                // only if the list has entries it builds a fresh adapter, attaches it, and sets
                // selectedPosition to -1 so no option is highlighted. An empty group keeps
                // whatever adapter its grid had before.
                if (standardLoadList.size() > 0) {
                    standardLoadAdapter = new FiltrateStandardLoadAdapter(this, standardLoadList);
                    standardLoadGrid.setAdapter(standardLoadAdapter);
                    // The reset comes after setAdapter, and notifyDataSetChanged then redraws the
                    // grid without a highlight.
                    standardLoadAdapter.selectedPosition = -1;
                    standardLoadAdapter.notifyDataSetChanged();
                }

                // 驾驶室宽度
                cabWidthList = vsearch.getCabWidth();
                // Same steps as the standard-load group, using TruckSizeAdapter because cab widths
                // are VehicleFiltrate entries.
                if (cabWidthList.size() > 0) {
                    cabWidthAdapter = new TruckSizeAdapter(this, cabWidthList);
                    cabWidthGrid.setAdapter(cabWidthAdapter);
                    cabWidthAdapter.selectedPosition = -1;
                    cabWidthAdapter.notifyDataSetChanged();
                }

                // 发动机品牌
                engineList = vsearch.getEngine();
                if (engineList.size() > 0) {
                    engineBranchAdapter = new TruckSizeAdapter(this, engineList);
                    engineBranchGrid.setAdapter(engineBranchAdapter);
                    engineBranchAdapter.selectedPosition = -1;
                    engineBranchAdapter.notifyDataSetChanged();
                }

                // 马力
                horsePowerList = vsearch.getEngineHoursePower();
                // Same steps, using FiltrateStandardLoadAdapter for the VehicleFiltrateOther
                // entries.
                if (horsePowerList.size() > 0) {
                    horsePowerAdapter = new FiltrateStandardLoadAdapter(this, horsePowerList);
                    horsePowerGrid.setAdapter(horsePowerAdapter);
                    horsePowerAdapter.selectedPosition = -1;
                    horsePowerAdapter.notifyDataSetChanged();
                }

                // 货厢平方数
                cargoSquareNumList = vsearch.getCargoSequareNum();
                if (cargoSquareNumList.size() > 0) {
                    cargoSquareNumAdapter = new FiltrateStandardLoadAdapter(this, cargoSquareNumList);
                    cargoSquareNumGrid.setAdapter(cargoSquareNumAdapter);
                    cargoSquareNumAdapter.selectedPosition = -1;
                    cargoSquareNumAdapter.notifyDataSetChanged();
                }

                // 底盘价格
                chassisPriceList = vsearch.getChassisPrice();
                if (chassisPriceList.size() > 0) {
                    chassisPriceAdapter = new FiltrateStandardLoadAdapter(this, chassisPriceList);
                    chassisPriceGrid.setAdapter(chassisPriceAdapter);
                    chassisPriceAdapter.selectedPosition = -1;
                    chassisPriceAdapter.notifyDataSetChanged();
                }

                // 行业
                industryList = vsearch.getIndustry();
                // Last group, with the same steps as the rest.
                if (industryList.size() > 0) {
                    industryAdapter = new TruckSizeAdapter(this, industryList);
                    industryGrid.setAdapter(industryAdapter);
                    industryAdapter.selectedPosition = -1;
                    industryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 品牌下拉列表
     */
    @Override
    public void showFiltrateList(BaseArrayBean<VehicleFiltrate> result) {
        // 品牌车辆
        if (200 == result.getStatus() && result.isSuccess()) {
            // Any successful response overwrites branchList, but the grid changes only for a
            // non-null, non-empty list. Unlike the "more" groups, no selectedPosition reset is
            // done here.
            branchList = result.getResult();
            if (null != branchList && branchList.size() > 0) {
                branchListAdapter = new TruckSizeAdapter(this, branchList);
                brandGrid.setAdapter(branchListAdapter);
            }
        }
    }

    @Override
    public void showFiltrates(BaseArrayBean<VehicleFiltrate> result) {
        // 车体尺寸
        if (200 == result.getStatus() && result.isSuccess()) {
            // Same as the brand list: the field is always overwritten, and the adapter is only
            // replaced when there are entries.
            truckSizeList = result.getResult();
            if (null != truckSizeList && truckSizeList.size() > 0) {
                truckSizeAdapter = new TruckSizeAdapter(this, truckSizeList);
                truckSizeGrid.setAdapter(truckSizeAdapter);
            }
        }
    }
}
