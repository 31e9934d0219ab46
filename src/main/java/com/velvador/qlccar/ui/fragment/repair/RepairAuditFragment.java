/*
 * Shows a paged, pull-to-refresh list of repair orders fetched through FilterPresenter with 1 as
 * the third argument, and opens a detail screen for the tapped row. Requests go out from initView,
 * onRefresh, the load-more listener, the delayed onLazyLoad call and UpdateEvent posts.
 * showRepairList and onError share the page counter to replace, append or roll back rows. No
 * payment is started here, and showRepairDetailResult ignores its input.
 */
package com.velvador.qlccar.ui.fragment.repair;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.StringUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.repair.RepairListAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.bean.repair.RepairList;
import com.velvador.qlccar.ui.detail.RepairListDetailAuditActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailCanceledActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailEnterActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailFinishActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailNoPassActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailOutActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailUnPaidActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.repair.view.RepairListView;
import app.car.presenter2.FilterPresenter;
import app.statelayout.PageStateManager;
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

/**
 * Implements RepairListView so the presenter can call back into it, and registers itself in
 * initView as the refresh and item-click listener.
 */
public class RepairAuditFragment extends BasePresenterFragment<FilterPresenter> implements RepairListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    @BindView(R.id.repair_swipe_layout)
    public SwipeRefreshLayout repairSwipeLayout;

    /**
     * Created in initView; its load-more module drives paging, and onItemClick reads its row from
     * its data by position.
     */
    public RepairListAdapter adapter;
    /**
     * One-based number of the last page requested: onRefresh resets it to 1, load-more
     * pre-increments it, and onError steps it back after a later page fails.
     */
    public int page = 1;

    @Override
    public void showRepairList(BaseArrayBean<RepairList> result) {
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // A non-200 status or an unsuccessful flag leaves the list unchanged; only the spinner has
        // been stopped.
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {

                List<RepairList> resultList = result.getResult();
                boolean isRefresh = page == 1;
                int size = resultList == null ? 0 : resultList.size();
                // An empty first page shows the empty state, while an empty later page still
                // reaches the end of load-more.
                if (size > 0 || !isRefresh) {
                    if (isRefresh) {
                        adapter.setNewInstance(resultList);
                    } else {
                        if (size > 0) {
                            adapter.addData(resultList);
                        }
                    }
                    // For example, 4 rows on page 2 are appended and loading stops, while 10 rows
                    // keep load-more armed for page 3.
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
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (presenter != null) {
            presenter.filterByKeyword(1, 10, 1, "");
        }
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
    public int getLayoutId() {
        return R.layout.fragment_repair_list;
    }

    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(repairSwipeLayout);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkFragment(RepairAuditFragment.this);
                }
            };
            loadingDialog = pageState;
        }
    }

    @Override
    public void initView(View view) {
        repairSwipeLayout.setColorSchemeResources(R.color.colorPalegreen);
        presenter = new FilterPresenter();
        presenter.view = this;
        if (presenter != null) {
            presenter.filterByKeyword(1, 10, 1, "");
        }
        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RepairListAdapter(R.layout.item_repair_list);
        repairList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-incrementing makes page the one being requested, which is the value onError
                // steps back on failure.
                int nextPage = ++page;
                if (presenter != null) {
                    presenter.filterByKeyword(nextPage, 10, 1, "");
                }
            }
        });
        // Registers item_btn as a clickable child view, but no child-click listener is set in this
        // fragment.
        adapter.addChildClickViewIds(R.id.item_btn);
        repairSwipeLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        repairSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 500);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.network_error_retry);
            showErrorState();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            ToastUtils.showShort(R.string.json_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.network_error_check);
        }

        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) e).code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }

        // Every error is logged to UMCrash with its message and a tag naming this fragment.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:RepairAuditFragment");

        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // A failed later page is counted back so the next load-more asks for the same page again.
        if (page > 1 && adapter != null) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RepairList repairList = (RepairList) adapter.getData().get(position);
        if (!StringUtils.isEmpty(repairList.getStatus())) {
            Intent intent = new Intent();
            if (repairList.getStatus().equals("待审核")) {
                intent.putExtra("id", repairList.getId());
                intent.putExtra("repairOrderNo",repairList.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailAuditActivity.class);
                startActivity(intent);
            } else if (repairList.getStatus().equals("待进厂")) {
                intent.putExtra("id", repairList.getId());
                intent.putExtra("repairOrderNo",repairList.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailEnterActivity.class);
                startActivity(intent);
            } else if (repairList.getStatus().equals("待出厂")) {
                intent.putExtra("id", repairList.getId());
                intent.putExtra("repairOrderNo",repairList.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailOutActivity.class);
                startActivity(intent);
            } else if (repairList.getStatus().equals("待支付")) {
                intent.putExtra("id", repairList.getId());
                intent.putExtra("repairOrderNo",repairList.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailUnPaidActivity.class);
                startActivity(intent);
            } else if (repairList.getStatus().equals("已完成")) {
                intent.putExtra("id", repairList.getId());
                intent.putExtra("repairOrderNo",repairList.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailFinishActivity.class);
                startActivity(intent);
            } else if (repairList.getStatus().equals("不通过")) {
                intent.putExtra("id", repairList.getId());
                intent.putExtra("repairOrderNo",repairList.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailNoPassActivity.class);
                startActivity(intent);
            } else if (repairList.getStatus().equals("已取消")) {
                intent.putExtra("id", repairList.getId());
                intent.putExtra("repairOrderNo",repairList.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailCanceledActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMaintainList(UpdateEvent event) {
        if (event != null && event.isUpdate()) onRefresh();
    }

    /**
     * Throws a NullPointerException for null and does nothing otherwise; it serves as the page
     * state's retry action.
     */
    public static void checkFragment(RepairAuditFragment lazyFragment) {
        if (lazyFragment == null) {
            throw null;
        }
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
    public void showRepairDetailResult(BaseObjectBean<String> result) {

    }

}
