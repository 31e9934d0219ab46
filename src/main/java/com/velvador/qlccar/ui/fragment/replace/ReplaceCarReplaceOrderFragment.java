/*
 * Shows a pull-to-refresh list of car-replacement orders that ListPresenter loads as list type 3,
 * ten items per page, and opens ReplaceCarDetailActivity for a tapped order. initView creates the
 * presenter and adapter and starts a first load. A swipe, the delayed lazy load, an activity
 * result of request 1 with result 2, and an UpdateEvent from EventBus all go through onRefresh,
 * which resets page to 1. The presenter answers through showReplaceCarOrderList or onError, and
 * both stop the refresh spinner. The fragment registers with EventBus in onStart and unregisters
 * in onDestroy.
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
 * The fragment itself serves as the list view callback, the refresh listener and the item-click
 * listener, so the presenter, the SwipeRefreshLayout and the adapter all call back into this one
 * instance.
 */
public class ReplaceCarReplaceOrderFragment extends BasePresenterFragment<ListPresenter> implements ReplaceCarOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout repairSwipeLayout;
    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    public ReplaceCarListAdapter adapter;
    /**
     * Page number sent to the presenter; showReplaceCarOrderList treats 1 as a refresh that
     * replaces the adapter data and any other value as an append.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_only_recyclerview;
    }

    @Override
    public void initLoadingDialog() {
        // The page state is built only once per fragment instance because loadingDialog is checked
        // first; it wraps the bound swipe layout.
        if (loadingDialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(repairSwipeLayout);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    ReplaceCarReplaceOrderFragment.requireFragment(ReplaceCarReplaceOrderFragment.this);
                }
            };
            loadingDialog = pageState;
        }
    }

    // Retry callback of the page state: does nothing besides a null check.
    public static void requireFragment(ReplaceCarReplaceOrderFragment fragment) {
        if (fragment == null) {
            throw null;
        }
    }

    @Override
    public void initView(View view) {
        //设置进度条的颜色变化
        repairSwipeLayout.setColorSchemeResources(R.color.blue);
        // The presenter is created here, and its view is set before the first request. The
        // arguments are list type 3, page 1 and page size 10, the same values onRefresh uses.
        presenter = new ListPresenter();
        presenter.view = this;
        if (presenter != null) {
            presenter.loadList(3, 1, 10);
        }
        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReplaceCarListAdapter(R.layout.item_repair);
        repairList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        // Adapter-driven load-more is switched off, so data is requested only through onRefresh.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.addChildClickViewIds(R.id.ll_root_view);
        repairSwipeLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes the response replace the whole list rather than append
        // to it.
        page = 1;
        if (presenter != null) {
            presenter.loadList(3, page, 10);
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
        // The refresh runs 500 ms after the lazy load and is posted through the swipe layout, so
        // it runs on the main thread.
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
        // Only request code 1 returning result code 2 reloads the list; other results leave it as
        // it is.
        if (requestCode == 1 && resultCode == 2) {
            onRefresh();
        }
    }

    @Override
    public void showReplaceCarOrderList(BaseArrayBean<ReplaceCarOrderListInfo> baseArrayBean) {
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // Any other status, or a failed result, leaves the list as it is.
        if (baseArrayBean.getStatus() == 200 && baseArrayBean.isSuccess()) {
            // Example: on page 1 with 4 items, setNewInstance shows the 4 and, since 4 < 10,
            // loadMoreEnd is called. With 10 items, loadMoreComplete is called instead. With 0
            // items on page 1, the empty state is shown.
            boolean isRefresh = page == 1;
            List<ReplaceCarOrderListInfo> orderListsList = baseArrayBean.getResult();
            // A null result counts as zero items, so on page 1 it leads to the empty state.
            int count = orderListsList != null ? orderListsList.size() : 0;
            // On any page after the first, an empty result still reaches the load-more update
            // without changing the data.
            if (count > 0 || !isRefresh) {     //数据填充
                if (isRefresh) {  //刷新处理
                    adapter.setNewInstance(orderListsList);
                } else if (count > 0) {   //上拉加载显示数据处理
                    adapter.addData(orderListsList);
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
        // A connection failure is the only case that also switches to the error state; parse and
        // host or timeout errors only show a toast.
        if (e instanceof java.net.ConnectException) {
            ToastUtils.showShort(R.string.network_error);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.json_parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.json_timeout_error);
        }
        // This check is separate from the chain above. HTTP 403 runs handleTokenExpired, 500 shows
        // a server-error toast, and other codes add nothing.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }
        // Every error is logged to UMCrash with its message and a tag naming this fragment.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ReplaceCarReplaceOrderF");
        // The spinner is stopped on failure too, as showReplaceCarOrderList does on success.
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter passed in is this fragment's ReplaceCarListAdapter, so its items are
        // ReplaceCarOrderListInfo. The order's id and status go to the detail screen as the extras
        // "id" and "statusId".
        ReplaceCarOrderListInfo replaceCarOrderListInfo = (ReplaceCarOrderListInfo) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("id", replaceCarOrderListInfo.getId());
        intent.putExtra("statusId", replaceCarOrderListInfo.getStatus());
        intent.setClass(App.getInstance(), ReplaceCarDetailActivity.class);
        // Because startActivity is used rather than a request for a result, opening the detail
        // screen this way never triggers the reload in onActivityResult.
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and EventBus treats a second registration of the same
        // subscriber as an error, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment stays registered until destroy, so events still arrive while it is stopped.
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
     * Delivered on the main thread because onRefresh starts a load whose results update views; a
     * null event or one without the update flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMaintainList(UpdateEvent event) {
        if (event != null && event.isUpdate()) {
            onRefresh();
        }
    }

}
