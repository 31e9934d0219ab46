/*
 * Shows the lease vehicle types for the shop named by the launching intent's "shopId" extra, and
 * opens a detail screen when a row is tapped. initView creates the presenter and attaches this
 * activity to it, then starts the vehicle-list request; the presenter's handlers deliver the
 * outcome to showVehicleList or to onError. The adapter field is shared state: initView creates it
 * and showVehicleList fills it. The launching intent's extras are read again in onItemClick and
 * forwarded to the next screen.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.TruckLeaseListMoreAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.main.VehicleList;
import com.umeng.umcrash.UMCrash;

import app.mvp.view.vehicle.VehicleListView;
import app.network.ApiClient;
import app.presenter.list.ListHolderErrorHandler;
import app.presenter.list.ListHolderPresenter;
import app.presenter.list.ListHolderSuccessHandler;
import base.ui.LifecycleProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;

/**
 * Acts as the presenter's view, receiving the list result, and as the click listener for its own
 * adapter rows.
 */
public class TruckLeaseListActivity extends BaseMvpActivity<ListHolderPresenter> implements VehicleListView, OnItemClickListener {
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.lease_truck_list)
    public RecyclerView leaseTruckList;

    /**
     * Starts empty and is filled only by showVehicleList when a non-empty result arrives.
     */
    public TruckLeaseListMoreAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_truck_lease_list;
    }

    @Override
    public void initView() {
        // The view is attached by direct field assignment before the isViewAttached check below,
        // so the request depends on this order.
        presenter = new ListHolderPresenter();
        presenter.view = this;
        // A missing extra yields 0, and that 0 is still sent as the shop id.
        int shopId = getIntent().getIntExtra("shopId", 0);
        if (presenter.isViewAttached()) {
            LifecycleProvider view = presenter.view;
            if (view != null) {
                ((VehicleListView) view).hideLoading();
            }
            if (presenter.model == null) {
                throw null;
            }
            // request bound to this view's lifecycle, results go back to the presenter
            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getOrderDetailVehicleList(shopId).compose(new RxSchedulerTransformer<>())
                    .as(((VehicleListView) presenter.view).bindUntilDestroy()))
                    .subscribe(new ListHolderSuccessHandler(presenter), new ListHolderErrorHandler(presenter));
        }

        titleName.setText("我要租车");

        leaseTruckList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TruckLeaseListMoreAdapter(R.layout.item_lease_truck_more);
        leaseTruckList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onError(Throwable e) {
        // Transport and parsing failures each get a toast, but only a refused connection also
        // shows the warning dialog.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.network_problem);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.data_parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.network_error);
        }
        // HTTP status codes are checked after the first chain, independently of it. A 403 goes to
        // token-expiry handling and a 500 shows the login-status message. Any other code gets no
        // toast and is only logged.
        if (e instanceof retrofit2.HttpException) {
            if (((retrofit2.HttpException) e).code() == 403) {
                handleTokenExpired();
            } else if (((retrofit2.HttpException) e).code() == 500) {
                ToastUtils.showShort(R.string.login_status_invalid);
            }
        }

        // Every error reaches this log call, whether or not a branch above matched; the message
        // passed may be null.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:TruckLeaseListActivity");
    }

    public static void checkActivity(TruckLeaseListActivity activity) {
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public void initDialog() {
        // The page-state wrapper around the list is built only once and reused on later calls.
        if (dialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(leaseTruckList);
            // On retry, the runnable only checks that the activity is non-null.
            pageState.retryRunnable = () -> TruckLeaseListActivity.checkActivity(TruckLeaseListActivity.this);
            dialog = pageState;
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

    @Override
    public void showVehicleList(BaseArrayBean<VehicleList> bean) {
        // A list is shown only when the status is 200, the success flag is set and the result has
        // at least one row; every other case shows the notice dialog instead. For example, status
        // 200 with success and an empty list shows the notice and leaves the adapter unchanged.
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                List<VehicleList> vehicleList = bean.getResult();
                if (vehicleList.size() > 0) {
                    adapter.setNewInstance(vehicleList);
                } else {
                    showNoticeDialog();
                }
            } else {
                showNoticeDialog();
            }
        } else {
            showNoticeDialog();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // The position i indexes the adapter's data directly; the cast is needed because the
        // callback's adapter type is generic.
        VehicleList vehicleList = (VehicleList) adapter.getData().get(i);
        Intent intent = new Intent();
        // The shop and city ids are forwarded from the launching intent, each defaulting to 0,
        // together with the tapped row's id as the vehicle type.
        intent.putExtra("shopId", getIntent().getIntExtra("shopId", 0));
        intent.putExtra("cityId", getIntent().getIntExtra("cityId", 0));
        intent.putExtra("vehicleTypeId", vehicleList.getId());
        intent.setClass(App.getInstance(), TruckLeaseVehicleDetailActivity.class);
        startActivity(intent);
    }
}
