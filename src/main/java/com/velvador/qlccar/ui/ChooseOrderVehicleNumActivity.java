/*
 * Screen for choosing a vehicle plate number and returning it to the caller. initView attaches a
 * ListPresenter, shows the loading state and subscribes to the vehicle list request. That
 * request's success and failure go to ListSuccessHandler and ListErrorHandler of the same
 * presenter. showVehicleNumList fills the adapter with the returned plates. Tapping one returns
 * its name and id with result code 2.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvador.qlccar.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.adapter.VehicleNumAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.VehicleNum;
import com.umeng.umcrash.UMCrash;

import base.ui.LifecycleProvider;
import app.car.presenter2.ListErrorHandler;
import app.car.presenter2.ListPresenter;
import app.car.presenter2.ListSuccessHandler;
import app.repair.view.VehicleNumView;
import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;
import app.statelayout.PageStateManager.PageState;

public class ChooseOrderVehicleNumActivity extends BaseMvpActivity<ListPresenter> implements VehicleNumView, OnItemClickListener {
    @BindView(R.id.back)
    public RelativeLayout back;
    public String searchKeyword;
    @BindView(R.id.title_name)
    public TextView titleName;
    public VehicleNumAdapter vehicleNumAdapter;
    /**
     * The last successful result list, which is also handed to the adapter. It stays null until
     * the first successful response.
     */
    public List<VehicleNum> vehicleNums;
    @BindView(R.id.vehicle_num_list)
    public RecyclerView vehicleNumList;

    // Retry action of the page state; it only checks the activity reference
    public static void onRetry(ChooseOrderVehicleNumActivity activity) {
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492908;
    }

    @Override
    public void initDialog() {
        // The page state is created only once and wraps the vehicle list.
        if (this.dialog == null) {
            final RecyclerView recyclerView = this.vehicleNumList;
            PageState wrapView = PageStateManager.getInstance().wrapView(recyclerView);
            wrapView.retryRunnable = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    ChooseOrderVehicleNumActivity.onRetry(ChooseOrderVehicleNumActivity.this);
                }
            };
            this.dialog = wrapView;
        }
    }

    @Override
    public void hideLoading() {
        showSuccessDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void initView() {
        this.titleName.setText("选择车牌号");
        ListPresenter listPresenter = new ListPresenter();
        this.presenter = listPresenter;
        listPresenter.view = this;
        // The loading state and the request run only while a view is attached.
        if (listPresenter.isViewAttached()) {
            LifecycleProvider baseView = listPresenter.view;
            if (baseView != null) {
                ((VehicleNumView) baseView).showLoading();
            }
            // A presenter without a model stops here with a NullPointerException from throw null,
            // before any request is sent.
            if (listPresenter.model == null) {
                throw null;
            }
            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getVehicleDownList("").compose(new RxSchedulerTransformer<>())
                    .as(((VehicleNumView) listPresenter.view).bindUntilDestroy()))
                    .subscribe(new ListSuccessHandler(listPresenter), new ListErrorHandler(listPresenter));
        }
        // showVehicleNumList uses vehicleNumAdapter, so a response must not be delivered before
        // these lines run.
        this.vehicleNumList.setLayoutManager(new LinearLayoutManager(this));
        this.vehicleNumAdapter = new VehicleNumAdapter(2131493126);
        this.vehicleNumList.setAdapter(this.vehicleNumAdapter);
        this.vehicleNumAdapter.setOnItemClickListener(this);
    }

    /**
     * The toast depends on the exception type, and a ConnectException also calls
     * showWarningDialog. 403 goes to handleTokenExpired and 500 to its own toast. Every error is
     * logged.
     */
    @Override
    public void onError(Throwable th) {
        if (th instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if ((th instanceof JsonParseException) || (th instanceof JSONException) || (th instanceof ParseException)) {
            ToastUtils.showShort(2131820653);
        } else if ((th instanceof UnknownHostException) || (th instanceof SocketTimeoutException)) {
            ToastUtils.showShort(2131820654);
        }
        // Checked after the type-based toasts, so an HttpException gets only its status handling
        // and the log.
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        UMCrash.generateCustomLog(th.getMessage(), "自定义异常:ChooseOrderVehicleNumAc");
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i2) {
        // The position indexes the adapter's current data, which is the list last set by
        // showVehicleNumList.
        List<?> data = baseQuickAdapter.getData();
        String name = ((VehicleNum) data.get(i2)).getName();
        int id = ((VehicleNum) data.get(i2)).getId();
        Intent intent = new Intent();
        intent.putExtra("vehicleName", name);
        intent.putExtra("vehicleId", id);
        // Callers read the pick from the extras vehicleName and vehicleId under result code 2.
        setResult(2, intent);
        finish();
    }

    @Override
    public void showVehicleNumList(BaseArrayBean<VehicleNum> baseArrayBean) {
        // A non-200 status or a failed result leaves the list unchanged. An empty result goes to
        // showNoticeDialog.
        if (baseArrayBean.getStatus() != 200) {
            return;
        }
        if (baseArrayBean.isSuccess()) {
            this.vehicleNums = baseArrayBean.getResult();
            // size is called with no null check, so a successful result must carry a list, even an
            // empty one.
            if (this.vehicleNums.size() > 0) {
                // Three returned plates replace whatever rows the adapter showed before. Zero
                // plates leave the old rows in place and show the notice instead.
                this.vehicleNumAdapter.setNewInstance(this.vehicleNums);
            } else {
                showNoticeDialog();
            }
        }
    }
}
