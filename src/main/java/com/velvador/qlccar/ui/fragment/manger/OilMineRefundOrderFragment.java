/*
 * Shows the refunded-order list on the "mine" page. It works like the all-orders and paid
 * fragments, but passes 5 as the first argument to fetchRecords and logs under its own crash tag.
 * initView connects a fresh DetailRecordPresenter to this fragment, requests records for the phone
 * number stored in SPUtils, and prepares the list. The presenter replies through showOrders or
 * onError, and initLoadingDialog builds the page-state wrapper on first use.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.net.ParseException;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.OilMineOrderAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.OilOrderList;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.presenter.detail.DetailRecordPresenter;
import app.mvp.view.oil.OilOrderListView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * 我的-已退款订单
 */
public class OilMineRefundOrderFragment extends BasePresenterFragment<DetailRecordPresenter> implements OilOrderListView {
    @BindView(R.id.order_list)
    public RecyclerView orderList;
    public OilMineOrderAdapter orderAdapter;

    // Retry callback of the page state view.
    public static void checkFragment(OilMineRefundOrderFragment fragment) {
        if (fragment == null) {
            throw null;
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
    public void showOrders(BaseArrayBean<OilOrderList> oilOrderListBaseArrayBean) {
        // The result is applied only when the status is 200 and the response reports success;
        // otherwise the current list stays. A list with at least one order replaces the adapter's
        // data, and an empty list switches to the empty state.
        if (oilOrderListBaseArrayBean.getStatus() == 200 && oilOrderListBaseArrayBean.isSuccess()) {
            List<OilOrderList> oilOrderLists = oilOrderListBaseArrayBean.getResult();
            if (oilOrderLists.size() > 0) {
                orderAdapter.setNewInstance(oilOrderLists);
            } else {
                showEmptyState();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493070;
    }

    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // The wrapper is built just once, while loadingDialog is still null, and repeated
            // calls keep it. It wraps orderList, so that view must already be bound.
            PageStateManager.PageState wrapper = PageStateManager.getInstance().wrapView(orderList);
            wrapper.retryRunnable = () -> checkFragment(OilMineRefundOrderFragment.this);
            loadingDialog = wrapper;
        }
    }

    @Override
    public void initView(View rootView) {
        //加载列表
        presenter = new DetailRecordPresenter();
        ((DetailRecordPresenter) presenter).view = this;
        if (presenter != null) {
            ((DetailRecordPresenter) presenter).fetchRecords(5, SPUtils.getInstance().getString("phone"));
        }
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OilMineOrderAdapter(2131493117);
        orderList.setAdapter(orderAdapter);
    }

    @Override
    public void onError(Throwable e) {
        // This chain picks one toast at most. A ConnectException is the only case that also shows
        // the error state, while parse errors and no-network or timeout errors show a toast only.
        if (e instanceof ConnectException) {
            // server unreachable
            ToastUtils.showShort(2131820627);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            // malformed response
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            // no network or timeout
            ToastUtils.showShort(2131820654);
        }
        // Evaluated independently of the chain above, which no HttpException can match. A 403
        // leads to handleTokenExpired, a 500 to a toast, and any other status to no message.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        // Reached for every error, including types no branch handled, so all of them are logged to
        // UMCrash with this fragment's tag.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:OilMineRefundOrderFragm");
    }
}
