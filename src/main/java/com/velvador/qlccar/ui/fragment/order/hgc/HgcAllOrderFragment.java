/*
 * Shows a pull-to-refresh list of truck orders and lets the user open an order's detail or
 * schedule screen, or pay for it. initView creates a PaymentPresenter, attaches this fragment as
 * its view and requests orders; replies come back through showHgcTruckOrderList, and failures come
 * back through onError. A pay action opens a bottom dialog bound by PayDialogHolder, whose button
 * calls submitPayment on this fragment's presenter. The reply to that call arrives in
 * showHgcTruckOrderResult, which hands the returned string to PayTask, and payCallback reports the
 * outcome. The shared field page decides whether a list result replaces or extends the adapter's
 * data.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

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
import com.google.gson.JsonParseException;
import com.kongzue.dialog.v3.CustomDialog;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.hgcOrder.HgcOrderAdapter;
import com.velvador.qlccar.app.App;
import base.ui.BasePresenterFragment;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;
import app.order.view.HgcTruckOrderListView;
import app.presenter.order.PaymentPresenter;
import com.velvador.qlccar.ui.PaySuccessActivity;
import com.velvador.qlccar.ui.detail.HgcOrderDetailActivity;
import com.velvador.qlccar.ui.detail.HgcPurchasingScheduleActivity;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import app.pay.PayCallback;
import app.pay.PayTask;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class HgcAllOrderFragment extends BasePresenterFragment<PaymentPresenter> implements HgcTruckOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener {

    /**
     * Read by showHgcTruckOrderList, where 1 means the next result replaces the list. onRefresh
     * and onActivityResult reset it to 1.
     */
    public int page = 1;

    /**
     * HgcAllOrderFragment_ViewBinding assigns both views and sets them back to null on unbind,
     * which is why callbacks check mSwipeRefresh for null.
     */
    @BindView(R.id.order_list) public RecyclerView orderList;
    @BindView(R.id.mSwipeRefresh) public SwipeRefreshLayout mSwipeRefresh;

    public HgcOrderAdapter orderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    /**
     * Resets to the first page before reloading, so the reply replaces the list instead of being
     * appended to it.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (presenter != null)
            presenter.loadHgcOrders(0);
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
    public void showHgcTruckOrderList(BaseArrayBean<HgcTruckOrderList> baseArrayBean) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Only a response with status 200 and success set is applied; any other leaves the list
        // as it is.
        if (baseArrayBean.getStatus() == 200 && baseArrayBean.isSuccess()) {
            // On a later page, an empty reply only ends paging; it does not switch to the empty
            // state.
            final boolean isRefresh = page == 1;
            final List<HgcTruckOrderList> mResults = baseArrayBean.getResult();
            // A null result counts as empty, so it shows the empty state the same way an empty
            // list does.
            final int size = mResults == null ? 0 : mResults.size();
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    orderAdapter.setNewInstance(mResults);
                } else {
                    if (size > 0) {
                        orderAdapter.addData(mResults);
                    }
                }
                // Fewer than 10 rows is treated as the last page. For example, 7 rows calls
                // loadMoreEnd and stops further load-more, while 10 or more rows keeps load-more
                // enabled.
                if (size < 10) {
                    orderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    orderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // Reached only on the first page when there is nothing to show.
                showEmptyState();
            }
        }
    }

    /**
     * onSuccess scans the map for the key SUCCESS. The value Y opens PaySuccessActivity, N shows a
     * failure toast, and any other value, or a map without that key, does nothing.
     */
    public PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(Map<String, String> resultInfo) {
            for (Map.Entry<String, String> entry : resultInfo.entrySet()) {
                if (entry.getKey().equals("SUCCESS")) {
                    if (entry.getValue().equals("Y")) {
                        Intent intent = new Intent();
                        intent.putExtra("orderType","Order");
                        intent.setClass(getActivity(), PaySuccessActivity.class);
                        // Request code 1 is matched in onActivityResult, which reloads the list
                        // when the result code is 2.
                        startActivityForResult(intent,1);
                    } else if (entry.getValue().equals("N")) {
                        ToastUtils.showShort("支付失败！");
                    }
                }
            }
        }
        @Override
        public void onFailed(String message) {
            ToastUtils.showShort(message);
        }
    };

    @Override
    public void showHgcTruckOrderResult(BaseObjectBean baseObjectBean) {
        // Only status 200 is handled. With success set, the result is cast to String and passed to
        // PayTask as payInfo; otherwise the server message is shown. Any other status is ignored
        // without feedback.
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                String resultObj = (String) baseObjectBean.getResult();
                PayTask.PayParams payParams = new PayTask.PayParams();
                payParams.activity = getActivity();
                payParams.payCallback = payCallback;
                payParams.payInfo = resultObj;
                PayTask payTask = new PayTask(payParams);
                payTask.pay();
            } else {
                ToastUtils.showShort(baseObjectBean.getMsg());
            }
        }
    }

    @Override
    public void initLoadingDialog() {
        // Wraps the swipe layout in a PageStateManager page state only once and keeps it as
        // loadingDialog; the null check prevents a second wrap on repeated calls.
        if (loadingDialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // retry has no action on this page
                }
            };
            loadingDialog = pageState;
        }
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.colorAccent);

        // The presenter is created here, so every other use of presenter checks it for null in
        // case initView has not yet run.
        presenter = new PaymentPresenter();
        presenter.attachView(this);
        if (presenter != null) {
            presenter.loadHgcOrders(0);
        }

        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new HgcOrderAdapter(R.layout.layout_hgc_order);
        orderList.setAdapter(orderAdapter);
        orderAdapter.getLoadMoreModule();
        orderAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Only the view with id no_time_view_3 in each row forwards its clicks to
        // onItemChildClick.
        orderAdapter.addChildClickViewIds(R.id.no_time_view_3);
        mSwipeRefresh.setOnRefreshListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemClickListener(this);
    }
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the PaySuccessActivity launch; result code 2 from it triggers a fresh
        // first-page load.
        if (requestCode == 1 && resultCode == 2){
            page = 1;
            if (presenter != null)
                presenter.loadHgcOrders(0);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A connection failure shows a toast and switches to the error state. Parse errors, an
        // unknown host or a timeout only show a toast.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.failed);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_json_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.net_unknown);
        }
        // HTTP 403 goes to handleTokenExpired and 500 shows a server-error toast; other codes show
        // nothing. Every error is then logged to UMCrash and stops the refresh spinner.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:HgcAllOrderFragment");
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Status 1 with showPayDeposit, or status 2 with showPayRemain, opens the pay dialog.
        // Status 3 with showSchedule opens the schedule screen keyed by order number. Any other
        // combination is ignored.
        HgcTruckOrderList hgcTruckOrderList = (HgcTruckOrderList) adapter.getData().get(position);
        if (hgcTruckOrderList.getStatus() == 1) {
            if (hgcTruckOrderList.isShowPayDeposit()) {
                showPayDialog(hgcTruckOrderList);
            }
        } else if (hgcTruckOrderList.getStatus() == 2) {
            if (hgcTruckOrderList.isShowPayRemain()) {
                showPayDialog(hgcTruckOrderList);
            }
        } else if (hgcTruckOrderList.getStatus() == 3) {
            if (hgcTruckOrderList.isShowSchedule()) {
                Intent intent = new Intent();
                intent.putExtra("orderNum", hgcTruckOrderList.getOrderNo());
                intent.setClass(App.getInstance(), HgcPurchasingScheduleActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Statuses 1 through 7 open the detail screen with the order id and that same status value
        // as extras; every branch builds an identical intent apart from the status extra. Any
        // other status does nothing.
        HgcTruckOrderList hgcTruckOrderList = (HgcTruckOrderList) adapter.getData().get(position);
        if (hgcTruckOrderList.getStatus() == 1) {
            Intent intent = new Intent();
            intent.putExtra("id", hgcTruckOrderList.getId());
            intent.putExtra("status", 1);
            intent.setClass(App.getInstance(), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus()  == 2) {
            Intent intent = new Intent();
            intent.putExtra("id", hgcTruckOrderList.getId());
            intent.putExtra("status", 2);
            intent.setClass(App.getInstance(), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus()  == 3) {
            Intent intent = new Intent();
            intent.putExtra("id", hgcTruckOrderList.getId());
            intent.putExtra("status", 3);
            intent.setClass(App.getInstance(), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus()  == 4) {
            Intent intent = new Intent();
            intent.putExtra("id", hgcTruckOrderList.getId());
            intent.putExtra("status", 4);
            intent.setClass(App.getInstance(), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus() == 5) {
            Intent intent = new Intent();
            intent.putExtra("id", hgcTruckOrderList.getId());
            intent.putExtra("status", 5);
            intent.setClass(App.getInstance(), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus() == 6) {
            Intent intent = new Intent();
            intent.putExtra("id", hgcTruckOrderList.getId());
            intent.putExtra("status", 6);
            intent.setClass(App.getInstance(), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (hgcTruckOrderList.getStatus() == 7) {
            Intent intent = new Intent();
            intent.putExtra("id", hgcTruckOrderList.getId());
            intent.putExtra("status", 7);
            intent.setClass(App.getInstance(), HgcOrderDetailActivity.class);
            startActivity(intent);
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

    public final void showPayDialog(HgcTruckOrderList order) {
        CustomDialog dialog = CustomDialog.show(activity, R.layout.dialog_freight_order, new PayDialogHolder(this, order));
        // Not cancelable, so the dialog stays open until PayDialogHolder's close or pay button
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setAlign(CustomDialog.ALIGN.BOTTOM);
    }
}
