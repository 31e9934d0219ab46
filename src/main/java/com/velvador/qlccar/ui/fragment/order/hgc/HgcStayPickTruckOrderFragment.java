/*
 * Shows the pick-up order list, using the same presenter, layout and row adapter as the purchase
 * list. initView builds the presenter, links it back to this fragment and requests the first page.
 * Responses come back through showHgcTruckOrderList and failures through onError, and both stop
 * the pull-down spinner. pageNum chooses between replacing and appending rows, and fewer than ten
 * rows close load-more. Tapping a row opens the detail screen for statuses 1 to 7, and child-view
 * clicks do nothing.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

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
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.hgcOrder.HgcOrderAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;
import com.velvador.qlccar.ui.detail.HgcOrderDetailActivity;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;

import app.util.AppHelper;
import app.order.view.HgcTruckOrderListView;
import app.presenter.order.PaymentPresenter;
import base.ui.BasePresenterFragment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * <pre>
 *     desc   : 待提车订单 Fragment
 * </pre>
 */
public class HgcStayPickTruckOrderFragment extends BasePresenterFragment<PaymentPresenter> implements HgcTruckOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener {

    /**
     * Pick-up order list loaded with loadHgcOrders(4). It shares the purchase list's layout and
     * adapter.
     */
    @BindView(R.id.order_list)
    public RecyclerView orderList;
    
    /**
     * Set by the ViewBinding and nulled by its unbind, so the response and error callbacks check
     * it before stopping the spinner.
     */
    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;

    /**
     * Created in initView; showHgcTruckOrderList is the only method here that fills it.
     */
    public HgcOrderAdapter adapter;
    //当前页面索引
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        // The ViewBinding requires order_list and mSwipeRefresh in this layout.
        return R.layout.fragment_in_purchase_order;
    }

    @Override
    public void onRefresh() {
        // Only this method sets pageNum. It starts at 1, so the first load from initView and every
        // load after a pull-down replace the list.
        pageNum = 1;
        if (null != presenter) {
            ((PaymentPresenter) presenter).loadHgcOrders(4);
        }
    }

    @Override
    public void showLoading() {
        this.showContentState();
    }

    @Override
    public void hideLoading() {
        this.showLoadingState();
    }

    @Override
    public void initLoadingDialog() {
        // The holder is created only when none exists yet. It wraps the swipe layout and becomes
        // loadingDialog.
        if (loadingDialog == null) {
            PageStateManager.PageState holder = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // The retry action throws NullPointerException only for a null reference, and
                    // it does not reload the list.
                    checkFragment(HgcStayPickTruckOrderFragment.this);
                }
            };
            loadingDialog = holder;
        }
    }

    @Override
    public void initView(View parentView) {
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        PaymentPresenter paymentPresenter = new PaymentPresenter();
        presenter = paymentPresenter;
        // The view must be assigned before loadHgcOrders, because the presenter delivers its
        // results through this reference.
        paymentPresenter.view = this;
        if (null != paymentPresenter) {
            paymentPresenter.loadHgcOrders(4);
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HgcOrderAdapter(R.layout.item_hgc_order_list);
        orderList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        // Turns on the load-more footer, which showHgcTruckOrderList then closes after each
        // accepted response.
        adapter.getLoadMoreModule().setEnableLoadMore(true);

        // No child view ids are registered here, unlike the purchase list, and onItemChildClick
        // has no body.
        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onError(Throwable e) {
        // Connection, parse and network failures form a single chain, so at most one toast shows.
        // Only ConnectException also switches the page to the error state.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.http_error_connection);
            this.showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.http_error_parse);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.http_error_network);
        }
        // HTTP errors are checked independently: 403 calls handleTokenExpired, 500 shows a
        // server-error toast, and other codes are only logged.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.exception_server_error);
            }
        }
        //自定义异常信息
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:HgcStayPickTruckOrderFr");
        // Every error has already been logged; the null check covers views that unbind has
        // cleared.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showHgcTruckOrderList(BaseArrayBean<HgcTruckOrderList> info) {
        // The spinner stops even when the status check below rejects the response.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // A response without status 200 and success is dropped.
        if ((info.getStatus() == 200) && info.isSuccess()) {
            //当前页面索引
            boolean is_refresh = pageNum == 1;
            List<HgcTruckOrderList> result = info.getResult();
            // A null result counts as zero rows.
            int size = result == null ? 0 : result.size();
            // For example, a refresh returning nothing shows the empty state and keeps the old
            // rows. A refresh returning 4 rows replaces them. An append returning 0 rows adds
            // nothing but still ends load-more.
            if (0 < size || !is_refresh) {
                if (is_refresh) {
                    //是刷新操作，将数据全部清除，再添加
                    adapter.setNewInstance(result);
                } else {
                    if (0 < size) {
                        adapter.addData(result);
                    }
                }
                // Ten rows is treated as a full page: 9 rows gives loadMoreEnd, and 10 or more
                // gives loadMoreComplete.
                if (size < 10) {
                    //如果不够一页,显示没有更多数据布局
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                showEmptyState();
            }
        }
    }

    /**
     * Has no body here, so single-order results change nothing.
     */
    @Override
    public void showHgcTruckOrderResult(BaseObjectBean info) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row comes from the event's adapter at the reported position.
        HgcTruckOrderList hgcTruckOrderList = (HgcTruckOrderList) adapter.getData().get(position);
        // Statuses 1 to 7 each open the detail screen and pass that same status; other values
        // ignore the tap.
        if (hgcTruckOrderList.getStatus() == 1) {
            Intent intent = new Intent();
            // The return value of putIdAndStatus, given the order id, the intent, the extra keys
            // and the status, becomes the Context for setClass.
            intent.setClass(AppHelper.putIdAndStatus(hgcTruckOrderList.getId(), intent, "id", "status", 1), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus() == 2) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(hgcTruckOrderList.getId(), intent, "id", "status", 2), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus() == 3) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(hgcTruckOrderList.getId(), intent, "id", "status", 3), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus() == 4) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(hgcTruckOrderList.getId(), intent, "id", "status", 4), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus() == 5) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(hgcTruckOrderList.getId(), intent, "id", "status", 5), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus() == 6) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(hgcTruckOrderList.getId(), intent, "id", "status", 6), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus() == 7) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(hgcTruckOrderList.getId(), intent, "id", "status", 7), HgcOrderDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 检测Fragment
     */
    public static void checkFragment(HgcStayPickTruckOrderFragment fragment) {
        // Returns without effect for a non-null fragment.
        if (null == fragment) {
            throw new NullPointerException();
        }
    }

}
