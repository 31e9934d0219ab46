/*
 * Shows a paged, pull-to-refresh list of orders requested with PaymentPresenter.loadHgcOrders(1).
 * Tapping a row opens HgcOrderDetailActivity. The row's operation button either opens a pay dialog
 * or opens the purchasing schedule. The pay dialog sends submitPayment through the presenter, and
 * showHgcTruckOrderResult hands the returned pay info string to PayTask with payCallback. When
 * payCallback sees SUCCESS=Y it starts PaySuccessActivity with request code 1. If that screen
 * returns result code 2, onActivityResult reloads page one. pageNum and adapter are shared by the
 * refresh paths and the list callback, which uses pageNum 1 to choose between replacing and
 * appending rows.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

import base.ui.BasePresenterFragment;
import app.order.view.HgcTruckOrderListView;
import app.presenter.order.PaymentPresenter;
import com.kongzue.dialog.v3.CustomDialog;
import app.util.AppHelper;
import com.google.gson.JsonParseException;
import app.pay.PayCallback;
import app.pay.PayTask;
import app.pay.PayUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * Order list fragment that requests its orders with loadHgcOrders(1). A button on each row opens a
 * pay dialog for the deposit or the remaining amount. The payment info the server returns is
 * handed to PayTask.
 */
public class HgcConfirmedOrderFragment extends BasePresenterFragment<PaymentPresenter> implements HgcTruckOrderListView,
        SwipeRefreshLayout.OnRefreshListener,
        OnItemChildClickListener,
        OnItemClickListener {
    @BindView(R.id.orderList)
    public RecyclerView orderList;
    /**
     * Set by the view binding and set back to null on unbind, so callbacks that may arrive later
     * check it before stopping the spinner.
     */
    @BindView(R.id.m_swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    /**
     * Created in initView, before which list callbacks must not arrive; its load-more module is
     * told after each page whether more rows may follow.
     */
    public HgcOrderAdapter adapter;
    /**
     * Reset to 1 by onRefresh and onActivityResult; showHgcTruckOrderList treats 1 as a refresh
     * that replaces rows and any other value as a further page to append.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        // Layout shared with HgcFinishOrderFragment; it must contain orderList and m_swipe_refresh
        // or the view binding fails.
        return R.layout.fragment_hgc_order_base;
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
    public void showHgcTruckOrderList(BaseArrayBean<HgcTruckOrderList> hgcTruckOrderList) {
        // Any other status, or isSuccess false, drops the response, stops the refresh spinner
        // and shows an error toast.
        if (hgcTruckOrderList.getStatus() == 200 && hgcTruckOrderList.isSuccess()) {
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(false);
            }
            boolean isRefresh = pageNum == 1;
            List<HgcTruckOrderList> result = hgcTruckOrderList.getResult();
            // A null result list counts as zero rows, so it takes the same path as an empty one.
            int size = result != null ? result.size() : 0;
            // An empty first page shows the empty state instead of touching the adapter; an empty
            // later page still reaches loadMoreEnd below so the footer stops.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(result);
                } else if (size > 0) {
                    adapter.addData(result);
                }
                // Fewer than 10 rows is taken as the last page: 7 rows calls loadMoreEnd, while 10
                // rows calls loadMoreComplete so the footer can ask for more.
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                showEmptyState();
            }
        } else {
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(false);
            }
            ToastUtils.showShort(R.string.server_error);
        }
    }

    @Override
    public void showHgcTruckOrderResult(BaseObjectBean hgcTruckOrderResult) {
        if (hgcTruckOrderResult.getStatus() == 200) {
            if (hgcTruckOrderResult.isSuccess()) {
                // The payload must be a String; any other type throws ClassCastException at this
                // cast.
                String payInfo = (String) hgcTruckOrderResult.getResult();
                // The activity, the callback and the pay info are all set before pay() runs, and
                // payCallback receives the outcome.
                PayTask.PayParams builder = new PayTask.PayParams();
                builder.activity = getActivity();
                builder.payCallback = payCallback;
                builder.payInfo = payInfo;
                new PayTask(builder).pay();
            } else {
                ToastUtils.showShort(hgcTruckOrderResult.getMsg());
            }
        }
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color._39BEFF);
        presenter = new PaymentPresenter();
        presenter.view = this;
        if (presenter != null) {
            presenter.loadHgcOrders(1);
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HgcOrderAdapter(R.layout.item_hgc_order);
        orderList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Only the btn_order_operation view in each row reaches onItemChildClick; other taps on
        // the row go to onItemClick.
        adapter.addChildClickViewIds(R.id.btn_order_operation);
        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        if (presenter != null) {
            presenter.loadHgcOrders(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one payCallback uses for PaySuccessActivity; result code 2 from
        // that screen reloads the list from page one.
        if (requestCode == 1 && resultCode == 2) {
            pageNum = 1;
            if (presenter != null) {
                presenter.loadHgcOrders(1);
            }
        }
    }

    @Override
    public void initLoadingDialog() {
        // The page-state wrapper around the swipe layout is created only once; later calls keep
        // the existing one.
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            loadingDialog.retryRunnable = () -> requireFragment(HgcConfirmedOrderFragment.this);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.input_network_error);
            showErrorState();
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.httpJsonError);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.httpTimeout);
        }
        // Checked separately from the chain above; a 403 goes to handleTokenExpired, a 500 shows a
        // toast, and any other HTTP code shows nothing.
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.httpError);
            }
        }
        // Every error is sent as a custom crash log with a fixed tag; getMessage() can be null for
        // some throwables.
        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:HgcConfirmedOrderFragme");
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HgcTruckOrderList item = (HgcTruckOrderList) adapter.getData().get(position);
        if (item.getStatus() == 1) {
            if (item.isShowPayDeposit()) {
                showPayDialog(item);
            }
        } else if (item.getStatus() == 2) {
            if (item.isShowPayRemain()) {
                showPayDialog(item);
            }
        } else if (item.getStatus() == 3) {
            if (item.isShowSchedule()) {
                Intent intent = new Intent();
                intent.putExtra("orderNum", item.getOrderNo());
                // The application context serves only to build the component; the activity is
                // still started from the fragment.
                intent.setClass(App.getInstance(), HgcPurchasingScheduleActivity.class);
                startActivity(intent);
            }
        }
    }

    public final void showPayDialog(HgcTruckOrderList item) {
        // Shown non-cancelable at the bottom; PayDialogBinder fills in the amounts and wires the
        // dismiss icon and the pay button, which are the dialog's ways to close.
        CustomDialog dialog = CustomDialog.show(activity, R.layout.layout_pay, new PayDialogBinder(this, item));
        dialog.setCancelable(false);
        dialog.setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HgcTruckOrderList item = (HgcTruckOrderList) adapter.getData().get(position);
        if (item.getStatus() == 1) {
            Intent intent = new Intent();
            // putIdAndStatus takes the id, the intent, the keys "id" and "status" and the status
            // value; its return value is the context passed to setClass.
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 1), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 2) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 2), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 3) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 3), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 4) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 4), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 5) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 5), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 6) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 6), HgcOrderDetailActivity.class);
            startActivity(intent);
        } else if (item.getStatus() == 7) {
            Intent intent = new Intent();
            intent.setClass(AppHelper.putIdAndStatus(item.getId(), intent, "id", "status", 7), HgcOrderDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Static binder holding the fragment and the row explicitly, so the dialog code reaches the
     * presenter and order data through these fields.
     */
    static class PayDialogBinder implements CustomDialog.OnBindView {
        final HgcConfirmedOrderFragment fragment;
        final HgcTruckOrderList list;

        PayDialogBinder(HgcConfirmedOrderFragment fragment, HgcTruckOrderList list) {
            this.fragment = fragment;
            this.list = list;
        }

        @Override
        public void onBind(CustomDialog dialog, View rootView) {
            ImageView ivDismiss = rootView.findViewById(R.id.iv_dismiss);
            TextView tvPayAmount = rootView.findViewById(R.id.tv_pay_amount);
            TextView tvPayDesc = rootView.findViewById(R.id.tv_pay_desc);
            Button btnPay = rootView.findViewById(R.id.btn_pay);
            if (list.isShowPayDeposit()) {
                // The amount string is shown as returned after the currency sign and a space, e.g.
                // a deposit of "500" shows as "¥ 500".
                tvPayAmount.setText(new StringBuilder("¥ ").append(list.getDeposit()).toString());
                tvPayDesc.setText("说明：" + list.getName() + "的定金");
                btnPay.setText("立即支付¥ " + list.getDeposit());
            } else if (list.isShowPayRemain()) {
                tvPayAmount.setText(new StringBuilder("¥ ").append(list.getFirstMoney()).toString());
                tvPayDesc.setText("说明：" + list.getName() + "的尾款");
                btnPay.setText("立即支付¥ " + list.getFirstMoney());
            }
            ivDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.doDismiss();
                }
            });
            btnPay.setOnClickListener(new PayClickListener(this, dialog));
        }

        /**
         * Picks the amount by the same flag order as onBind and parses it with Double.parseDouble,
         * which throws NumberFormatException on text that is not a number. An amount such as
         * "0.00" parses to 0.0 and only shows a toast. A positive amount is submitted with the
         * order number, an empty string, the client IP, "UnionPay" and "Hgc", unless the presenter
         * is null.
         */
        static class PayClickListener implements View.OnClickListener {
            final PayDialogBinder binder;
            final CustomDialog dialog;

            PayClickListener(PayDialogBinder binder, CustomDialog dialog) {
                this.binder = binder;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                if (binder.list.isShowPayDeposit()) {
                    if (Double.parseDouble(binder.list.getDeposit()) > 0d) {
                        if (getPresenter(binder.fragment) != null) {
                            binder.fragment.presenter.submitPayment(binder.list.getOrderNo(), "",
                                    Double.parseDouble(binder.list.getDeposit()), PayUtils.getClientIp(), "UnionPay", "Hgc");
                        }
                        dialog.doDismiss();
                    } else {
                        ToastUtils.showShort("付款金额需大于零！ ");
                    }
                } else if (binder.list.isShowPayRemain()) {
                    if (Double.parseDouble(binder.list.getFirstMoney()) > 0d) {
                        if (getRemainPresenter(binder.fragment) != null) {
                            binder.fragment.presenter.submitPayment(binder.list.getOrderNo(), "",
                                    Double.parseDouble(binder.list.getFirstMoney()), PayUtils.getClientIp(), "UnionPay", "Hgc");
                        }
                        dialog.doDismiss();
                    } else {
                        ToastUtils.showShort("付款金额需大于零！ ");
                    }
                }
                // Runs for every path, so the dialog closes even when the amount was rejected or
                // neither flag was set.
                dialog.doDismiss();
            }
        }

        /**
         * Both helpers return the fragment's presenter field as is; the click listener only
         * submits when it is not null.
         */
        static PaymentPresenter getRemainPresenter(HgcConfirmedOrderFragment fragment) {
            return fragment.presenter;
        }

        static PaymentPresenter getPresenter(HgcConfirmedOrderFragment fragment) {
            return fragment.presenter;
        }
    }

    // Retry action of the page state view; it does nothing.
    static void requireFragment(HgcConfirmedOrderFragment fragment) {

    }

    /**
     * Checks every entry of the result map, and only the key "SUCCESS" has an effect. "Y" starts
     * PaySuccessActivity for a result with request code 1, "N" shows a failure toast, and any
     * other value or a missing key does nothing.
     */
    public PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(Map<String, String> obj) {
            Iterator<Map.Entry<String, String>> iterator = obj.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (next.getKey().equals("SUCCESS")) {
                    if (next.getValue().equals("Y")) {
                        //支付成功
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "Order");
                        intent.setClass(getActivity(), PaySuccessActivity.class);
                        startActivityForResult(intent, 1);
                    } else if (next.getValue().equals("N")) {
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
}
