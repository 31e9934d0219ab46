/*
 * Shows a paged list of lease orders in a pull-to-refresh RecyclerView, always asking the
 * presenter for orders with filter value 3 and pages of 10. initView makes this fragment the
 * presenter's view, sends the page-1 request, and sets up the adapter, load-more and click
 * handling. The presenter calls back showLeaseTruckOrderList with data or onError with a failure.
 * pageIndex ties these together: refresh and a matching activity result reset it to 1, load-more
 * raises it, and a failed load-more lowers it again. Row taps open a detail screen by order
 * status, and the return and renew buttons open screens whose result can reload the list.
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

public class LeaseStayReturnTruckOrderFragment extends BasePresenterFragment<AddressPresenter> implements LeaseTruckOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.order_list)
    public RecyclerView orderList;
    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;
    /**
     * Built in initView; all list data and load-more states pass through it.
     */
    public LeaseOrderAdapter adapter;

    /**
     * 1-based page of the latest request; it decides whether a reply replaces or extends the list.
     */
    public int pageIndex = 1;

    // Retry hook of the loading layout; no action is taken here.
    public static void requireFragment(LeaseStayReturnTruckOrderFragment fragment) {

    }

    @Override
    public int getLayoutId() {
        // A different layout from the pick list, but the binding still expects order_list and
        // mSwipeRefresh in it.
        return R.layout.fragment_path_plan_order_unpaid;
    }

    @Override
    public void onRefresh() {
        // Page 1 is set first so that the reply replaces the current list.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadLeaseOrders(3, pageIndex, 10);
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

        // Stopped for every reply, including rejected or empty ones, so the refresh gesture always
        // ends.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Only a response with status 200 and the success flag changes the list. Anything else
        // is ignored here.
        if (leaseTruckOrderListBaseArrayBean.getStatus() == 200 && leaseTruckOrderListBaseArrayBean.isSuccess()) {
            // True when the reply is for a page-1 request from initView, onRefresh or
            // onActivityResult.
            boolean isrefresh = pageIndex == 1;
            List<LeaseTruckOrderList> result = leaseTruckOrderListBaseArrayBean.getResult();
            // A null result counts as zero items.
            int size = result == null ? 0 : result.size();
            // An empty later page still passes, so load-more can be ended. Only an empty first
            // page goes to the else branch.
            if (size > 0 || !isrefresh) {
                if (isrefresh) {
                    // setNewInstance replaces the adapter's entire list with this page.
                    adapter.setNewInstance(result);
                } else {
                    if (size > 0) {
                        adapter.addData(result);
                    }
                }
                // Fewer than 10 items ends paging. For example, 4 returned stops load-more.
                // Exactly 10 leaves it on, and a following empty page ends it.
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
     * Single-order callback of the view interface; it does nothing here.
     */
    @Override
    public void showLeaseTruckOrderResult(BaseObjectBean leaseTruckOrderBeanBaseObjectBean) {

    }

    @Override
    public void initLoadingDialog() {
        // The page-state wrapper is created only once; repeat calls keep it.
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            loadingDialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    requireFragment(LeaseStayReturnTruckOrderFragment.this);
                }
            };
        }
    }

    /**
     * The presenter must be created and given this fragment as its view before the first request
     * is made.
     */
    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.colorFF4E10);
        presenter = new AddressPresenter();
        presenter.view = this;
        // Requests page 1 directly, matching the initial pageIndex.
        if (presenter != null) presenter.loadLeaseOrders(3, 1, 10);
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new LeaseOrderAdapter(R.layout.item_order_layout);
        orderList.setAdapter(adapter);

        adapter.getLoadMoreModule();
        // Turns on load-more; the listener below fetches the next page when the list is scrolled
        // to its end.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is raised before the request so the reply counts as a later page;
                // onError lowers it again on failure.
                pageIndex++;
                if (presenter != null)
                    presenter.loadLeaseOrders(3, pageIndex, 10);
            }
        });
        // Registers the three row buttons so their taps go to onItemChildClick.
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
                presenter.loadLeaseOrders(3, 1, 10);
            }
        }
    }

    /**
     * Only a ConnectException switches to the error state; parse errors and unknown-host or
     * timeout errors only show a toast.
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

        // Checked apart from the chain above: HTTP 403 calls handleTokenExpired, 500 shows a
        // server-error toast, and other codes are only logged.
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            if (error.code() == 403) {
                handleTokenExpired();
            } else if (error.code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }
        // Each error is logged as a custom log under this fragment's tag.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:LeaseStayReturnTruckOrd");
        // Stops the spinner on every error, as every list response does.
        if (mSwipeRefresh != null) mSwipeRefresh.setRefreshing(false);
        // Rolls back a failed load-more: if page 4 fails, pageIndex returns to 3 so the next
        // attempt asks for page 4 again, and loadMoreFail marks the footer as failed.
        if (pageIndex > 1 && adapter != null && adapter.getLoadMoreModule().isLoading()) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * order_finished has no action. Return and renew start their screen with the order id and
     * request code 1, the code onActivityResult looks for.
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
     * LeaseCancelOrderDetailActivity. Other statuses leave the tap without effect.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LeaseTruckOrderList item = (LeaseTruckOrderList) adapter.getData().get(position);
        if (item.getStatus() == 1) {
            Intent intent = new Intent();
            // What AppHelper.putIdAndStatus returns is used as the Context for setClass; it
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
