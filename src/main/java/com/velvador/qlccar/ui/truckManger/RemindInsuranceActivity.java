/*
 * Shows a paged list of RemindInsurance rows, fetched ten at a time through
 * HistoryListPresenter.loadHistory and optionally narrowed to one vehicle picked in
 * ChooseVehicleNumActivity. initView creates the presenter, asks for page 1 and sets up the
 * adapter. After that, pull-to-refresh, load-more and a new vehicle choice each send another
 * request. Results come back through showInsurances or onError, which replace or append rows and
 * drive the adapter's load-more state. pageIndex ties these paths together: it holds the page of
 * the latest request, and only a response arriving while it is 1 replaces the list.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.RemindInsuranceAdapter;
import com.velvador.qlccar.app.App;
import app.car.presenter.HistoryListPresenter;
import app.mvp.view.record.InsuranceRemindView;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.RemindInsurance;
import com.velvador.qlccar.ui.ChooseVehicleNumActivity;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import app.statelayout.PageStateManager;

import java.net.ConnectException;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as the InsuranceRemindView the presenter reports to, and as the listener for swipe
 * refresh and item child clicks.
 */
public class RemindInsuranceActivity extends BaseMvpActivity<HistoryListPresenter> implements InsuranceRemindView,
        SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener {

    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.factoryList)
    public RecyclerView factoryList;
    @BindView(R.id.factorySwipeLayout)
    public SwipeRefreshLayout factorySwipeLayout;
    @BindView(R.id.inputVehicle)
    public TextView inputVehicle;

    /**
     * Created in initView; showInsurances and onError rely on it for rows and load-more state.
     */
    public RemindInsuranceAdapter adapter;
    //分页查询当前页码
    public int pageIndex;
    //车辆号筛查
    public String vehicleFilter;

    @Override
    public int getLayoutId() {
        // Same layout resource as the annual report and maintenance screens, so the bound view ids
        // match.
        return R.layout.activity_history_orderlist;
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so showInsurances replaces the list rather than appending; the vehicle
        // filter stays as it is.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadHistory(vehicleFilter, pageIndex, 10);
        }
    }

    @Override
    public void initDialog() {
        if (dialog == null) {
            // Built only once, while the inherited dialog field is still null, around the swipe
            // layout, and then stored in that field.
            PageStateManager.PageState stateManager = PageStateManager.getInstance().wrapView(factorySwipeLayout);
            stateManager.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // 重新加载时不做处理
                }
            };
            dialog = stateManager;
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
     * Only a response with status 200 and the success flag is applied. Any other response leaves
     * the list and the refresh indicator as they are, and counts a later page back.
     */
    @Override
    public void showInsurances(BaseArrayBean<RemindInsurance> array) {
        if (array.getStatus() == 200 && array.isSuccess()) {
            if (factorySwipeLayout != null) {
                factorySwipeLayout.setRefreshing(false);
            }
            // Read when the response arrives, so a page-1 request from initView, onRefresh or a
            // new vehicle takes the replace path.
            boolean first = pageIndex == 1;
            List<RemindInsurance> reports = array.getResult();
            // A null result is treated like an empty page.
            int size = reports == null ? 0 : reports.size();
            if (first) {
                if (size > 0) {
                    // setNewInstance swaps in the new rows and drops those loaded before.
                    adapter.setNewInstance(reports);
                } else {
                    // An empty first page shows the notice state without calling setNewInstance,
                    // so rows already in the adapter stay.
                    showNoticeDialog();
                }
            } else {
                if (size > 0) {
                    adapter.addData(reports);
                }
                // Fewer than 10 rows means the last page: page 2 with 7 rows ends load-more; a
                // full 10 completes this load and allows another, which may return empty and end
                // it.
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    //本次加载完成
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else if (pageIndex > 1) {
            // Page 4 goes back to 3, so the next onLoadMore requests page 4 again; a rejected page
            // 1 is not counted back.
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void initView() {
        titleName.setText("保险提醒");
        factorySwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        presenter = new HistoryListPresenter();
        // The presenter reaches this activity through its view field, which is how results arrive
        // in showInsurances and onError.
        presenter.view = this;
        if (presenter != null) {
            pageIndex = 1;
            // This request is sent before the adapter below is created, and showInsurances uses
            // adapter, so the result must be delivered after initView returns.
            presenter.loadHistory(vehicleFilter, pageIndex, 10);
        }
        factoryList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemindInsuranceAdapter(R.layout.item_remind_insurance);
        factoryList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        // The listener raises pageIndex before requesting, so its response is read as a later page
        // and appended; after page 1 the next request is page 2.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                if (presenter != null) {
                    presenter.loadHistory(vehicleFilter, pageIndex, 10);
                }
            }
        });
        adapter.setOnItemChildClickListener(this);
        // Pulling the swipe layout calls onRefresh.
        factorySwipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @OnClick({R.id.backView, R.id.chooseVehicleView})
    public void onViewClicked(View view) {
        // Called from the click listeners in RemindInsuranceActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.chooseVehicleView:
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), ChooseVehicleNumActivity.class);
                // onActivityResult only acts on request code 1.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * 选择车辆后的回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 is handled; any other result leaves the filter and the
        // list as they are.
        if (requestCode == 1) {
            if (resultCode == 2) {
                Bundle bundle = data.getExtras();
                // A missing extra gives null, which then becomes the filter.
                String vehicleName = bundle.getString("vehicleName");
                vehicleFilter = vehicleName;
                inputVehicle.setText(vehicleName);
                // A new filter restarts at page 1 so its rows replace the previous ones.
                pageIndex = 1;
                if (presenter != null) {
                    presenter.loadHistory(vehicleFilter, pageIndex, 10);
                }
            }

        }
    }

    @Override
    public void onError(Throwable error) {
        // Only connection and parse failures get a toast, and a connection failure also shows the
        // error state; other errors show nothing to the user. In every case the refresh spinner
        // stops and the message is logged to UMCrash.
        if (error instanceof ConnectException) {
            ToastUtils.showShort(R.string.base_no_network);
            showWarningDialog();
        } else if (error instanceof JsonParseException || error instanceof JSONException || error instanceof ParseException) {
            ToastUtils.showShort(R.string.data_format_error);
        }
        if (factorySwipeLayout != null) {
            factorySwipeLayout.setRefreshing(false);
        }
        // A failed later page is counted back so the next load-more asks for the same page again.
        if (pageIndex > 1 && adapter != null) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        // The second argument is a fixed tag naming this screen in the crash log.
        UMCrash.generateCustomLog(error.getMessage(), "自定义异常:RemindInsuranceActivity");
    }
}
