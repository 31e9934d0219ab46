/*
 * Lists replace-car orders for a different list argument than the other fragments, in a
 * pull-to-refresh RecyclerView backed by a ListPresenter that holds this fragment as its view.
 * initView creates the presenter, sends the first page-1 request and then builds the adapter.
 * onRefresh repeats that request and is called by the swipe gesture, by a delayed lazy load, by a
 * matching activity result and by an UpdateEvent from EventBus. showReplaceCarOrderList turns a
 * successful response into adapter rows or the empty state, and onError maps each failure type to
 * a toast or page state.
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

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * Des:换车 - 取消订单
 */

public class ReplaceCarCancelOrderFragment extends BasePresenterFragment<ListPresenter> implements ReplaceCarOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {


    /**
     * Assigned by ReplaceCarCancelOrderFragment_ViewBinding from R.id.repair_list, which is why it
     * is public, and cleared by that class on unbind.
     */
    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    /**
     * The refresh spinner on this view is turned off after each response and each error, and
     * initLoadingDialog wraps this view for page states.
     */
    @BindView(R.id.repair_swipe_layout)
    public SwipeRefreshLayout repairSwipeLayout;

    public ReplaceCarListAdapter adapter;

    //页数从1开始
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView(View view) {
        repairSwipeLayout.setColorSchemeResources(R.color.qlc_blue_bg);
        // onRefresh sends nothing while this field is null, so reloads only work once initView has
        // run.
        presenter = new ListPresenter();
        presenter.view = this;
        // The first argument must stay equal to the one in onRefresh so both requests fetch the
        // same list. The 10 must match the size < 10 check. pageIndex starts at 1, so this
        // response replaces the list.
        presenter.loadList(5, 1, 10);

        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReplaceCarListAdapter(R.layout.item_repair_list);
        repairList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        // Next-page loading is disabled, so the only requests are the page-1 ones from initView
        // and onRefresh.
        adapter.getLoadMoreModule().setEnableLoadMore(false);

        repairSwipeLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Posting through the swipe layout delays the reload by 500 ms and runs it on the UI
        // thread after the base lazy-load hook.
        repairSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 500);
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
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void hideLoading() {
        showContentState();
    }

    @Override
    public void showReplaceCarOrderList(BaseArrayBean<ReplaceCarOrderListInfo> data) {
        // Runs before the status check, so even a rejected response ends the spinner; the null
        // check handles a call after the binding is cleared.
        if (repairSwipeLayout != null)
            repairSwipeLayout.setRefreshing(false);
        // A response that fails this check changes nothing else.
        if (data.getStatus() == 200 && data.isSuccess()) {
            // Example: while pageIndex is 1 (at first and after onRefresh) the page replaces the
            // list; on later pages the rows are appended.
            boolean isRefresh = pageIndex == 1;
            List<ReplaceCarOrderListInfo> result = data.getResult();
            int size = result == null ? 0 : result.size();
            // A null or empty first page shows the empty state and leaves earlier rows in the adapter.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(result);
                } else {
                    if (size > 0)
                        adapter.addData(result);
                }
                // The request asks for 10 rows per page: 4 rows call loadMoreEnd as the last page,
                // while a full 10 calls loadMoreComplete.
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
    public void initLoadingDialog() {
        // Built only on the first call and then reused through loadingDialog.
        if (null == loadingDialog) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(repairSwipeLayout);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    requireFragment(ReplaceCarCancelOrderFragment.this);
                }
            };
            loadingDialog = pageState;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for request code 1 with result code 2; any other pair does
        // nothing.
        if (requestCode == 1 && resultCode == 2) {
            onRefresh();
        }
    }

    @Override
    public void onError(Throwable t) {
        // At most one toast is chosen here for connection, parse or host/timeout failures, and
        // only a connection failure also shows the error state.
        if (t instanceof ConnectException) {
            ToastUtils.showShort(R.string.http_connect_error);
            showErrorState();
        } else if (t instanceof JsonParseException || t instanceof JSONException
                || t instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_error);
        } else if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.unknown_host_exception);
        }
        // Evaluated independently of the chain above: HTTP 403 calls handleTokenExpired, HTTP 500
        // shows a generic toast, and any other code shows nothing.
        if (t instanceof HttpException) {
            HttpException exception = (HttpException) t;
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.exception_error);
            }
        }
        //错误 的 自定义 log 记录代码
        UMCrash.generateCustomLog(t.getMessage(), "自定义异常:ReplaceCarCancelOrderFr");
        if (repairSwipeLayout != null)
            repairSwipeLayout.setRefreshing(false);

    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's rows all come from showReplaceCarOrderList as ReplaceCarOrderListInfo, so
        // position maps straight to one order.
        ReplaceCarOrderListInfo orderListInfo = (ReplaceCarOrderListInfo) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("id", orderListInfo.getId());
        intent.putExtra("statusId", orderListInfo.getStatus());
        intent.setClass(App.getInstance(), ReplaceCarDetailActivity.class);
        startActivity(intent);
    }


    //刷新 重新 回调
    @Override
    public void onRefresh() {
        // Setting 1 first makes the response replace the adapter's rows rather than add to them.
        pageIndex = 1;
        // Before initView creates the presenter this call has no effect.
        if (presenter != null) {
            presenter.loadList(5, pageIndex, 10);
        }
    }

    // 仅检查 fragment 不为空
    public static void requireFragment(ReplaceCarCancelOrderFragment view) {
        // In Java, throw null throws a NullPointerException, so only a null fragment fails this
        // check.
        if (view == null) {
            throw null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while unregistering happens only in onDestroy, so the
        // isRegistered check prevents a second EventBus registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so onRefresh and the adapter are touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMaintainList(UpdateEvent updateEvent) {
        // Only a non-null event with isUpdate true reloads page one.
        if (updateEvent != null && updateEvent.isUpdate()) {
            onRefresh();
        }
    }
}
