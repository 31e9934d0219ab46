/*
 * Lists the bills of one lease order and starts payment for a chosen bill. initView reads orderNo
 * from the arguments, creates and attaches a GoodsPresenter and requests the bills. The presenter
 * answers through showBillOrderList, showBillOrderResult or onError. A tap on a row's buy button
 * opens a bottom dialog built by MonthlyNoDeductionBinder. A successful payment reply goes to
 * PayTask, whose callback opens PaySuccessActivity with request code 1. When that activity ends
 * with result code 2, onActivityResult reloads the list from page 1 with the same request as
 * initView and onRefresh: loadBills(0, 2, orderNo).
 */
package com.velvador.qlccar.ui.fragment.order.lease;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.leaseOrder.LeaseBillOrderMonthlyPayAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.bill.BillOrderList;
import com.velvador.qlccar.ui.PaySuccessActivity;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import app.pay.PayCallback;
import app.pay.PayTask;
import app.pay.PayTask.PayParams;
import com.kongzue.dialog.v3.CustomDialog;
import base.ui.BasePresenter;
import base.ui.BasePresenterFragment;
import app.order.view.BillOrderListView;
import app.presenter.order.GoodsPresenter;
import app.ui.order.tab.action.MonthlyNoDeductionBinder;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import app.statelayout.PageStateManager;

