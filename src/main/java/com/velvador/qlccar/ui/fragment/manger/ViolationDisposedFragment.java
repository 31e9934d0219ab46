/*
 * Shows a paged violation list requested with the filter "4", ten rows per page, with
 * pull-to-refresh and load-more. initView creates the presenter, requests page 1 and wires the
 * adapter and listeners. The shared pageIndex is set by onRefresh and the load-more listener
 * before each request, read by showViolations to choose between replacing and appending rows, and
 * stepped back by onError. Rows with status 4 open the detail screen. An UpdateEvent posted on the
 * event bus reloads from page 1 on the main thread.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.velvador.qlccar.adapter.ViolationListAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.bean.ViolationList;
import com.velvador.qlccar.ui.truckManger.ViolationDetailActivity;
import com.umeng.umcrash.UMCrash;

import app.statelayout.PageStateManager;
import com.blankj.utilcode.util.ToastUtils;
import base.ui.BasePresenterFragment;
import app.mvp.view.record.ViolationListView;
import app.car.presenter.ShopListPresenter2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * initView dereferences both bound views directly, so it relies on the ButterKnife binding having
 * filled them first.
 */
public class ViolationDisposedFragment extends BasePresenterFragment<ShopListPresenter2> implements ViolationListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.repair_swipe_layout)
    public SwipeRefreshLayout repairSwipeLayout;
    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    public ViolationListAdapter adapter;
    /**
     * Page number of the latest request, starting at 1; a value of 1 makes the next result replace
     * the list, and anything higher makes it append.
     */
    public int pageIndex = 1;

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // The presenter is only created in initView, so an earlier call sends nothing.
        if (presenter != null) {
            presenter.loadViolations("", "4", pageIndex, 10);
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
    public void showViolations(BaseArrayBean<ViolationList> maintainListBeans) {
        // The spinner stops before the status check, so it also stops when the reply is not a
        // success.
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // Only a status of 200 with the success flag changes the list; any other reply leaves
        // rows, pageIndex and the load-more state as they were.
        if (maintainListBeans.getStatus() == 200 && maintainListBeans.isSuccess()) {

            // pageIndex is set before the request goes out, so a value of 1 here means this reply
            // answers a refresh or the first load.
            boolean isRefresh = pageIndex == 1;
            List<ViolationList> shopListBeans = maintainListBeans.getResult();
            int size = shopListBeans == null ? 0 : shopListBeans.size();
            // An empty or null first page shows the empty state and leaves the adapter untouched;
            // an empty later page ends load-more.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(shopListBeans);
                } else {
                    if (size > 0) {
                        adapter.addData(shopListBeans);
                    }
                }
                // A short page means there is no more data: a page of 10 rows keeps load-more open
                // for the next page, while a page of 7 or 0 rows calls loadMoreEnd and stops
                // further requests.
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
        // The holder wraps the swipe layout only once; later calls keep the existing
        // loadingDialog.
        if (loadingDialog == null) {
            PageStateManager.PageState holder = PageStateManager.getInstance().wrapView(repairSwipeLayout);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // No retry action on this page
                }
            };
            loadingDialog = holder;
        }
    }

    @Override
    public void initView(View view) {
        repairSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        presenter = new ShopListPresenter2();
        // The presenter's view must be set before the first load so that its callbacks reach this
        // fragment.
        presenter.view = this;
        // pageIndex starts at 1, so showViolations takes this as the first page.
        presenter.loadViolations("", "4", 1, 10);

        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ViolationListAdapter(R.layout.item_violation);
        repairList.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment happens before the request so that showViolations sees a later
                // page and appends, e.g. after page 1 the next call asks for page 2.
                int pageIndexTemp = ++pageIndex;
                if (presenter != null) {
                    presenter.loadViolations("", "4", pageIndexTemp, 10);
                }
            }
        });
        //子item子控件的点击事件
        adapter.addChildClickViewIds(R.id.base_item);

        // Pull-to-refresh, row taps and taps on the base_item child view all go to this fragment's
        // listener methods.
        repairSwipeLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Reloads page 1 500 ms after the base lazy-load step, posted through the swipe layout.
        repairSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 500);
    }

    @Override
    public void onError(Throwable e) {
        //需要UI修改的异常在这里统一处理
        if (e instanceof ConnectException) {
            // A refused connection shows a toast and the error page state; parse, unknown-host and
            // timeout errors show only a toast.
            ToastUtils.showShort(R.string.retry_warning);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.no_net);
        }
        // This check is separate from the chain above: 403 goes to the token-expired flow, 500
        // shows a server toast, and other codes only reach the log below.
        if (e instanceof HttpException) {
            HttpException error = ((HttpException) e);
            if (error.code() == 403) {
                handleTokenExpired();
            } else if (error.code() == 500) {
                ToastUtils.showShort(R.string.server_fail);
            }
        }
        //自定义异常
        String message = e.getMessage();
        // Every error, of whatever type, is written as a custom crash-report log entry tagged with
        // this fragment.
        UMCrash.generateCustomLog(message, "自定义异常:ViolationDisposedFragme");
        // Stopped for every error, so a failed refresh does not leave the spinner running.
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // A failed later page is counted back so the next load-more asks for the same page again.
        if (pageIndex > 1 && adapter != null) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repair_list;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ViolationList item = (ViolationList) adapter.getData().get(position);

        // Only rows with status 4 open ViolationDetailActivity, with the row id passed as the "id"
        // extra; a tap on any other row does nothing.
        if (item.getStatus() == 4) {
            Intent intent = new Intent();
            intent.putExtra("id", item.getId());
            intent.setClass(getActivity(), ViolationDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Same routing as onItemChildClick, for a tap on the row itself.
        ViolationList item = (ViolationList) adapter.getData().get(position);
        if (item.getStatus() == 4) {
            Intent intent = new Intent();
            intent.putExtra("id", item.getId());
            intent.setClass(getActivity(), ViolationDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and registering the same subscriber twice makes EventBus
        // throw, so it registers only when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only on destroy means update events still refresh the list while the
        // fragment is stopped but not destroyed.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMaintainList(UpdateEvent event) {
        // Only an event with its update flag set refreshes the list from page 1.
        if (event != null && event.isUpdate()) {
            onRefresh();
        }
    }
}
