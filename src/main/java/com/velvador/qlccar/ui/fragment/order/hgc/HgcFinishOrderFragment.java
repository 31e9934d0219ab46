/*
 * Shows a pull-to-refresh, paged list of orders requested with PaymentPresenter.loadHgcOrders(5),
 * and tapping a row opens HgcOrderDetailActivity. initView creates the presenter with this
 * fragment as its view, and the list callback replaces rows when pageNum is 1 and appends them
 * otherwise. A page of fewer than 10 rows ends load-more. onRefresh resets pageNum and repeats the
 * same request. onError turns failures into toasts, the token-expiry handler or the error state.
 * Row buttons and payment results are not handled here.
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
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.hgcOrder.HgcOrderAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;
import com.velvador.qlccar.ui.detail.HgcOrderDetailActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.order.view.HgcTruckOrderListView;
import app.presenter.order.PaymentPresenter;
import app.util.AppHelper;
import com.google.gson.JsonParseException;
import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class HgcFinishOrderFragment extends BasePresenterFragment<PaymentPresenter> implements HgcTruckOrderListView,
        SwipeRefreshLayout.OnRefreshListener,
        OnItemChildClickListener,
        OnItemClickListener {
    @BindView(R.id.orderList)
    public RecyclerView orderList;
    @BindView(R.id.m_swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    public HgcOrderAdapter adapter;
    /**
     * Reset to 1 by onRefresh; 1 makes the list callback replace rows, and any other value makes
     * it append.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hgc_order_base;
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
    public void showHgcTruckOrderList(BaseArrayBean<HgcTruckOrderList> hgcTruckOrderList) {
        // The spinner is stopped before the status check, so it also stops when the response is
        // dropped.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Any other status, or isSuccess false, drops the response.
        if (hgcTruckOrderList.getStatus() == 200 && hgcTruckOrderList.isSuccess()) {
            // pageNum 1 marks a first load or refresh, so the rows are replaced rather than
            // appended.
            boolean isRefresh = pageNum == 1;
            List<HgcTruckOrderList> result = hgcTruckOrderList.getResult();
            int size = result != null ? result.size() : 0;
            // An empty first page shows the empty state; an empty later page still ends load-more
            // below.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(result);
                } else if (size > 0) {
                    adapter.addData(result);
                }
                // Page size 10 decides whether more may follow: 4 rows calls loadMoreEnd, and 10
                // rows calls loadMoreComplete.
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                showEmptyState();
            }
        }
    }

    @Override
    public void showHgcTruckOrderResult(BaseObjectBean hgcTruckOrderResult) {

    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color._39BEFF);
        presenter = new PaymentPresenter();
        presenter.view = this;
        if (presenter != null) {
            // The value 5 chooses which orders this list requests; onRefresh passes the same value
            // so a refresh shows the same list.
            presenter.loadHgcOrders(5);
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HgcOrderAdapter(R.layout.item_hgc_order);
        orderList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        if (presenter != null) {
            presenter.loadHgcOrders(5);
        }
    }

    @Override
    public void initLoadingDialog() {
        // The page-state wrapper around the swipe layout is created once; the retry action calls
        // requireFragment.
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            loadingDialog.retryRunnable = () -> requireFragment(HgcFinishOrderFragment.this);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.input_network_error);
            showErrorState();
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.httpJsonError);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.httpTimeout);
        }
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.httpError);
            }
        }
        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:HgcFinishOrderFragment");
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }


    // Retry action of the page state view; it does nothing.
    static void requireFragment(HgcFinishOrderFragment fragment) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HgcTruckOrderList item = (HgcTruckOrderList) adapter.getData().get(position);
        if (item.getStatus() == 1) {
            Intent intent = new Intent();
            // The return value of putIdAndStatus is the context passed to setClass.
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 1), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 2) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 2), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 3) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 3), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 4) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 4), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 5) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 5), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 6) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 6), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 7) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 7), HgcOrderDetailActivity.class);
            startActivity(intent);
        }
    }

}