// Shows the monthly bills of a lease order and lets the user pay them.
public class MonthlyPayNoDeductionFragment extends BasePresenterFragment<GoodsPresenter> implements BillOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.order_list)
    public RecyclerView orderList;
    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;

    /**
     * Created in initView; showBillOrderList and onItemChildClick use it without a null check, so
     * they rely on initView having run first.
     */
    public LeaseBillOrderMonthlyPayAdapter adapter;
    /**
     * Taken from the "orderNo" argument and sent with every loadBills request this fragment makes.
     */
    public String orderNo;
    /**
     * showBillOrderList treats a value of 1 as a refresh that replaces the list; every reload here
     * resets it to 1 first.
     */
    public int pageIndex = 1;

    /**
     * Receives the outcome of the PayTask.pay() call made in showBillOrderResult.
     */
    public PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(Map<String,String> result) {
            // Only the "SUCCESS" key is read, and only the values "Y" and "N" act; any other key
            // or value shows nothing. Example: {SUCCESS=Y} opens PaySuccessActivity, {SUCCESS=N}
            // shows the failure toast.
            Set<Map.Entry<String,String>> entries = result.entrySet();
            for(Map.Entry<String,String> entry:entries){
                if(entry.getKey().equals("SUCCESS")){
                    if (entry.getValue().equals("Y")){
                        Intent intent = new Intent();
                        intent.putExtra("orderType","Bill");
                        intent.setClass(getActivity(), PaySuccessActivity.class);
                        // Request code 1 is the code onActivityResult checks before it reloads the
                        // bills.
                        startActivityForResult(intent,1);
                    }else if (entry.getValue().equals("N")){//支付失败
                        ToastUtils.showShort("支付失败！");
                    }
                }

            }
        }

        @Override
        public void onFailed(String errorMsg) {
            // The error text from the payment library is shown unchanged.
            ToastUtils.showShort(errorMsg);
        }
    };

    // Throws a NullPointerException when no fragment is given.
    public static void requireFragment(MonthlyPayNoDeductionFragment fragment) {
        if (fragment == null) {
            throw null;
        }
    }

    // Returns the presenter of the given fragment.
    public static BasePresenter presenterOf(MonthlyPayNoDeductionFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monthly_deduction;
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.mainColor);
        // The presenter is assigned here, so the null checks before each loadBills call always
        // pass once initView has run.
        presenter = new GoodsPresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle!=null){
            // Without arguments orderNo stays null and is passed on to loadBills as is.
            orderNo = bundle.getString("orderNo");
        }
        if (presenter != null) {
            // This request is made before the adapter is created below; showBillOrderList needs
            // the adapter, so its reply has to arrive after initView returns.
            presenter.loadBills(0, 2,orderNo);
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaseBillOrderMonthlyPayAdapter(R.layout.lease_bill_order_monthly_item);
        orderList.setAdapter(adapter);

        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Only lease_buy_btn is registered as a child click view, so onItemChildClick fires for
        // that button alone and never for a tap elsewhere in the row.
        adapter.addChildClickViewIds(R.id.lease_buy_btn);

        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }



    @Override
    public void initLoadingDialog() {
        // The page-state holder wraps mSwipeRefresh once and is kept in loadingDialog, so later
        // calls keep the first holder.
        if (loadingDialog == null) {
            PageStateManager.PageState holder = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    requireFragment(MonthlyPayNoDeductionFragment.this);
                }
            };
            loadingDialog = holder;
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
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
    public void onRefresh() {
        // Going back to page 1 makes the reply replace the list instead of appending to it.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadBills(0, 2,orderNo);
        }
    }

    @Override
    public void showBillOrderList(BaseArrayBean<BillOrderList> carListBean) {
        // The refresh spinner stops for every reply, including one that is then dropped.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Any other status, or an unsuccessful reply, is dropped without touching the list.
        if (carListBean.getStatus() == 200 && carListBean.isSuccess()) {
            // pageIndex starts at 1, so the first load from initView replaces the list, as a
            // pull-to-refresh or a return from payment does.
            boolean isRefresh = pageIndex == 1;
            List<BillOrderList> data = carListBean.getResult();
            int size = 0;
            if (data!=null){
                size = data.size();
            }
            // A null or empty first page shows the empty state and leaves the rows already shown
            // in place.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(data);
                } else {
                    // On a later page a non-empty reply is appended; an empty one adds nothing but
                    // still reaches the size check below and ends load-more.
                    if (size > 0) {
                        adapter.addData(data);
                    }
                }
                // A page of fewer than 10 rows ends load-more, while 10 or more marks it complete
                // so another page can be asked for. Example: 4 bills lead to loadMoreEnd; 10 bills
                // lead to loadMoreComplete.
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
    public void showBillOrderResult(BaseObjectBean orderResult) {
        // A status other than 200 is dropped with no message; status 200 with isSuccess false
        // shows the server's message instead of paying.
        if (orderResult.getStatus()== 200){
            if (orderResult.isSuccess()){
                // The result is cast to String and handed to PayTask unchanged as payInfo; a
                // result of another type fails here with a ClassCastException.
                String result = (String) orderResult.getResult();
                PayParams payParams = new PayParams();
                payParams.activity = getActivity();
                // The outcome comes back to payCallback above.
                payParams.payCallback = payCallback;
                payParams.payInfo = result;
                PayTask payTask = new PayTask(payParams);
                payTask.pay();
            }else {
                ToastUtils.showShort(orderResult.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // At most one of these three branches runs, and only ConnectException also switches the
        // page to the error state.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.connect_exception);
            showErrorState();
        } else if (e instanceof com.google.gson.JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.no_parse_data);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.no_connect_net);
        }
        // Checked apart from the chain above: code 403 goes to handleTokenExpired, code 500 shows
        // the busy message, and any other code shows nothing.
        if (e instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpException = (retrofit2.HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.currently_busy_please_try_again_later);
            }
        }
        // Every error, handled above or not, is logged with this fragment's tag, and the refresh
        // spinner is stopped.
        UMCrash.generateCustomLog(e.getMessage(),"自定义异常:MonthlyPayNoDeductionFr");
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the item is the bill shown in the tapped
        // row.
        BillOrderList item = (BillOrderList) adapter.getData().get(position);
        // The binder gets this fragment and the tapped bill, and fills the service_dialog_payment
        // layout.
        CustomDialog dialog = CustomDialog.show(activity, R.layout.service_dialog_payment, new MonthlyNoDeductionBinder(MonthlyPayNoDeductionFragment.this,item));
        dialog.setCancelable(false);
        dialog.setAlign(CustomDialog.ALIGN.BOTTOM);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 1 from payCallback and result code 2 reloads; any other
        // result code from PaySuccessActivity leaves the list as it is.
        if (requestCode==1&&resultCode==2){
            pageIndex = 1;
            if (presenter != null) {
                presenter.loadBills(0, 2,orderNo);
            }
        }
    }
}
