/*
 * Shows a pull-to-refresh list of car orders and opens an order's detail screen when a row is
 * tapped. Every request goes to ListPresenter.loadList with the arguments 0, 1 and 10, and
 * load-more is off, so pageIndex stays 1 and each non-empty reply replaces the list. The list
 * reloads on pull-to-refresh, 500 ms after lazy load, on result code 2 for request code 1, and on
 * an EventBus UpdateEvent whose isUpdate is true. The EventBus subscription lasts from onStart
 * until onDestroy.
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
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderListInfo;
import com.velvador.qlccar.ui.detail.ReplaceCarDetailActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.replace.view.ReplaceCarOrderListView;
import app.presenter.callback.ListPresenter;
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

import app.statelayout.PageStateManager;

/**
 * Its view role, refresh listener and row-click listener are all wired in initView.
 */
public class ReplaceCarAllOrderFragment extends BasePresenterFragment<ListPresenter>
        implements ReplaceCarOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    @BindView(R.id.repair_swipeLayout)
    public SwipeRefreshLayout repairSwipeLayout;
    public ReplaceCarListAdapter orderAdapter;
    /**
     * Only ever set to 1, by its initializer and by onRefresh, so showReplaceCarOrderList always
     * treats a reply as the first page.
     */
    public int pageIndex = 1;

    // Throws if the fragment is missing.
    public static void checkFragment(ReplaceCarAllOrderFragment fragment) {
        if (fragment == null) {
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_replace_car_all_order;
    }

    @Override
    public void initView(View view) {
        repairSwipeLayout.setColorSchemeResources(R.color.primary);
        presenter = new ListPresenter();
        presenter.view = this;
        if (presenter != null) {
            // The reply to this first request arrives in showReplaceCarOrderList.
            presenter.loadList(
                    0,
                    1,
                    10);
        }
        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new ReplaceCarListAdapter(R.layout.replace_car_list_item_layout);
        repairList.setAdapter(orderAdapter);
        orderAdapter.getLoadMoreModule();
        // With load-more off, onRefresh is the only request path after initView.
        orderAdapter.getLoadMoreModule().setEnableLoadMore(false);

        repairSwipeLayout.setOnRefreshListener(this);
        orderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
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
        // Reloads when a screen started with request code 1 returns result code 2.
        if (requestCode == 1 && resultCode == 2) {
            onRefresh();
        }
    }

    @Override
    public void initLoadingDialog() {
        // The state holder wraps the swipe layout once and is reused on later calls.
        if (loadingDialog == null) {
            PageStateManager.PageState holder = PageStateManager.getInstance().wrapView(repairSwipeLayout);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    ReplaceCarAllOrderFragment.checkFragment(ReplaceCarAllOrderFragment.this);
                }
            };
            loadingDialog = holder;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only a connection failure switches to the error state; the other cases only show a
        // toast.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.error_connect);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.error_parse);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.error_network);
        }
        if (e instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpEx = (retrofit2.HttpException) e;
            if (httpEx.code() == 403) {
                handleTokenExpired();
            } else if (httpEx.code() == 500) {
                ToastUtils.showShort(R.string.error_server);
            }
        }

        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ReplaceCarAllOrderFragm");
        if (repairSwipeLayout != null) {
            // Stops the spinner on every error; with load-more off there is no page to count back.
            repairSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadList(
                    0,
                    1,
                    10);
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
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void showReplaceCarOrderList(BaseArrayBean<ReplaceCarOrderListInfo> orderBaseArrayBean) {
        // A response that is not status 200 and success only stops the refresh indicator and
        // shows a server error.
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        if (orderBaseArrayBean.getStatus() == 200 && orderBaseArrayBean.isSuccess()) {
            // Because pageIndex is always 1 here, a non-empty reply replaces the list and an empty
            // or null one shows the empty state.
            boolean isRefresh = pageIndex == 1;
            List<ReplaceCarOrderListInfo> items = orderBaseArrayBean.getResult();
            int size = items == null ? 0 : items.size();
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    orderAdapter.setNewInstance(items);
                } else {
                    if (size > 0) {
                        orderAdapter.addData(items);
                    }
                }

                // A reply with fewer than 10 items is marked as the end; 10 or more is marked
                // complete.
                if (size < 10) {
                    orderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    orderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or null first page shows the empty state instead of clearing the list.
                showEmptyState();
            }
        } else {
            ToastUtils.showShort(R.string.server_error);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ReplaceCarOrderListInfo repair = (ReplaceCarOrderListInfo) adapter.getData().get(position);

        Intent intent = new Intent();
        // The detail screen gets the order id and its status value under the key statusId.
        intent.putExtra("id", repair.getId());
        intent.putExtra("statusId", repair.getStatus());
        // The intent targets ReplaceCarDetailActivity using the application context, but
        // startActivity is still called on the fragment.
        intent.setClass(App.getInstance(), ReplaceCarDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws when a subscriber registers
        // twice, and onStart can run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means UpdateEvents still reach the fragment while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; an event with isUpdate true reloads page 1, while a null or false
     * one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMaintainList(UpdateEvent events) {
        if (events != null && events.isUpdate()) {
            onRefresh();
        }
    }
}
