/*
 * Shows a paged, pull-to-refresh list of repair orders and starts payment for one of them. Each
 * page is requested from FilterPresenter.filterByKeyword with the page number, a page size of 10,
 * the value 8 and an empty string. showRepairList replaces the adapter data on page 1 and appends
 * it on later pages, and the shared pageIndex field links each request to how its reply is
 * applied. Tapping a row's unPaidBtn opens a bottom dialog driven by RepairUnPaidPaymentListener,
 * and showRepairDetailResult hands the returned order string to PayTask. A result code of 2 from
 * the pay-success screen reloads page 1.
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

import base.ui.BasePresenter;
import base.ui.BasePresenterFragment;
import app.repair.view.RepairListView;
import app.car.presenter2.FilterPresenter;
import repair.payment.RepairUnPaidPaymentListener;
import com.blankj.utilcode.util.ToastUtils;
import app.pay.PayCallback;
import app.pay.PayTask;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import app.statelayout.PageStateManager;
import com.kongzue.dialog.v3.CustomDialog;

/**
 * Serves as the presenter's RepairListView and as its own refresh, row-click and child-click
 * listener, all wired in initView.
 */
public class RepairUnPaidFragment extends BasePresenterFragment<FilterPresenter>
        implements RepairListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnItemChildClickListener {
    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    @BindView(R.id.repair_swipeLayout)
    public SwipeRefreshLayout repairSwipeLayout;
    /**
     * Created in initView after the first page request is sent; showRepairList uses it without a
     * null check.
     */
    public RepairListAdapter repairAdapter;
    /**
     * Page number of the latest list request: reset to 1 by onRefresh, raised by each load-more,
     * and lowered by onError when that load-more fails.
     */
    public int pageIndex = 1;
    /**
     * Only the "SUCCESS" entry of the result map is used. "Y" opens PaySuccessActivity and "N"
     * passes a failure text to ToastUtils.showShort. Any other key or value is ignored.
     */
    public PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(Map<String, String> resultMap) {
            Iterator iterator = resultMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key.equals("SUCCESS")) {
                    if (value.equals("Y")) {
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "Repair");
                        intent.setClass(getActivity(), PaySuccessActivity.class);
                        // Request code 1 is the one onActivityResult checks, so a result code of 2
                        // from PaySuccessActivity reloads the list from page 1.
                        startActivityForResult(intent, 1);
                    } else if (value.equals("N")) {
                        ToastUtils.showShort("支付失败！");
                    }
                }
            }
        }

        @Override
        public void onFailed(String errorMsg) {
            ToastUtils.showShort(errorMsg);
        }


    };

    // Throws if the fragment is missing.
    public static void checkFragment(RepairUnPaidFragment fragment) {
        if (fragment == null) {
            // Throwing a null expression raises a NullPointerException.
            throw null;
        }
    }

    // Static access to the fragment's presenter.
    public static BasePresenter presenterOf(RepairUnPaidFragment fragment) {
        // Reads the presenter field inherited from BasePresenterFragment, which initView assigns.
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain repair_list and repair_swipeLayout, because the view binding
        // looks both up as required views.
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView(View view) {
        repairSwipeLayout.setColorSchemeResources(R.color.primary);
        // The presenter is built here and its view is set before the first request, so replies
        // reach this fragment.
        presenter = new FilterPresenter();
        presenter.view = this;
        if (presenter != null) {
            // Requests page 1, matching the initial pageIndex, so the reply replaces the list.
            presenter.filterByKeyword(
                    1,
                    10,
                    8,
                    "");
        }
        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        repairAdapter = new RepairListAdapter(R.layout.repair_list_item_layout);
        repairList.setAdapter(repairAdapter);
        repairAdapter.getLoadMoreModule();
        // Turning load-more on makes scrolling to the end fire onLoadMore below.
        repairAdapter.getLoadMoreModule().setEnableLoadMore(true);
        repairAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is raised before the request so that showRepairList treats the reply
                // as a later page and appends it; onError lowers it again if the request fails.
                pageIndex++;
                if (presenter != null) {
                    presenter.filterByKeyword(
                            pageIndex,
                            10,
                            8,
                            "");
                }
            }
        });

        // Only taps on unPaidBtn inside a row reach onItemChildClick; other taps on a row go to
        // onItemClick.
        repairAdapter.addChildClickViewIds(R.id.unPaidBtn);
        repairSwipeLayout.setOnRefreshListener(this);
        repairAdapter.setOnItemClickListener(this);
        repairAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The refresh runs 500 ms later through the swipe layout's handler, and it always starts
        // again from page 1.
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
        // Any other request or result code leaves the list as it is.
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
                    RepairUnPaidFragment.checkFragment(RepairUnPaidFragment.this);
                }
            };
            loadingDialog = holder;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only a connection failure switches the page to the error state; parse, unknown-host and
        // timeout failures only show a toast.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.error_connect);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.error_parse);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.error_network);
        }
        // HTTP errors are checked apart from the cases above: 403 calls handleTokenExpired, 500
        // shows the server error, and other codes show nothing here.
        if (e instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpEx = (retrofit2.HttpException) e;
            if (httpEx.code() == 403) {
                handleTokenExpired();
            } else if (httpEx.code() == 500) {
                ToastUtils.showShort(R.string.error_server);
            }
        }

        // Every error is logged to UMCrash with its message and this fragment's tag, whether or
        // not it was handled above.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:RepairUnPaidFragment");
        if (repairSwipeLayout != null) {
            // Stops the spinner on every error, so a failed pull-to-refresh does not keep
            // spinning.
            repairSwipeLayout.setRefreshing(false);
        }
        // A failed later page is counted back so the next load-more asks for the same page again.
        // Pay requests also end here, so only an in-flight load-more is counted back.
        if (pageIndex > 1 && repairAdapter != null && repairAdapter.getLoadMoreModule().isLoading()) {
            // Example: pages 1 and 2 are loaded, load-more asks for page 3 and fails, pageIndex
            // goes back to 2, and the next load-more asks for page 3 again.
            pageIndex--;
            repairAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pageIndex first makes showRepairList replace the list with the reply instead
        // of appending it.
        pageIndex = 1;
        if (presenter != null) {
            presenter.filterByKeyword(
                    1,
                    10,
                    8,
                    "");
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
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void showRepairList(BaseArrayBean<RepairList> orderBaseArrayBean) {
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // A response without status 200 and success is dropped. The list is left untouched.
        if (orderBaseArrayBean.getStatus() == 200 && orderBaseArrayBean.isSuccess()) {
            boolean isRefresh = pageIndex == 1;
            List<RepairList> items = orderBaseArrayBean.getResult();
            // A null result counts as zero items.
            int size = items == null ? 0 : items.size();
            // Cases: page 1 with items replaces the list; a later page with items appends; a later
            // page with none only ends load-more; page 1 with none shows the empty state and
            // leaves the old rows in the adapter.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    repairAdapter.setNewInstance(items);
                } else {
                    if (size > 0) {
                        repairAdapter.addData(items);
                    }
                }

                // A reply shorter than the requested 10 marks the end. For example, 7 items ends
                // load-more, while exactly 10 keeps it open until a later reply with fewer items
                // ends it.
                if (size < 10) {
                    repairAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    repairAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty first page shows the empty state.
                showEmptyState();
            }
        }
    }

    @Override
    public void showRepairDetailResult(BaseObjectBean baseObjectBean) {
        // Replies without status 200 are ignored silently; a 200 reply without success shows the
        // server's message.
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                // The result is cast to String and passed unchanged to PayTask as its pay info.
                String oderInfo = (String) baseObjectBean.getResult();

                PayTask.PayParams payParams = new PayTask.PayParams();
                // PayTask gets the host activity and payCallback, so its outcome comes back to
                // onSuccess or onFailed above.
                payParams.activity = getActivity();
                payParams.payCallback = payCallback;
                payParams.payInfo = oderInfo;
                PayTask task = new PayTask(payParams);
                task.pay();
            } else {
                ToastUtils.showShort(baseObjectBean.getMsg());
            }

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RepairList repair = (RepairList) adapter.getData().get(position);

        // The dialog shows layout_enter_alert with a RepairUnPaidPaymentListener that is given
        // this fragment and the tapped order.
        CustomDialog bottomEnterDialog =
                CustomDialog.show(
                        activity,
                        R.layout.layout_enter_alert,
                        new RepairUnPaidPaymentListener(RepairUnPaidFragment.this, repair));
        // Cannot be dismissed by cancelling and is placed at the bottom of the screen.
        bottomEnterDialog.setCancelable(false);
        bottomEnterDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RepairList repail = (RepairList) adapter.getData().get(position);
        // Rows for which StringUtils.isEmpty holds on the status open nothing.
        if (StringUtils.isEmpty(repail.getStatus())) {
            return;
        }
        // Each listed status opens its own detail screen with the same two extras, id and
        // repairOrderNo; any other status builds the intent but starts nothing.
        Intent intent = new Intent();
        if (repail.getStatus().equals("待审核")) {
            intent.putExtra("id", repail.getId());
            intent.putExtra("repairOrderNo", repail.getRepairNo());
            intent.setClass(getActivity(), RepairListDetailAuditActivity.class);
            startActivity(intent);
        } else if (repail.getStatus().equals("待进厂")) {
            intent.putExtra("id", repail.getId());
            intent.putExtra("repairOrderNo", repail.getRepairNo());
            intent.setClass(getActivity(), RepairListDetailEnterActivity.class);
            startActivity(intent);
        } else if (repail.getStatus().equals("待出厂")) {
            intent.putExtra("id", repail.getId());
            intent.putExtra("repairOrderNo", repail.getRepairNo());
            intent.setClass(getActivity(), RepairListDetailOutActivity.class);
            startActivity(intent);

        } else if (repail.getStatus().equals("待支付")) {
            intent.putExtra("id", repail.getId());
            intent.putExtra("repairOrderNo", repail.getRepairNo());
            intent.setClass(getActivity(), RepairListDetailUnPaidActivity.class);
            startActivity(intent);
        } else if (repail.getStatus().equals("已完成")) {
            intent.putExtra("id", repail.getId());
            intent.putExtra("repairOrderNo", repail.getRepairNo());
            intent.setClass(getActivity(), RepairListDetailFinishActivity.class);
            startActivity(intent);
        } else if (repail.getStatus().equals("不通过")) {
            intent.putExtra("id", repail.getId());
            intent.putExtra("repairOrderNo", repail.getRepairNo());
            intent.setClass(getActivity(), RepairListDetailNoPassActivity.class);
            startActivity(intent);
        } else if (repail.getStatus().equals("已取消")) {
            intent.putExtra("id", repail.getId());
            intent.putExtra("repairOrderNo", repail.getRepairNo());
            intent.setClass(getActivity(), RepairListDetailCanceledActivity.class);
            startActivity(intent);
        }
    }
}
