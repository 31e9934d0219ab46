/*
 * Shows a pull-to-refresh list of purchase orders and starts payments for them. initView creates
 * the PaymentPresenter, asks it for orders of type 2 and sets up the adapter; list responses
 * arrive in showHgcTruckOrderList and failures in onError. Tapping a row opens the order detail
 * screen, while the pay button opens a dialog built by PayDialogBinder, whose PayClickListener
 * submits the payment through this fragment's presenter. A successful payment response is handed
 * to PayTask, and payCallback then opens the success screen or shows a toast.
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
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.hgcOrder.HgcOrderAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;
import com.velvador.qlccar.ui.PaySuccessActivity;
import com.velvador.qlccar.ui.detail.HgcOrderDetailActivity;
import com.velvador.qlccar.ui.detail.HgcPurchasingScheduleActivity;
import com.umeng.umcrash.UMCrash;

import com.kongzue.dialog.v3.CustomDialog;
import app.util.AppHelper;
import com.google.gson.JsonParseException;
import base.ui.BasePresenter;
import base.ui.BasePresenterFragment;
import app.order.view.HgcTruckOrderListView;
import app.presenter.order.PaymentPresenter;
import app.pay.PayCallback;
import app.pay.PayTask;
import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;
import app.statelayout.PageStateManager.PageState;

/**
 * 待采购订单
 */
