/*
 * Shows a paged, pull-to-refresh list of lease truck orders, asking
 * AddressPresenter.loadLeaseOrders for ten rows at a time with a first argument of 1. initView
 * sets up the presenter, adapter and listeners and requests page 1. A swipe refresh resets
 * pageIndex to 1, and load-more raises it before each request. showLeaseTruckOrderList replaces or
 * appends rows, and it also handles unsuccessful responses by stepping a later page back and
 * showing a toast. onError does the same rollback for a failed load-more. Row buttons open a
 * cancel dialog or the renew and return screens, and a matching result from those screens reloads
 * page 1.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialog.v3.CustomDialog;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.leaseOrder.LeaseAppointmentOrderAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.order.LeaseTruckOrderList;
import com.velvador.qlccar.ui.detail.LeaseCancelOrderDetailActivity;
import com.velvador.qlccar.ui.detail.LeaseOrderDetailActivity;
import com.velvador.qlccar.ui.truckManger.ApplyRenewActivity;
import com.velvador.qlccar.ui.truckManger.ApplyReturnCarActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.order.view.LeaseTruckOrderListView;
import app.presenter.order.AddressPresenter;
import app.ui.order.tab.action.LeaseAppointmentOrderBinder;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class LeaseAppointmentOrderFragment extends BasePresenterFragment<AddressPresenter> implements LeaseTruckOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener , OnItemClickListener {


    @BindView(R.id.orderList)
    public RecyclerView orderList;
    /**
     * 刷新动画
     */
    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;


    /**
     * Created in initView; showLeaseTruckOrderList and the item click handlers read and change its
     * data.
     */
    public LeaseAppointmentOrderAdapter adapter;
    /**
     * 关键字
     */
    public String keyword;

    public int pageSize = 1;
    /**
     * One-based page number of the latest request. initView and onRefresh set it to 1, the
     * load-more listener increments it, and unsuccessful responses or errors on later pages
     * decrement it.
     */
    public int pageIndex;

    /**
     * 重试回调，仅做非空检查
     */
    public static void requireFragment(LeaseAppointmentOrderFragment fragment) {
        // throw null raises a NullPointerException, so a fragment argument passes silently and
        // only a null one fails.
        if (fragment == null) {
            throw null;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_order;
    }



    /**
     * 刷新数据监听
     */
    @Override
    public void onRefresh() {
        // Going back to page 1 makes showLeaseTruckOrderList replace the rows rather than append
        // to them.
        pageIndex = 1;
        if (presenter != null){
            presenter.loadLeaseOrders(1, pageIndex, 10);
        }
    }


    @Override
    public void initLoadingDialog() {
        // The wrapper is built only once, so later calls keep the first wrapper and its retry
        // callback.
        if(loadingDialog == null){
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            loadingDialog.retryRunnable = ()->requireFragment(LeaseAppointmentOrderFragment.this);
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
    public void showLeaseTruckOrderList(BaseArrayBean<LeaseTruckOrderList> result) {
        // Only a status 200 response with success set changes the list.
        if(result.getStatus() == 200 && result.isSuccess()) {
            // Both branches stop the refresh spinner, so it ends whatever the response status.
            if (mSwipeRefresh != null){
                mSwipeRefresh.setRefreshing(false);
            }
            boolean isRefresh = pageIndex == 1;

            List<LeaseTruckOrderList> leaseTruckOrderLists = result.getResult();
            int size = leaseTruckOrderLists == null ? 0 : leaseTruckOrderLists.size();

            // Page 1 with rows replaces the data. A later page appends its rows, or adds nothing
            // if it is empty, but the load-more state is still settled either way.
            if (size > 0 || !isRefresh){
                if (isRefresh){
                    adapter.setNewInstance(leaseTruckOrderLists);
                }else {
                    if (size > 0){
                        adapter.addData(leaseTruckOrderLists);
                    }
                }

                // A page shorter than the 10 requested rows is treated as the last one. For
                // example, page 2 with 4 rows calls loadMoreEnd, while exactly 10 rows calls
                // loadMoreComplete so page 3 can be requested.
                if (size < 10){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else{
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }else{
                // An empty first page shows the empty state and keeps existing rows.
                showEmptyState();
            }


        }else{
            if (mSwipeRefresh != null){
                mSwipeRefresh.setRefreshing(false);
            }
            // Unlike onError, this rollback does not check isLoading. Any unsuccessful response
            // while on page 2 or later lowers pageIndex, for example from 4 to 3, and marks the
            // load-more as failed. On page 1 only the toast is shown.
            if (pageIndex > 1){
                pageIndex--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.showShort(R.string.server_error);
        }
    }


    @Override
    public void initView(View root) {
        mSwipeRefresh.setColorSchemeResources(R.color.button_color);

        // presenter.view is pointed at this fragment, which implements LeaseTruckOrderListView.
        // The page-1 request is sent before the adapter below is created.
        presenter = new AddressPresenter();
        presenter.view = this;
        pageIndex = 1;
        if (presenter != null){
            presenter.loadLeaseOrders(1, pageIndex, 10);
        }

        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));


        adapter = new LeaseAppointmentOrderAdapter(R.layout.item_lease_order);
        orderList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // pageIndex is raised before the request, and a failed or unsuccessful result lowers it
        // again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            if (presenter != null) {
                presenter.loadLeaseOrders(1, pageIndex, 10);
            }
        });
        // Registering these child ids routes taps on the cancel, return and renew buttons to
        // onItemChildClick instead of onItemClick.
        adapter.addChildClickViewIds(R.id.cancel_order);
        adapter.addChildClickViewIds(R.id.return_car);
        adapter.addChildClickViewIds(R.id.renewed);

        mSwipeRefresh.setOnRefreshListener(this);

        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code used when opening the renew and return screens. Only result
        // code 2 from them reloads page 1.
        if(requestCode == 1&&resultCode == 2){
            onRefresh();
        }
    }

    @Override
    public void showLeaseTruckOrderResult(BaseObjectBean result) {
        // On status 200 with success set, this toasts and reloads page 1. Otherwise it toasts the
        // message from the response.
        if (result.getStatus() == 200){
            if (result.isSuccess()){
                ToastUtils.showShort("取消成功！");
                onRefresh();
            }else{
                ToastUtils.showShort(result.getMsg());
            }
        }else{
            ToastUtils.showShort(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only a ConnectException switches the page to the error state. Parse failures and
        // unreachable-host or timeout errors only show a toast.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.net_unavailable);
            showErrorState();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_error);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.net_slow);
        }
        // This check is separate from the chain above. Code 403 goes to handleTokenExpired, code
        // 500 shows a server error toast, and any other code is only logged.
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) throwable).code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }

        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:LeaseAppointmentOrderFr");
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Only a load-more that is still running is rolled back. For example, pageIndex 3 drops to
        // 2, so a retry asks for page 3 again.
        if (pageIndex > 1 && adapter != null && adapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, whose rows are LeaseTruckOrderList objects.
        LeaseTruckOrderList item = (LeaseTruckOrderList) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.cancel_order: {
                // The cancel button opens a non-cancelable, bottom-aligned dialog whose content
                // LeaseAppointmentOrderBinder builds from this fragment and the tapped row.
                CustomDialog dialog = CustomDialog.show(activity, R.layout.dialog_bottom_content, new LeaseAppointmentOrderBinder(this, item));
                dialog.setCancelable(false);
                dialog.setAlign(CustomDialog.ALIGN.BOTTOM);
            }
            break;
            case R.id.renewed: {
                // Renew and return both pass the row id and use request code 1, which
                // onActivityResult checks.
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.setClass(App.getInstance(),ApplyRenewActivity.class);
                startActivityForResult(intent,1);
            }
            break;
            case R.id.return_car: {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.setClass(App.getInstance(),ApplyReturnCarActivity.class);
                startActivityForResult(intent,1);
            }
            break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LeaseTruckOrderList item = (LeaseTruckOrderList) adapter.getData().get(position);

        // Statuses 1 to 5 open LeaseOrderDetailActivity with the row id and that status. Status 6
        // opens LeaseCancelOrderDetailActivity instead, and any other status does nothing.
        if (item.getStatus() == 1){
            Intent intent = new Intent();
            intent.putExtra("id", item.getId());
            intent.putExtra("status", 1);
            intent.setClass(App.getInstance(),LeaseOrderDetailActivity.class);
            startActivity(intent);
        }else if (item.getStatus() == 2){
            Intent intent = new Intent();
            intent.putExtra("id", item.getId());
            intent.putExtra("status", 2);
            intent.setClass(App.getInstance(),LeaseOrderDetailActivity.class);
            startActivity(intent);
        }else if (item.getStatus() == 3){
            Intent intent = new Intent();
            intent.putExtra("id", item.getId());
            intent.putExtra("status", 3);
            intent.setClass(App.getInstance(),LeaseOrderDetailActivity.class);
            startActivity(intent);
        }else if (item.getStatus() == 4){
            Intent intent = new Intent();
            intent.putExtra("id", item.getId());
            intent.putExtra("status", 4);
            intent.setClass(App.getInstance(),LeaseOrderDetailActivity.class);
            startActivity(intent);
        }else if (item.getStatus() == 5){
            Intent intent = new Intent();
            intent.putExtra("id", item.getId());
            intent.putExtra("status", 5);
            intent.setClass(App.getInstance(),LeaseOrderDetailActivity.class);
            startActivity(intent);
        }else if (item.getStatus() == 6){
            Intent intent = new Intent();
            intent.putExtra("id", item.getId());
            intent.putExtra("status", 6);
            intent.setClass(App.getInstance(),LeaseCancelOrderDetailActivity.class);
            startActivity(intent);
        }
    }
}
