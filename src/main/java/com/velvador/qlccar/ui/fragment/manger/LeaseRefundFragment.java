/*
 * Shows the deposit records returned by ShopSearchPresenter.loadDepositList(1) in a
 * pull-to-refresh RecyclerView, reusing LeaseNoRefundAdapter and its row layout. initView wires
 * the presenter back to this fragment and sends the first request. The presenter then answers
 * through showLoading, hideLoading, showDeposits or onError. A pull sets refreshMode to 1 and asks
 * again, so each response shown here replaces the rows. Tapping a row opens
 * LeasePledgeDetailActivity; no screen is started for a result, so nothing reloads the list on
 * return.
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
 * Same flow as LeaseNoRefundFragment, but it fetches with loadDepositList(1) and child clicks do
 * nothing.
 */
public class LeaseRefundFragment extends BasePresenterFragment<ShopSearchPresenter> implements DepositListView,
        SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener{

    @BindView(R.id.order_list)
    public RecyclerView orderList;
    @BindView(R.id.m_swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;

    public LeaseNoRefundAdapter adapter;

    /**
     * Read by showDeposits: 1 replaces the rows and any other value appends. Only 1 is ever
     * assigned in this class.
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
        presenter.view = this;
        // Argument 1 selects this fragment's list; the sibling fragment sends 0.
        presenter.loadDepositList(1);
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaseNoRefundAdapter(R.layout.item_lease_no_refund);
        orderList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Registering pledge_state routes taps on that view to onItemChildClick instead of the row
        // handler.
        adapter.addChildClickViewIds(R.id.pledge_state);
        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh() {
        // A pull asks for the first page again, so the answer must replace the rows.
        refreshMode = 1;
        if (presenter != null) {
            presenter.loadDepositList(1);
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
        // A ConnectException is the only failure that swaps in the error page. Parse and timeout
        // failures only show a toast, and the list keeps its rows.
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
        // Checked separately from the chain above: 403 hands over to handleTokenExpired and 500
        // shows a server-error toast. Other codes only reach the crash log.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }
        // Sends the exception message to the UMCrash custom log, tagged with this class name.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:LeaseRefundFragment");
        // The spinner must stop on failure as well, or the layout would keep spinning. The null
        // check covers views that are already unbound.
        if (mSwipeRefresh != null) mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // The presenter's loading callbacks map to the wrapped state pages: the loading page here
        // and the content page in hideLoading.
        showLoadingState();
    }

    @Override
    public void hideLoading() {
        showContentState();
    }

    @Override
    public void showDeposits(BaseArrayBean<MyDepositList> res) {
        if (mSwipeRefresh != null) mSwipeRefresh.setRefreshing(false);
        // Responses other than status 200 with success only stop the spinner.
        if (res.getStatus() == 200 && res.isSuccess()) {
            boolean isRefresh = refreshMode == 1;
            List<MyDepositList> oilDiscountDetails = res.getResult();
            // A null result is treated as size 0, so a null on refresh goes to the empty state.
            int size = oilDiscountDetails != null ? oilDiscountDetails.size() : 0;
            // Example: a pull that returns 12 records replaces the list and keeps load-more open,
            // since 12 ≥ 10. A non-refresh answer with 0 records adds nothing but still ends
            // load-more.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(oilDiscountDetails);
                } else {
                    if (size > 0) {
                        adapter.addData(oilDiscountDetails);
                    }
                }
                // Fewer than 10 records marks the end of the data.
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty first page shows the empty state and leaves the existing rows in place.
                showEmptyState();
            }
        }
    }

    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // Built only once. The state pages cover the swipe layout, and retry calls
            // checkFragment.
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            loadingDialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkFragment(LeaseRefundFragment.this);
                }
            };
        }
    }

    // 加载页重试回调，不做任何处理
    public static void checkFragment(LeaseRefundFragment fragment) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The detail screen receives only the row's id and its statusName, passed as orderStatus.
        MyDepositList item = (MyDepositList) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("id", item.getId());
        intent.putExtra("orderStatus", item.getStatusName());
        intent.setClass(App.getInstance(), LeasePledgeDetailActivity.class);
        startActivity(intent);
    }
}
