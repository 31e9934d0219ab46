/*
 * Shows a paged list of lease orders in a pull-to-refresh RecyclerView, always asking the
 * presenter for orders with filter value 2 and a page size of 10. initView makes this fragment the
 * presenter's view, requests page 1, and sets up the adapter, load-more and click listeners. The
 * presenter answers through showLeaseTruckOrderList or onError. pageIndex is the shared state:
 * refresh and a matching activity result reset it to 1, load-more increments it, and a failed
 * load-more rolls it back. Tapping a row opens a detail screen chosen by order status, and the
 * return and renew buttons open screens whose result can reload the list.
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.leaseOrder.LeaseOrderAdapter;
import com.velvador.qlccar.app.App;
import app.order.view.LeaseTruckOrderListView;
import app.presenter.order.AddressPresenter;
import com.blankj.utilcode.util.ToastUtils;
import base.ui.BasePresenterFragment;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.order.LeaseTruckOrderList;
import app.util.AppHelper;
import com.velvador.qlccar.ui.detail.LeaseCancelOrderDetailActivity;
import com.velvador.qlccar.ui.detail.LeaseOrderDetailActivity;
import com.velvador.qlccar.ui.truckManger.ApplyRenewActivity;
import com.velvador.qlccar.ui.truckManger.ApplyReturnCarActivity;
import com.umeng.umcrash.UMCrash;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class LeaseStayPickTruckOrderFragment extends BasePresenterFragment<AddressPresenter> implements LeaseTruckOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.order_list)
    public RecyclerView orderList;
    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;
    /**
     * Created in initView; every page of data and every load-more state change goes through it.
     */
    public LeaseOrderAdapter adapter;

    /**
     * 1-based page number of the latest request; showLeaseTruckOrderList reads it to choose
     * between replacing and appending.
     */
    public int pageIndex = 1;

    // Retry hook of the loading layout; no action is taken here.
    public static void requireFragment(LeaseStayPickTruckOrderFragment fragment) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Resets to page 1 before asking, so the response replaces the list instead of being appended.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadLeaseOrders(2, pageIndex, 10);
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
    public void showLeaseTruckOrderList(BaseArrayBean<LeaseTruckOrderList> leaseTruckOrderListBaseArrayBean) {

        // The spinner stops whatever the response holds, so a failed or empty reply still ends the
        // refresh gesture.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Only a response with status 200 and the success flag touches the list. Any other
        // response leaves it as it is.
        if (leaseTruckOrderListBaseArrayBean.getStatus() == 200 && leaseTruckOrderListBaseArrayBean.isSuccess()) {
            // True when this reply answers a page-1 request from initView, onRefresh or
            // onActivityResult.
            boolean isrefresh = pageIndex == 1;
            List<LeaseTruckOrderList> result = leaseTruckOrderListBaseArrayBean.getResult();
            // A null result is counted as zero items.
            int size = result == null ? 0 : result.size();
            // A later page is handled even when empty, so paging can be ended below. Only an empty
            // first page reaches the else branch.
            if (size > 0 || !isrefresh) {
                if (isrefresh) {
                    // setNewInstance swaps the adapter's whole list for this page.
                    adapter.setNewInstance(result);
                } else {
                    if (size > 0) {
                        adapter.addData(result);
                    }
                }
                // Page size is 10, so fewer items marks the last page: 7 items end load-more,
                // while exactly 10 keep it on and the next request decides.
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A null or empty first page switches to the empty state.
                showEmptyState();
            }
        }
    }

    /**
     * Single-order callback of the view interface; nothing is done with it here.
     */
    @Override
    public void showLeaseTruckOrderResult(BaseObjectBean leaseTruckOrderBeanBaseObjectBean) {

    }

    @Override
    public void initLoadingDialog() {
        // The page-state wrapper is built only once; later calls keep the first one.
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            loadingDialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    requireFragment(LeaseStayPickTruckOrderFragment.this);
                }
            };
        }
    }

    /**
     * Order matters: the presenter must exist and point at this fragment before the first request
     * is sent.
     */
    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.colorFF4E10);
        presenter = new AddressPresenter();
        presenter.view = this;
        // Asks for page 1 directly; pageIndex already starts at 1.
        if (presenter != null) presenter.loadLeaseOrders(2, 1, 10);
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new LeaseOrderAdapter(R.layout.item_order_layout);
        orderList.setAdapter(adapter);

        adapter.getLoadMoreModule();
        // Load-more is switched on, and the listener below asks for the next page when the list
        // reaches its end.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request so the reply is treated as a later page;
                // onError moves it back if the request fails.
                pageIndex++;
                if (presenter != null)
                    presenter.loadLeaseOrders(2, pageIndex, 10);
            }
        });
        // Registers the three row buttons so that taps on them go to onItemChildClick.
        adapter.addChildClickViewIds(R.id.order_finished);
        adapter.addChildClickViewIds(R.id.order_return);
        adapter.addChildClickViewIds(R.id.order_update);

        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //自动刷新
        if (requestCode == 1 && resultCode == 2) {
            pageIndex = 1;
            if (presenter != null) {
                presenter.loadLeaseOrders(2, 1, 10);
            }
        }
    }

    /**
     * Presenter error callback. Only a ConnectException switches the page to the error state;
     * parse and other network errors only show a toast.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.connecterror);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            ToastUtils.showShort(R.string.analysisexception);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            //网络问题
            ToastUtils.showShort(R.string.netexception);
        }

        // HTTP errors are checked apart from the chain above: 403 goes to handleTokenExpired, 500
        // shows a server-error toast, and other codes are only logged.
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            if (error.code() == 403) {
                handleTokenExpired();
            } else if (error.code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }
        // Every error is sent as a custom log with this fragment's tag.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:LeaseStayPickTruckOrder");
        // Stops the pull-to-refresh spinner on every error, as every list response does.
        if (mSwipeRefresh != null) mSwipeRefresh.setRefreshing(false);
        // Undoes the step of a failed load-more: if page 3 fails, pageIndex goes back to 2, so the
        // next load-more asks for page 3 again, and loadMoreFail marks the footer as failed.
        if (pageIndex > 1 && adapter != null && adapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * order_finished does nothing. Return and renew open their screen with the order id and
     * request code 1, which onActivityResult checks.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LeaseTruckOrderList item = (LeaseTruckOrderList) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.order_finished:
                break;
            case R.id.order_return:

                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.setClass(App.getInstance(), ApplyReturnCarActivity.class);
                startActivityForResult(intent, 1);

                break;

            case R.id.order_update:
                Intent intent1 = new Intent();
                intent1.putExtra("id", item.getId());
                intent1.setClass(App.getInstance(), ApplyRenewActivity.class);
                startActivityForResult(intent1, 1);
                break;
        }
    }

    /**
     * Statuses 1 to 5 open LeaseOrderDetailActivity and status 6 opens
     * LeaseCancelOrderDetailActivity. Any other status makes the tap do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LeaseTruckOrderList item = (LeaseTruckOrderList) adapter.getData().get(position);
        if (item.getStatus() == 1) {
            Intent intent = new Intent();
            // The value AppHelper.putIdAndStatus returns serves as the Context for setClass; it
            // receives the order id, the intent, two key names and the status.
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 1), LeaseOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 2) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 2), LeaseOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 3) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 3), LeaseOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 4) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 4), LeaseOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 5) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 5), LeaseOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 6) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 6), LeaseCancelOrderDetailActivity.class);
            startActivity(intent);
        }
    }
}
