/*
 * Shows a paged, pull-to-refresh list of lease orders that it fetches through AddressPresenter
 * with the first argument 5 and pages of 10 rows. initView makes this fragment the presenter's
 * view and asks for page 1. The presenter answers through showLeaseTruckOrderList or onError, and
 * both read the shared page counter to decide whether to replace rows, append them or roll the
 * counter back. Pull-to-refresh, the adapter's load-more callback and result code 2 from the renew
 * or return-car screens each reset or advance page before asking again. Tapping a row opens a
 * detail screen chosen by the order's status.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.leaseOrder.LeaseOrderAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.order.LeaseTruckOrderList;
import com.velvador.qlccar.ui.detail.LeaseCancelOrderDetailActivity;
import com.velvador.qlccar.ui.detail.LeaseOrderDetailActivity;
import com.velvador.qlccar.ui.truckManger.ApplyRenewActivity;
import com.velvador.qlccar.ui.truckManger.ApplyReturnCarActivity;
import com.umeng.umcrash.UMCrash;

import app.util.AppHelper;
import base.ui.BasePresenterFragment;
import app.order.view.LeaseTruckOrderListView;
import app.presenter.order.AddressPresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * Implements LeaseTruckOrderListView so the presenter can call back into it, and is also the
 * refresh, row-click and child-click listener it registers in initView.
 */
