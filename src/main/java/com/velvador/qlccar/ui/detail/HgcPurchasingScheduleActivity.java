/*
 * Shows the purchase progress of one order. initView attaches an OrderPresenter, asks it for the
 * schedule of the order number passed in the "orderNum" intent extra, and sets up a vertical list.
 * The presenter reports back through showSchedule, which fills the order number, the type label
 * and the workflow steps, or through onError, which turns the failure into a toast. The
 * loading-state holder built in initDialog is stored in the inherited dialog field.
 */
package com.velvador.qlccar.ui.detail;

import android.net.ParseException;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvador.qlccar.adapter.hgcOrder.HgcProcurementScheduleAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.HgcSchedule;

import app.widget.center.CenteredLayoutAdapter;
import app.mvp.view.detail.HgcScheduleView;
import presenter.fleet.OrderPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.util.List;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class HgcPurchasingScheduleActivity extends BaseMvpActivity<OrderPresenter> implements HgcScheduleView {

    @BindView(2131297513)
    public TextView titleName;
    @BindView(2131297115)
    public RecyclerView orderSchedule;
    @BindView(2131297114)
    public TextView orderNumTv;
    @BindView(2131297121)
    public TextView orderTypeTv;

    public HgcProcurementScheduleAdapter scheduleAdapter;

    @Override
    public void initDialog() {
        // The holder is built only once; later calls keep the existing one.
        if (dialog == null) {
            // Wrap the page in a loading-state holder with its retry action
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = this::onRetry;
            dialog = holder;
        }
    }

    // Retrying does nothing on this page
    private void onRetry() {
    }

    @Override
    public int getLayoutId() {
        return 2131492932;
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
    public void showSchedule(BaseObjectBean<HgcSchedule> object) {
        // Only a 200 status that is also flagged successful updates the page; any other reply, or
        // a null result, leaves the views as they were.
        if (object.getStatus() == 200 && object.isSuccess()) {
            HgcSchedule schedule = object.getResult();
            if (schedule != null) {
                orderNumTv.setText(schedule.getOrderNo());
                orderTypeTv.setText(schedule.getName());
                List<HgcSchedule.HgcScheduleInfo> scheduleList = schedule.getWorkFlowList();
                // An empty workflow list skips the adapter, so rows already shown stay in place.
                if (scheduleList.size() > 0) {
                    scheduleAdapter.setNewInstance(scheduleList);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // This chain picks at most one toast by exception type. The HTTP check below runs
        // separately: a 403 goes to the expired-token handling, a 500 gets its own toast, and
        // other codes show nothing.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof org.json.JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (throwable instanceof java.net.UnknownHostException
                || throwable instanceof java.net.SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) throwable).code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
    }

    @Override
    public void initView() {
        titleName.setText("车辆采购进度");
        presenter = new OrderPresenter();
        ((OrderPresenter) presenter).attachView(this);

        ((OrderPresenter) presenter).loadPurchaseSchedule(getIntent().getStringExtra("orderNum"));

        // The adapter is created with a row layout id and attached here; showSchedule hands it
        // each non-empty step list through setNewInstance.
        orderSchedule.setLayoutManager(new LinearLayoutManager(this));
        scheduleAdapter = new HgcProcurementScheduleAdapter(2131493099);
        orderSchedule.setAdapter(scheduleAdapter);
    }
}
