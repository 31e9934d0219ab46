/*
 * Shows deposit records from ShopSearchPresenter.loadDepositList(0) in a RecyclerView inside a
 * pull-to-refresh layout. initView builds the presenter, points it back at this fragment and
 * starts the first load. The presenter answers through the DepositListView methods: showDeposits
 * fills the adapter and onError reports failures. A row tap opens LeasePledgeDetailActivity, and a
 * tap on a row's pledge_state view opens ApplyRefundDepositActivity for a result. refreshMode is 1
 * on every reload path shown here (first load, pull-to-refresh and result code 2 from that
 * screen), so each response replaces the list.
 */
package com.velvador.qlccar.ui.fragment.manger;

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
import com.velvador.qlccar.adapter.LeaseNoRefundAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.MyDepositList;
import com.velvador.qlccar.ui.truckManger.ApplyRefundDepositActivity;
import com.velvador.qlccar.ui.truckManger.LeasePledgeDetailActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.car.presenter.ShopSearchPresenter;
import app.mvp.view.record.DepositListView;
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
 * Lists deposits fetched with loadDepositList(0). LeaseRefundFragment mirrors this class with 1
 * and has no child-click action.
 */
public class LeaseNoRefundFragment extends BasePresenterFragment<ShopSearchPresenter> implements DepositListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.order_list)
    public RecyclerView orderList;
    @BindView(R.id.m_swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;

    public LeaseNoRefundAdapter adapter;
    /**
     * showDeposits treats 1 as a refresh that replaces the rows and any other value as an append.
     * It starts at 1, and every assignment in this class sets 1 again.
     */
    public int refreshMode = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lease_refund;
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.theme_blue);
        presenter = new ShopSearchPresenter();
        // The presenter gets this fragment as its view before the first request is sent. Argument
        // 0 selects this list; LeaseRefundFragment passes 1.
        presenter.view = this;
        presenter.loadDepositList(0);
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaseNoRefundAdapter(R.layout.item_lease_no_refund);
        orderList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Registers pledge_state as a child-click view, so taps on it reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.pledge_state);
        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh() {
        // A pull always reloads the first page, so the next response must replace the rows rather
        // than append to them.
        refreshMode = 1;
        if (presenter != null) {
            presenter.loadDepositList(0);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onError(Throwable e) {
        // Picks one toast by exception type. Only a ConnectException also switches to the error
        // page; the other failures leave the current page showing.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.toast_connect_failed);
            showErrorState();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.toast_data_parse_failed);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.toast_network_timeout);
        }
        // HTTP errors are checked separately from the chain above: 403 goes to handleTokenExpired
        // and 500 shows a server toast. Any other code, for example 404, shows no toast and only
        // reaches the log below.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:LeaseNoRefundFragment");
        // Stops the pull spinner on every failure. The null check covers a call that arrives after
        // the views were unbound.
        if (mSwipeRefresh != null) mSwipeRefresh.setRefreshing(false);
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
    public void showDeposits(BaseArrayBean<MyDepositList> res) {
        // The spinner stops before the status check, so it stops even when the reply is refused.
        if (mSwipeRefresh != null) mSwipeRefresh.setRefreshing(false);
        // A response without status 200 and success is ignored. The list is left as it is.
        if (res.getStatus() == 200 && res.isSuccess()) {
            boolean isRefresh = refreshMode == 1;
            List<MyDepositList> oilDiscountDetails = res.getResult();
            // A null result counts as size 0.
            int size = oilDiscountDetails != null ? oilDiscountDetails.size() : 0;
            // Trace: a refresh with 3 records replaces the list and, since 3 < 10, ends load-more.
            // A refresh with 10 records replaces the list and keeps load-more open. A refresh with
            // 0 records falls through to the empty state below.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(oilDiscountDetails);
                } else {
                    if (size > 0) {
                        adapter.addData(oilDiscountDetails);
                    }
                }
                // Fewer than 10 records is taken as the last page, which assumes a page size of
                // 10.
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty first page shows the empty state; the rows already in the adapter stay.
                showEmptyState();
            }
        }
    }

    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // Created only on the first call. The state pages wrap the swipe layout, and retry
            // runs the static checkFragment.
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            loadingDialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkFragment(LeaseNoRefundFragment.this);
                }
            };
        }
    }

    // 加载页重试回调，不做任何处理
    public static void checkFragment(LeaseNoRefundFragment fragment) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onItemChildClick uses. Only result code 2 from that screen
        // reloads the list; any other result leaves the list unchanged.
        if (requestCode == 1 && resultCode == 2) {
            refreshMode = 1;
            if (presenter != null) {
                presenter.loadDepositList(0);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data. The cast is needed because the adapter
        // parameter is a raw type.
        MyDepositList item = (MyDepositList) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("id", item.getId());
        intent.putExtra("orderId", item.getOrderId());
        intent.setClass(App.getInstance(), ApplyRefundDepositActivity.class);
        // Started for result with request code 1, so onActivityResult can reload when that screen
        // returns result code 2.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MyDepositList item = (MyDepositList) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("id", item.getId());
        // The detail screen gets the record id, and statusName under the key orderStatus. It is
        // started without a result, so returning from it does not reload the list.
        intent.putExtra("orderStatus", item.getStatusName());
        intent.setClass(App.getInstance(), LeasePledgeDetailActivity.class);
        startActivity(intent);
    }
}
