/*
 * Shows a paged, pull-to-refresh list of repair orders fetched through FilterPresenter, whose
 * results come back through showRepairList or onError. initView wires the presenter, adapter,
 * load-more listener and refresh listener, then asks for page 1. onLazyLoad and onRefresh reset
 * the shared page counter to 1 and ask again, while load-more raises it by one. showRepairList
 * reads that counter to decide whether a response replaces the list or is appended, and onError
 * lowers it after a failed later page. Tapping a row opens a detail activity chosen by the row's
 * status string.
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
import com.velvador.qlccar.bean.repair.RepairList;
import com.velvador.qlccar.ui.detail.RepairListDetailAuditActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailCanceledActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailEnterActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailFinishActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailNoPassActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailOutActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailUnPaidActivity;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import base.ui.BasePresenterFragment;
import app.car.presenter2.FilterPresenter;
import app.repair.view.RepairListView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class RepairOutFragment extends BasePresenterFragment<FilterPresenter> implements RepairListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    @BindView(R.id.repair_swipe_layout)
    public SwipeRefreshLayout repairSwipeLayout;

    public RepairListAdapter listAdapter;
    /**
     * One-based number of the last page requested. 1 means the next response replaces the list;
     * anything higher means it is appended. Load-more raises it before its request, and onError
     * lowers it again when that request fails.
     */
    public int page = 1;

    // Retry from the page state does not reload anything
    public static void onRetry(RepairOutFragment fragment) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.global_list;
    }

    @Override
    public void initView(View view) {
        repairSwipeLayout.setColorSchemeResources(R.color.colorPrimary);

        presenter = new FilterPresenter();
        presenter.view =this;
        if (presenter!=null){
            // Every request uses page size 10, the fixed third argument 7 and an empty keyword.
            // showRepairList relies on the 10 when it decides whether more pages remain.
            presenter.filterByKeyword(1, 10, 7, "");
        }

        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new RepairListAdapter(R.layout.repair_list_item);
        repairList.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule();
        listAdapter.getLoadMoreModule().setEnableLoadMore(true);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment, so the counter already holds the new page when the response
                // arrives. From page 2, the next load-more requests and records page 3.
                int pages = ++page;
                if (presenter!=null){
                    presenter.filterByKeyword(pages, 10, 7, "");
                }
            }
        });
        listAdapter.addChildClickViewIds(R.id.repair_list_item_relayout);
        repairSwipeLayout.setOnRefreshListener(this);
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showLoading(){
        showContentState();
    }

    @Override
    public void hideLoading(){
        showLoadingState();
    }

    @Override
    public void showRepairDetailResult(BaseObjectBean bean) {

    }

    @Override
    public void showRepairList(BaseArrayBean<RepairList> bean) {
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // Responses without status 200 and the success flag only stop the refresh indicator. The
        // list and the load-more state stay as they are.
        if (bean.getStatus() == 200 && bean.isSuccess()) {
            // Whether this is a refresh comes from the shared counter, not from the request.
            // onRefresh and onLazyLoad set it to 1 before asking, and load-more sets it above 1.
            boolean isRefresh = page == 1;
            List<RepairList> result = bean.getResult();
            int size = (result == null) ? 0 : result.size();
            // A later page that comes back empty still passes this test. It adds nothing but ends
            // load-more, because 0 is below 10.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    listAdapter.setNewInstance(result);
                } else {
                    if (size > 0) {
                        listAdapter.addData(result);
                    }
                }
                // Fewer rows than the page size of 10 means there is no further page. With 3 rows
                // loadMoreEnd is called; with exactly 10, loadMoreComplete allows another
                // load-more, even if that next page turns out empty.
                if (size < 10) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty or null first page shows the empty state.
                showEmptyState();
            }
        }
    }

    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // The page-state holder wraps the swipe layout only once. Later calls keep the first
            // holder in loadingDialog.
            PageStateManager.PageState holder = PageStateManager.getInstance().wrapView(repairSwipeLayout);
            holder.retryRunnable = () -> onRetry(this);
            loadingDialog = holder;
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The reload is posted 500 ms later through the swipe layout. It resets page to 1 only
        // when it runs, then requests the first page again.
        repairSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                if (presenter!=null){
                    presenter.filterByKeyword(1, 10, 7, "");
                }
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
    public void onRefresh() {
        // Resetting page before the request makes showRepairList treat the answer as a refresh and
        // replace the list instead of appending to it.
        page = 1;
        if (presenter!=null){
            presenter.filterByKeyword(1, 10, 7, "");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent;
        // The cast relies on the adapter holding RepairList rows, and position indexes the
        // adapter's current data.
        RepairList item = (RepairList) adapter.getData().get(position);
        // A status that StringUtils.isEmpty reports as empty opens nothing. Otherwise the status
        // is matched exactly against seven fixed strings, each leading to its own detail activity
        // with the same id and repairOrderNo extras. A status matching none of them builds the
        // intent but starts nothing.
        if (!StringUtils.isEmpty(item.getStatus())) {
            intent = new Intent();
            if (item.getStatus().equals("待审核")) {
                intent.putExtra("id",item.getId());
                intent.putExtra("repairOrderNo",item.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailAuditActivity.class);
                startActivity(intent);
            } else if (item.getStatus().equals("待进厂")) {
                intent.putExtra("id",item.getId());
                intent.putExtra("repairOrderNo",item.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailEnterActivity.class);
                startActivity(intent);
            } else if (item.getStatus().equals("待出厂")) {
                intent.putExtra("id",item.getId());
                intent.putExtra("repairOrderNo",item.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailOutActivity.class);
                startActivity(intent);
            } else if (item.getStatus().equals("待支付")) {
                intent.putExtra("id",item.getId());
                intent.putExtra("repairOrderNo",item.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailUnPaidActivity.class);
                startActivity(intent);
            } else if (item.getStatus().equals("已完成")) {
                intent.putExtra("id",item.getId());
                intent.putExtra("repairOrderNo",item.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailFinishActivity.class);
                startActivity(intent);
            }else if (item.getStatus().equals("不通过")) {
                intent.putExtra("id",item.getId());
                intent.putExtra("repairOrderNo",item.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailNoPassActivity.class);
                startActivity(intent);
            }else if (item.getStatus().equals("已取消")) {
                intent.putExtra("id",item.getId());
                intent.putExtra("repairOrderNo",item.getRepairNo());
                intent.setClass(getActivity(), RepairListDetailCanceledActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only a connection failure switches the page to the error state. Parse, unknown-host and
        // timeout errors just show a toast and leave the current content.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.base_network_error);
            showErrorState();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.base_parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.base_socket_error);
        }
        // HTTP errors are checked apart from the chain above. A 403 goes to handleTokenExpired, a
        // 500 shows a toast, and any other code shows nothing.
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) e).code() == 500) {
                ToastUtils.showShort(R.string.base_server_error);
            }
        }
        // Every error, whatever its type, is logged to UMCrash with this fragment's tag, and the
        // refresh indicator is stopped below.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:RepairOutFragment");
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // A failed later page is counted back so the next load-more asks for the same page again.
        if (page > 1 && listAdapter != null) {
            page--;
            listAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