public class HgcToPurchaseOrderFragment extends BasePresenterFragment<PaymentPresenter> implements HgcTruckOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.order_swipe_Layout)
    public SwipeRefreshLayout mSwipeRefresh;

    /**
     * Created in initView; showHgcTruckOrderList writes into it without a null check.
     */
    public HgcOrderAdapter adapter;
    @BindView(R.id.order_list)
    public RecyclerView orderList;

    /**
     * Page counter read by showHgcTruckOrderList: page 1 replaces the adapter data, any later page
     * is appended; onRefresh resets it to 1.
     */
    public int pageNum = 1;

    /**
     * Receives the PayTask outcome as a map in which only the entry keyed "SUCCESS" matters: "Y"
     * opens PaySuccessActivity with orderType "Order" and request code 1, "N" shows a failure
     * toast, and any other value or a map without that key does nothing.
     */
    public PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(Map<String, String> result) {
            // 支付成功跳转
            for (Map.Entry<String, String> entry : result.entrySet()) {
                if (entry.getKey().equals("SUCCESS")) {
                    if (entry.getValue().equals("Y")) {
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "Order");
                        intent.setClass(getActivity(), PaySuccessActivity.class);
                        startActivityForResult(intent, 1);
                    } else if (entry.getValue().equals("N")) {
                        ToastUtils.showShort("支付失败！");
                    }

                }
            }
        }

        // The failure message from the payment is shown as given.
        @Override
        public void onFailed(String message) {
            ToastUtils.showShort(message);
        }
    };

    /**
     * Both accessors return the same presenter; PayClickListener calls one of them as a null check
     * before submitting a deposit or a remaining payment.
     */
    public static BasePresenter getPresenterForDeposit(HgcToPurchaseOrderFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter getPresenterForRemain(HgcToPurchaseOrderFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_hgc_order;
    }

    @Override
    public void onRefresh() {
        // Back to the first page so the next list response replaces the adapter data instead of
        // appending to it.
        pageNum = 1;
        // The presenter is created in initView, so a refresh before that does nothing.
        if (presenter != null) {
            presenter.loadHgcOrders(2);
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

    /**
     * The spinner stops on any response. Only a response with status 200 and success set is
     * handled; any other response leaves the list as it is.
     */
    @Override
    public void showHgcTruckOrderList(BaseArrayBean<HgcTruckOrderList> data) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (data.getStatus() == 200 && data.isSuccess()) {
            boolean hasRefresh = pageNum == 1;
            // A null result counts as zero items.
            int size = data.getResult() != null ? data.getResult().size() : 0;
            // A first page with items, or any later page, goes into the adapter.
            if (size > 0 || !hasRefresh) {
                if (hasRefresh) {
                    adapter.setNewInstance(data.getResult());
                } else if (size > 0) {
                    adapter.addData(data.getResult());
                }
                // Ten is the page size the load-more check assumes: a page of 10 items leaves
                // load-more open for more, a page of 7 marks the end.
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A null or empty first page shows the empty state; an empty later page ends
                // load-more.
                showEmptyState();
            }
        }
    }

    @Override
    public void showHgcTruckOrderResult(BaseObjectBean data) {
        // Responses with a status other than 200 are dropped without a message; a 200 without
        // success shows the server message.
        if (data.getStatus() == 200) {
            if (data.isSuccess()) {
                // The result is cast to String and passed unchanged as payInfo; a result of
                // another type throws ClassCastException.
                String payResult = (String) data.getResult();
                PayTask.PayParams params = new PayTask.PayParams();
                params.payInfo = payResult;
                params.activity = getActivity();
                params.payCallback = payCallback;
                PayTask payTask = new PayTask(params);
                // PayTask reports its outcome through payCallback, set above.
                payTask.pay();
            } else {
                ToastUtils.showShort(data.getMsg());
            }
        }
    }

    @Override
    public void initLoadingDialog() {
        // The page state wraps mSwipeRefresh only once and is then kept as loadingDialog for later
        // state changes.
        if (loadingDialog == null) {
            final PageState pageState = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkFragment(HgcToPurchaseOrderFragment.this);
                }
            };
            loadingDialog = pageState;
        }
    }

    // Reload action of the page state; there is nothing to do here.
    public static void checkFragment(HgcToPurchaseOrderFragment that) {
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.main_color);
        presenter = new PaymentPresenter();
        presenter.view = this;
        if (presenter != null) {
            // Type 2 is the same order type that onRefresh requests.
            presenter.loadHgcOrders(2);
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HgcOrderAdapter(R.layout.adapter_purchase_order);
        orderList.setAdapter(adapter);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMore(true);
        // The payment button is registered for child clicks, which reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.payment_btn);
        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onError(Throwable t) {
        // Only a connection failure switches the page to the error state; parse, unknown-host and
        // timeout errors just show a toast.
        if (t instanceof ConnectException) {
            ToastUtils.showShort(R.string.connect_exception);
            showErrorState();
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_exception);
        } else if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.network_exception);
        }
        // HTTP errors are checked separately: 403 goes to handleTokenExpired, 500 shows a toast,
        // and other codes show nothing.
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.http_error);
            }
        }
        // Every error is logged to UMCrash and the refresh spinner is stopped, whatever its type.
        UMCrash.generateCustomLog(t.getMessage(), "自定义异常:HgcToPurchaseOrderFragm");
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's status and flags decide the action: status 1 with the deposit flag or status 2
        // with the remaining-payment flag opens the pay dialog, status 3 with the schedule flag
        // opens the schedule screen with the order number; anything else is ignored.
        HgcTruckOrderList orderList = (HgcTruckOrderList) adapter.getData().get(position);
        if (orderList.getStatus() == 1) {
            if (orderList.isShowPayDeposit()) {
                showPayDialog(orderList);
            }
        } else if (orderList.getStatus() == 2) {
            if (orderList.isShowPayRemain()) {
                showPayDialog(orderList);
            }
        } else if (orderList.getStatus() == 3) {
            if (orderList.isShowSchedule()) {
                Intent intent = new Intent();
                intent.putExtra("orderNum", orderList.getOrderNo());
                // The application instance serves as the context here.
                intent.setClass(App.getInstance(), HgcPurchasingScheduleActivity.class);
                startActivity(intent);
            }
        }
    }

    public final void showPayDialog(HgcTruckOrderList orderList) {
        // The dialog is not cancelable and sits at the bottom; the close icon and the pay button
        // wired in PayDialogBinder dismiss it.
        CustomDialog dialog = CustomDialog.show(activity, R.layout.layout_pay_dialog, new PayDialogBinder(this, orderList));
        dialog.setCancelable(false);
        dialog.setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Each status from 1 to 7 opens HgcOrderDetailActivity with the order id and that same
        // status, through AppHelper.putIdAndStatus, whose return value serves as the context for
        // setClass; any other status opens nothing. For example, an order with status 4 opens the
        // detail screen with status 4.
        HgcTruckOrderList orderList = (HgcTruckOrderList) adapter.getData().get(position);
        if (orderList.getStatus() == 1) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(orderList.getId(), intent, "id", "status", 1), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (orderList.getStatus() == 2) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(orderList.getId(), intent, "id", "status", 2), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (orderList.getStatus() == 3) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(orderList.getId(), intent, "id", "status", 3), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (orderList.getStatus() == 4) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(orderList.getId(), intent, "id", "status", 4), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (orderList.getStatus() == 5) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(orderList.getId(), intent, "id", "status", 5), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (orderList.getStatus() == 6) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(orderList.getId(), intent, "id", "status", 6), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (orderList.getStatus() == 7) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(orderList.getId(), intent, "id", "status", 7), HgcOrderDetailActivity.class);
            startActivity(intent);
        }
    }
}
