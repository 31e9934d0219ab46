/*
 * Shows a paged, pull-to-refresh list of repair orders fetched through FilterPresenter, and lets
 * the user open an order's detail screen or start paying for it. Requests go out from initView,
 * onRefresh, the load-more listener, the delayed onLazyLoad call and UpdateEvent posts. Replies
 * come back through showRepairList or onError, which share the page counter to decide whether to
 * replace, append or roll back rows. Tapping an item's button opens a bottom dialog built around
 * RepairAllPaymentListener. A pay order string that arrives in showRepairDetailResult goes to
 * PayTask, whose payCallback opens PaySuccessActivity for a result, and a result code of 2 from it
 * reloads page one.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.repair.RepairListAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.bean.repair.RepairList;
import com.velvador.qlccar.ui.PaySuccessActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailAuditActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailCanceledActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailEnterActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailFinishActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailNoPassActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailOutActivity;
import com.velvador.qlccar.ui.detail.RepairListDetailUnPaidActivity;
import com.umeng.umcrash.UMCrash;

import com.kongzue.dialog.v3.CustomDialog;
import base.ui.BasePresenterFragment;
import app.repair.view.RepairListView;
import app.car.presenter2.FilterPresenter;
import repair.payment.RepairAllPaymentListener;
import app.pay.PayCallback;
import app.pay.PayTask;
import app.statelayout.PageStateManager;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Implements RepairListView so the presenter can call back into it, and registers itself in
 * initView as the refresh, item-click and item-child-click listener.
 */
public class RepairAllFragment extends BasePresenterFragment<FilterPresenter> implements RepairListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnItemChildClickListener {
    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    @BindView(R.id.repair_swipe_layout)
    public SwipeRefreshLayout repairSwipeLayout;

    /**
     * Created in initView; its load-more module drives paging, and the click handlers read their
     * row from its data by position.
     */
    public RepairListAdapter adapter;
    /**
     * One-based number of the last page requested: onRefresh resets it to 1, load-more
     * pre-increments it, and onError steps it back when a later page fails, so showRepairList can
     * tell a first page from an appended one.
     */
    public int page = 1;

    @Override
    public void showRepairList(BaseArrayBean<RepairList> result) {
        // The spinner is stopped for every reply, including one with a non-200 status or an
        // unsuccessful flag, which otherwise leaves the list as it was.
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {

                List<RepairList> resultList = result.getResult();
                boolean isRefresh = page == 1;
                int size = resultList == null ? 0 : resultList.size();
                // An empty first page shows the empty state instead of clearing the adapter, while
                // an empty later page still falls through so the load-more footer is ended.
                if (size > 0 || !isRefresh) {
                    if (isRefresh) {
                        adapter.setNewInstance(resultList);
                    } else {
                        if (size > 0) {
                            adapter.addData(resultList);
                        }
                    }
                    // Fewer rows than the page size means the server has no more: for example, 7
                    // rows on page 3 are appended and loading stops, while 10 rows leave load-more
                    // armed for page 4.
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
            presenter.filterByKeyword(1, 10, 0, "");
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
    public void showRepairDetailResult(BaseObjectBean<String> result) {
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {
                String orderString = result.getResult();
                PayTask.PayParams params = new PayTask.PayParams();
                params.activity = getActivity();
                params.payCallback = payCallback;
                params.payInfo = orderString;
                PayTask task = new PayTask(params);
                task.pay();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        }
    }

    /**
     * Reads the payment result map: only a "SUCCESS" entry counts, where "Y" opens
     * PaySuccessActivity with orderType "Repair" and request code 1, "N" shows a failure toast,
     * and any other value does nothing.
     */
    public PayCallback payCallback = new PayCallback() {

        @Override
        public void onSuccess(Map<String, String> result) {
            // Every entry is scanned, so a map without a "SUCCESS" key produces no screen and no
            // toast.
            for (Map.Entry<String, String> entry : result.entrySet()) {
                if (entry.getKey().equals("SUCCESS")) {
                    if (entry.getValue().equals("Y")) {
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "Repair");
                        intent.setClass(getActivity(), PaySuccessActivity.class);
                        startActivityForResult(intent, 1);
                    } else if (entry.getValue().equals("N")) {
                        ToastUtils.showShort("支付失败！");
                    }
                }
            }
        }

        @Override
        public void onFailed(String result) {
            ToastUtils.showShort(result);
        }
    };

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
                    checkFragment(RepairAllFragment.this);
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
        if (presenter != null){
            presenter.filterByKeyword(1, 10, 0, "");
        }
        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RepairListAdapter(R.layout.item_repair_list);
        repairList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-incrementing moves page to the page being asked for, so that showRepairList
                // sees it as a later page and onError can step it back.
                int nextPage = ++page;
                if (presenter != null) {
                    presenter.filterByKeyword(nextPage, 10, 0, "");
                }
            }
        });
        // Only the view with id item_btn inside a row reaches onItemChildClick; taps on the rest
        // of the row go to onItemClick.
        adapter.addChildClickViewIds(R.id.item_btn);
        repairSwipeLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            onRefresh();
        }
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

        // Every error, whatever its type, is logged to UMCrash with its message and a tag naming
        // this fragment.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:RepairAllFragment");

        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // A failed later page is counted back so the next load-more asks for the same page again.
        // Pay requests also end here, so only an in-flight load-more is counted back.
        if (page > 1 && adapter != null && adapter.getLoadMoreModule().isLoading()) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RepairList repairList = (RepairList) adapter.getData().get(position);
        CustomDialog dialog = CustomDialog.show(activity, R.layout.float_repair_list, new RepairAllPaymentListener(RepairAllFragment.this, repairList));
        dialog.setCancelable(false);
        dialog.setAlign(CustomDialog.ALIGN.BOTTOM);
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
     * Throws a NullPointerException when given null and does nothing otherwise; it serves as the
     * page state's retry action.
     */
    public static void checkFragment(RepairAllFragment lazyFragment) {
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
}
