/*
 * Shows a pull-to-refresh list of orders waiting for car replacement that ListPresenter loads as
 * list type 2, ten items per page, and opens ReplaceCarDetailActivity for a tapped order. initView
 * creates the presenter and adapter and starts a first load. A swipe, the delayed lazy load, an
 * activity result of request 1 with result 2, and an UpdateEvent from EventBus all go through
 * onRefresh, which resets page to 1. Results come back through showReplaceCarOrderList or onError,
 * and both stop the refresh spinner. The fragment registers with EventBus in onStart and
 * unregisters in onDestroy.
 */
package com.velvador.qlccar.ui.fragment.replace;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.ReplaceCarListAdapter;
import com.velvador.qlccar.app.App;
import base.ui.BasePresenterFragment;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderListInfo;
import app.presenter.callback.ListPresenter;
import app.replace.view.ReplaceCarOrderListView;
import com.velvador.qlccar.ui.detail.ReplaceCarDetailActivity;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * One instance serves as the list view callback, the refresh listener and the item-click listener,
 * so the presenter, the SwipeRefreshLayout and the adapter all call into it.
 */
public class ReplaceCarToBeReplacedOrderFragment extends BasePresenterFragment<ListPresenter> implements ReplaceCarOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout repairSwipeLayout;
    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    public ReplaceCarListAdapter adapter;
    /**
     * Page number passed to the presenter; a value of 1 makes showReplaceCarOrderList replace the
     * adapter data, and any other value makes it append.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_only_recyclerview;
    }

    @Override
    public void initLoadingDialog() {
        // loadingDialog is checked first, so the page state around the bound swipe layout is
        // created only once per fragment instance.
        if (loadingDialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(repairSwipeLayout);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    ReplaceCarToBeReplacedOrderFragment.requireFragment(ReplaceCarToBeReplacedOrderFragment.this);
                }
            };
            loadingDialog = pageState;
        }
    }

    // Retry callback of the page state: does nothing besides a null check.
    public static void requireFragment(ReplaceCarToBeReplacedOrderFragment fragment) {
        if (fragment == null) {
            throw null;
        }
    }

    @Override
    public void initView(View view) {
        //设置进度条的颜色变化
        repairSwipeLayout.setColorSchemeResources(R.color.blue);
        // The presenter is built here, and its view is set before the first request. The request
        // uses list type 2, page 1 and page size 10, the same values onRefresh sends.
        presenter = new ListPresenter();
        presenter.view = this;
        if (presenter != null) {
            presenter.loadList(2, 1, 10);
        }
        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReplaceCarListAdapter(R.layout.item_repair);
        repairList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        // The adapter's own load-more is off, so new data is requested only through onRefresh.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.addChildClickViewIds(R.id.ll_root_view);
        repairSwipeLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next response replace the list instead of extending it.
        page = 1;
        if (presenter != null) {
            presenter.loadList(2, page, 10);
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
    public void onLazyLoad() {
        super.onLazyLoad();
        // The refresh runs half a second after the lazy load and is posted through the swipe
        // layout onto the main thread.
        repairSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 500L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 reloads the list; any other result is ignored
        // here.
        if (requestCode == 1 && resultCode == 2) {
            onRefresh();
        }
    }

    @Override
    public void showReplaceCarOrderList(BaseArrayBean<ReplaceCarOrderListInfo> baseArrayBean) {
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // Any other status, or an unsuccessful result, leaves the list unchanged.
        if (baseArrayBean.getStatus() == 200 && baseArrayBean.isSuccess()) {
            // Example: on page 1 with 7 items, setNewInstance shows them and, since 7 < 10,
            // loadMoreEnd is called. With exactly 10 items, loadMoreComplete is called. With none
            // on page 1, showEmptyState runs.
            boolean isRefresh = page == 1;
            List<ReplaceCarOrderListInfo> replaceOrderListsList = baseArrayBean.getResult();
            // A null result is counted as zero items, so on page 1 it shows the empty state.
            int count = replaceOrderListsList != null ? replaceOrderListsList.size() : 0;
            // After page 1, an empty result skips the data calls but still updates the load-more
            // state.
            if (count > 0 || !isRefresh) {     //数据填充
                if (isRefresh) {  //刷新处理
                    adapter.setNewInstance(replaceOrderListsList);
                } else if (count > 0) {   //上拉加载显示数据处理
                    adapter.addData(replaceOrderListsList);
                }
                if (count < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {    //无数据显示空界面
                showEmptyState();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only a connection failure also switches to the error state; parse, unknown-host and
        // timeout errors just show a toast.
        if (e instanceof java.net.ConnectException) {
            ToastUtils.showShort(R.string.network_error);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.json_parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.json_timeout_error);
        }
        // This check runs independently of the chain above: HTTP 403 calls handleTokenExpired, 500
        // shows a server-error toast, and other codes add nothing.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }
        // Each error message is logged to UMCrash with a tag naming this fragment.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ReplaceCarToBeReplacedO");
        // Stops the spinner on failure too, matching the success path.
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter passed in is this fragment's ReplaceCarListAdapter, so the cast holds. The
        // order's id and status travel to the detail screen as "id" and "statusId".
        ReplaceCarOrderListInfo replaceCarOrderListInfo = (ReplaceCarOrderListInfo) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("id", replaceCarOrderListInfo.getId());
        intent.putExtra("statusId", replaceCarOrderListInfo.getStatus());
        intent.setClass(App.getInstance(), ReplaceCarDetailActivity.class);
        // Launched without a request code, so opening an order this way never triggers the reload
        // in onActivityResult.
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart may run repeatedly, and EventBus treats a repeated registration of the same
        // subscriber as an error, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until destroy, so events are still received while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    /**
     * Runs on the main thread because onRefresh leads to view updates; a null event or one without
     * the update flag does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMaintainList(UpdateEvent event) {
        if (event != null && event.isUpdate()) {
            onRefresh();
        }
    }

}
