/*
 * Shows a paged list of bills in a swipe-to-refresh RecyclerView and loads them through a
 * GoodsPresenter whose view is this fragment. initView creates the presenter, sends the first
 * request with 1 as its first argument, then attaches the adapter and the refresh listener. A
 * pull-to-refresh resets pageIndex and sends the same request again. Results arrive through the
 * BillOrderListView callbacks: showBillOrderList replaces or appends rows and drives the load-more
 * footer, and onError turns a failure into a toast, the error state or token handling.
 * initLoadingDialog builds, once, the PageState wrapped around the swipe layout that holds the
 * loading, content, empty and error states.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.net.ParseException;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.leaseOrder.LeaseBillPaidOrderAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.bill.BillOrderList;
import com.umeng.umcrash.UMCrash;

import app.order.view.BillOrderListView;
import app.presenter.order.GoodsPresenter;
import base.ui.BasePresenterFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class BillLeasePaidOrderFragment extends BasePresenterFragment<GoodsPresenter> implements BillOrderListView, SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener {

    @BindView(R.id.rvOrderList)
    public RecyclerView orderList;

    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;

    public LeaseBillPaidOrderAdapter adapter;
    /**
     * A value of 1 marks a first-page load: showBillOrderList then replaces the rows instead of
     * appending them. onRefresh sets it back to 1.
     */
    public int pageIndex = 1;

    // Retry callback of the page state; it only checks the fragment reference.
    public static void onRetry(BillLeasePaidOrderFragment fragment) {
        if (fragment == null) {
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }


    @Override
    public void onRefresh() {
        // Reset before the request, so that the response is treated as a fresh first page and
        // replaces the rows.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadBills(1, 0,"");
        }
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void hideLoading() {
        showContentState();
    }


    @Override
    public void showBillOrderList(BaseArrayBean<BillOrderList> result) {
        // Runs before the status check, so the pull spinner also stops for a failed or non-success
        // response.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Only a 200 status with the success flag changes the rows. Any other response leaves
        // them as they are.
        if (result.getStatus() == 200 && result.isSuccess()) {
            // With pageIndex at 1 the response stands for the whole list; at any other value it is
            // a further page to append.
            boolean isRefresh = pageIndex == 1;
            List<BillOrderList> datum = result.getResult();
            int count = datum != null ? datum.size() : 0;
            // A null or empty first page shows the empty state and leaves the adapter rows
            // untouched.
            if (count > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(datum);
                } else {
                    if (count > 0) {
                        adapter.addData(datum);
                    }
                }
                // The number of rows in this response decides the footer. For example, 7 rows call
                // loadMoreEnd, so the footer shows that nothing more is left; 10 or more call
                // loadMoreComplete, which lets the footer ask again.
                if (count < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // Reached only on a first page with no rows.
                showEmptyState();
            }
        }
    }

    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // Runs only while loadingDialog is null, so the swipe layout is wrapped once. The wrap
            // needs mSwipeRefresh to be bound already.
            final PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    BillLeasePaidOrderFragment.onRetry(BillLeasePaidOrderFragment.this);
                }
            };
            // Storing the PageState here makes the null check above skip any later call.
            loadingDialog = pageState;
        }
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.theme_perfect_blue);
        // The view link is set by hand on the new presenter, and this fragment receives its
        // callbacks.
        presenter = new GoodsPresenter();
        presenter.view = this;
        if (presenter != null) {
            presenter.loadBills(1, 0,"");
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaseBillPaidOrderAdapter(R.layout.item_order_list);
        orderList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        // Enables the adapter's load-more footer, whose end and complete states showBillOrderList
        // sets.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Pulls on the swipe layout call onRefresh on this fragment.
        mSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }


    @Override
    public void onError(Throwable e) {
        // Only a ConnectException switches the page to the error state. Parse errors, unknown
        // hosts and timeouts only show a toast.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.connect_network_error);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.time_out);
        }
        // Checked apart from the chain above. A 403 goes to handleTokenExpired, a 500 shows the
        // api_error toast, and any other HTTP code gives no message.
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) e).code() == 500){
                ToastUtils.showShort(R.string.api_error);
            }
        }
        // Each error, whatever its type, is written to the UMCrash custom log under a fixed tag.
        // The message passed in may be null.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:BillLeasePaidOrderFragm");
        // Stops the pull spinner after a failure, the same as after a successful response.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showBillOrderResult(BaseObjectBean result) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {

    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }
    @Override
    public void onVisible() {
        super.onVisible();
    }
}
