/*
 * Lists unpaid bills the same way as the paid list: the presenter request uses 0 as its first
 * argument, rows replace or append by pageIndex, and errors are handled alike. Each row also has a
 * pay button. Tapping it opens a bottom CustomDialog built by PayLeaseOrderBinder from this
 * fragment and that bill. showBillOrderResult hands the returned payment string to PayTask,
 * together with payCallback. A SUCCESS value of Y starts PaySuccessActivity for result with
 * request code 1, and onActivityResult reloads the list when that activity returns result code 2.
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.leaseOrder.LeaseBillOrderAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.bill.BillOrderList;
import com.velvador.qlccar.ui.PaySuccessActivity;
import com.umeng.umcrash.UMCrash;

import app.order.view.BillOrderListView;
import app.pay.PayCallback;
import app.pay.PayTask;
import app.presenter.order.GoodsPresenter;
import app.ui.order.tab.action.PayLeaseOrderBinder;
import base.ui.BasePresenter;
import base.ui.BasePresenterFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;
import com.kongzue.dialog.v3.CustomDialog;

public class BillLeaseUnPaidOrderFragment extends BasePresenterFragment<GoodsPresenter> implements BillOrderListView, SwipeRefreshLayout.OnRefreshListener,
        OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.rvOrderList)
    public RecyclerView orderList;

    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;

    public LeaseBillOrderAdapter adapter;
    /**
     * A value of 1 makes showBillOrderList replace the rows. onRefresh and a matching
     * onActivityResult set it back to 1.
     */
    public int pageIndex = 1;

    // Retry callback of the page state; it only checks the fragment reference.
    public static void onRetry(BillLeaseUnPaidOrderFragment fragment) {
        if (fragment == null) {
            throw null;
        }
    }

    // Static access to the fragment's presenter.
    public static BasePresenter presenterOf(BillLeaseUnPaidOrderFragment fragment) {
        // There is no null check, so a null fragment throws NullPointerException here.
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }


    @Override
    public void onRefresh() {
        // Reset before the request, so that the response replaces the rows rather than appending
        // to them.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadBills(0, 0,"");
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
    public void showBillOrderList(BaseArrayBean<BillOrderList> result) {
        // Runs before the status check, so the spinner stops for every response.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Only a 200 status with the success flag changes the rows. Any other response leaves them
        // as they are.
        if (result.getStatus() == 200 && result.isSuccess()) {
            // At 1 the response stands for the whole list; at any other value it is a further
            // page.
            boolean isRefresh = pageIndex == 1;
            List<BillOrderList> datum = result.getResult();
            int count = datum != null ? datum.size() : 0;
            // A null or empty first page shows the empty state and keeps the current rows.
            if (count > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(datum);
                } else {
                    if (count > 0) {
                        adapter.addData(datum);
                    }
                }
                // For example, 4 rows call loadMoreEnd and the footer shows that nothing more is
                // left; 10 or more call loadMoreComplete, so the footer may ask again.
                if (count < 10) {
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
    public void showBillOrderResult(BaseObjectBean result) {
        // A status other than 200 is dropped without any message. A 200 without the success flag
        // shows the server's msg as a toast.
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {
                //调起支付
                String payInfo = (String) result.getResult();
                PayTask.PayParams payParams = new PayTask.PayParams();
                payParams.activity = getActivity();
                payParams.payCallback = payCallback;
                payParams.payInfo = payInfo;
                // The task gets the current activity, the payment string and payCallback. The
                // outcome of the payment reaches payCallback's onSuccess or onFailed.
                PayTask alipayTask = new PayTask(payParams);
                alipayTask.pay();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        }
    }


    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // Built only while loadingDialog is null. The swipe layout must be bound before this
            // runs.
            final PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    BillLeaseUnPaidOrderFragment.onRetry(BillLeaseUnPaidOrderFragment.this);
                }
            };
            loadingDialog = pageState;
        }
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.theme_perfect_blue);
        presenter = new GoodsPresenter();
        presenter.view = this;
        if (presenter != null) {
            presenter.loadBills(0, 0,"");
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Uses the unpaid-row layout, which holds the btn_pay_order view registered below.
        adapter = new LeaseBillOrderAdapter(R.layout.item_lease_unpaid_order_list);
        orderList.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Only clicks on this child id reach onItemChildClick. Taps elsewhere on a row go to no
        // listener.
        adapter.addChildClickViewIds(R.id.btn_pay_order);
        mSwipeRefresh.setOnRefreshListener(this);
        // Pulls go to onRefresh, and pay-button taps go to onItemChildClick.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one payCallback uses to start PaySuccessActivity. Only a result
        // code of 2 from it reloads the list; any other result leaves the rows unchanged.
        if( requestCode == 1 && resultCode == 2){
            //刷新支付列表
            pageIndex = 1;
            if (presenter != null) {
                presenter.loadBills(0, 0,"");
            }
        }
    }
    @Override
    public void onError(Throwable e) {
        // Only a ConnectException shows the error state. Parse errors, unknown hosts and timeouts
        // only show a toast.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.connect_network_error);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.time_out);
        }
        // A 403 hands over to handleTokenExpired, a 500 shows api_error, and other HTTP codes stay
        // silent.
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) e).code() == 500){
                ToastUtils.showShort(R.string.api_error);
            }
        }
        // Logs every error to UMCrash under a fixed tag, whether or not a toast was shown.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:BillLeaseUnPaidOrderFra");
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes the adapter's current data, and each item is cast to BillOrderList, so
        // a tap always maps to the bill shown in that row.
        BillOrderList billOrderList = (BillOrderList) adapter.getData().get(position);
        // The binder receives this fragment and the tapped bill. The dialog cannot be cancelled
        // and is aligned to the bottom of the screen.
        CustomDialog dialog = CustomDialog.show(activity, R.layout.layout_bottom_pay, new PayLeaseOrderBinder(this, billOrderList));
        dialog.setCancelable(false);
        dialog.setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {

    }


    /**
     * 支付回调
     */
    public PayCallback payCallback = new PayCallback() {

        @Override
        public void onSuccess(Map<String, String> resultMap) {
            String msg = "支付步骤：listener-onSuccess" + resultMap;
            // Every entry is scanned, but only the key "SUCCESS" is acted on. For example,
            // {SUCCESS=Y} opens PaySuccessActivity once, {SUCCESS=N} shows a failure toast, and a
            // map without that key, or with another value, does nothing.
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                if(entry.getKey().equals("SUCCESS")){
                    if(entry.getValue().equals("Y")){
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "Bill");
                        intent.putExtra("payKind","1");
                        intent.setClass(getActivity(), PaySuccessActivity.class);
                        // Request code 1 matches the check in onActivityResult, which reloads the
                        // list after this screen returns result code 2.
                        startActivityForResult(intent,1);
                    }else if(entry.getValue().equals("N")){
                        ToastUtils.showShort("支付失败！");
                    }
                }
            }
        }

        @Override
        public void onFailed(String errorMsg) {
            // Shows the error text from the pay task as it is. The list is not reloaded.
            ToastUtils.showShort(errorMsg);
        }
    };

    @Override
    public void onInvisible() {
        super.onInvisible();
    }
    @Override
    public void onVisible() {
        super.onVisible();
    }
}