public class LeaseFinishOrderFragment extends BasePresenterFragment<AddressPresenter> implements LeaseTruckOrderListView,
SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener , OnItemClickListener{
    @BindView(R.id.order_list)
    public RecyclerView orderList;
    /**
     * Both bound fields are set by LeaseFinishOrderFragment_ViewBinding and nulled again by its
     * unbind, so the callbacks check mSwipeRefresh for null before touching it.
     */
    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;
    public LeaseOrderAdapter adapter ;
    /**
     * Number of the page last requested, counted from 1; onRefresh, onLoadMore and
     * onActivityResult write it, showLeaseTruckOrderList reads it, and onError steps it back after
     * a failed load-more.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lease_order;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showLeaseTruckOrderList treat the answer as a first page and
        // replace the rows instead of appending them.
        page = 1 ;
        if(presenter != null)
        {
            // Keep the 5 and the page size of 10 in step with the other loadLeaseOrders calls here
            // and with the size < 10 check below.
            presenter.loadLeaseOrders(5,page,10);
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
        if(mSwipeRefresh != null)
        {
            mSwipeRefresh.setRefreshing(false);
        }
        // A response with any other status or success flag leaves the list unchanged.
        if (result.getStatus() == 200 && result.isSuccess()){
            // The result counts as a first page only when page is still 1 at the time the answer
            // arrives, so page must be set before each request is sent.
            boolean clearData = page == 1 ;
            List<LeaseTruckOrderList> list = result.getResult();
            int size = list == null ? 0 : list.size();
            // An empty or null first page shows the empty state, and the rows already shown stay
            // in the adapter.
            if (size > 0 || !clearData) {
                if (clearData) {
                    adapter.setNewInstance(list);
                } else {
                    if (size > 0) {
                        adapter.addData(list);
                    }
                }
                // A short page ends paging: page 1 with 10 rows calls loadMoreComplete so
                // scrolling can ask for page 2, and page 2 with 4 rows is appended and calls
                // loadMoreEnd, so no page 3 is requested. An empty later page also lands here (0 <
                // 10) and ends paging without adding rows.
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }else{
                showEmptyState();
            }
        }
    }


    @Override
    public void initLoadingDialog() {
        // The wrapper around mSwipeRefresh is built once; later calls keep the first one.
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            // retrying does nothing on this page
            loadingDialog.retryRunnable = () -> { };
        }
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // The fragment is set as the presenter's view before the first request, so the answer can
        // come back to showLeaseTruckOrderList or onError.
        presenter = new AddressPresenter();
        ((AddressPresenter)presenter).view = this;
        if(presenter != null) {
            presenter.loadLeaseOrders(5, 1, 10);
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaseOrderAdapter(R.layout.item_lease_order);
        orderList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is advanced before the request so its answer is read with page > 1
                // and appended; if the request fails, onError sets it back to the previous value.
                page = page +1 ;
                if(presenter != null) {
                    presenter.loadLeaseOrders(5, page, 10);
                }
            }
        });
        // Taps on these ids inside a row go to onItemChildClick, not onItemClick.
        adapter.addChildClickViewIds(R.id.btn_cancel_order);
        adapter.addChildClickViewIds(R.id.tv_apply_return_car);
        adapter.addChildClickViewIds(R.id.tv_truck_stoptime);
        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one both child-click launches use; only result code 2 from them
        // reloads from page 1, and other results leave the list as it is.
        if(requestCode == 1 && resultCode == 2){
            page = 1 ;
            if(presenter != null) {
                presenter.loadLeaseOrders( 5,1, 10);
            }
        }
    }

    @Override
    public void showLeaseTruckOrderResult(BaseObjectBean result) {

    }

    @Override
    public void onError(Throwable e) {
        // Connection, parse and host or timeout failures each show their own toast, and only a
        // ConnectException also switches the page to its error state.
        if(e instanceof ConnectException )
        {
            ToastUtils.showShort( R.string.server_error);
            showErrorState();
        }else if(e instanceof JsonParseException ||
                e instanceof JSONException ||
                e instanceof android.net.ParseException){
            ToastUtils.showShort( R.string.json_parse_error);
        }else if(e instanceof UnknownHostException || e instanceof SocketTimeoutException){
            ToastUtils.showShort( R.string.network_error);
        }
        // This check is separate from the chain above. An HttpException gets only this handling:
        // 403 goes to handleTokenExpired, 500 shows a toast, and any other code is just logged
        // below.
        if(e instanceof HttpException )
        {
            HttpException httpException = (HttpException)e;
            if(httpException.code() == 403) {
                handleTokenExpired();
            }else if(httpException.code() == 500) {
                ToastUtils.showShort(R.string.server_exception);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:LeaseFinishOrderFragmen");
        if(mSwipeRefresh != null)
        {
            mSwipeRefresh.setRefreshing(false);
        }
        // This undoes the increment from onLoadMore so the next scroll asks for the same page
        // again. For example, a failed request for page 3 sets page back to 2, and the next
        // load-more asks for 3 again. A failed first load or refresh leaves page at 1.
        if(page > 1 && adapter != null && adapter.getLoadMoreModule().isLoading())
        {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter passed in, which hides the field of the same name, and reads the row at
        // the tapped position.
        LeaseTruckOrderList resultBean = (LeaseTruckOrderList) adapter.getData().get(position);
        switch (view.getId()) {
            //续停
            case R.id.tv_truck_stoptime:
                Intent intent = new Intent();
                intent.putExtra("id",resultBean.getId()) ;
                intent.setClass( App.getInstance(), ApplyRenewActivity.class);
                // Request code 1 ties the result of this screen to the reload check in
                // onActivityResult.
                startActivityForResult(intent, 1);

                break;
            //申请还车
            case R.id.tv_apply_return_car:
                Intent intent2 = new Intent();
                intent2.putExtra("id",resultBean.getId()) ;
                intent2.setClass( App.getInstance(), ApplyReturnCarActivity.class);
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LeaseTruckOrderList resultBean = (LeaseTruckOrderList) adapter.getData().get(position);
        Intent intent ;
        // Statuses 1 to 5 open LeaseOrderDetailActivity and 6 opens
        // LeaseCancelOrderDetailActivity, each with the id and status put in by
        // AppHelper.putIdAndStatus, whose return value serves as the Context for setClass. Any
        // other status opens nothing.
        if(resultBean.getStatus() == 1){
            intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(resultBean.getId(), intent,"id","status",1), LeaseOrderDetailActivity.class);
            startActivity(intent);
        } else if (resultBean.getStatus() == 2) {
            intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(resultBean.getId(), intent,"id","status",2), LeaseOrderDetailActivity.class);
            startActivity(intent);

        } else if (resultBean.getStatus() == 3) {
            intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(resultBean.getId(), intent,"id","status",3), LeaseOrderDetailActivity.class);
            startActivity(intent);

        } else if (resultBean.getStatus() == 4) {
            intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(resultBean.getId(), intent,"id","status",4), LeaseOrderDetailActivity.class);
            startActivity(intent);

        } else if (resultBean.getStatus() == 5) {
            intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(resultBean.getId(), intent,"id","status",5), LeaseOrderDetailActivity.class);
            startActivity(intent);

        } else if (resultBean.getStatus() == 6) {
            intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(resultBean.getId(), intent,"id","status",6), LeaseCancelOrderDetailActivity.class);
            startActivity(intent);

        }
    }

}
