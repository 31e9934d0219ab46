/*
 * Shows the unpaid hgc bills in the same refreshable, paged list as the paid tab and lets the user
 * pay one. initView builds the OrderPresenter, links it back and requests bills with argument 1;
 * replies arrive in showBillHgcOrderList or onError. Tapping a row's confirm_tv opens a bottom
 * dialog built by PayHgcOrderBinder. A reply carrying pay info reaches showBillHgcOrderResult,
 * which starts a PayTask whose outcome returns through payCallback. A success opens
 * PaySuccessActivity with request code 1, and a result code 2 from it reloads the first page.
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
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.hgcOrder.BillHgcOrderAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.bill.BillHgcOrderList;
import com.velvador.qlccar.ui.PaySuccessActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenter;
import base.ui.BasePresenterFragment;
import app.presenter.order.OrderPresenter;
import app.order.view.BillHgcOrderListView;
import app.ui.order.tab.payment.PayHgcOrderBinder;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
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

/**
 * @Desc: hgc 未支付帐单
 */
public class BillHgcUnPaidOrderFragment extends BasePresenterFragment<OrderPresenter> implements
        BillHgcOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener {
    @BindView(R.id.order_list)
    public RecyclerView orderList;
    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;
    public BillHgcOrderAdapter adapter;
    public int pageNum = 1;

    //供同包的辅助类访问 presenter
    public static BasePresenter getPresenter(BillHgcUnPaidOrderFragment fragment) {
        // Returns null until initView has created the presenter.
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_order_list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the bill matches the tapped row; only
        // confirm_tv taps reach here, as registered in initView.
        BillHgcOrderList bean = (BillHgcOrderList) adapter.getData().get(position);
        CustomDialog bottomDialog = CustomDialog.show(activity, R.layout.layout_common_bottom_dialog,
                new PayHgcOrderBinder(this, bean));
        // Back and outside taps do not dismiss the dialog.
        bottomDialog.setCancelable(false);
        bottomDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // A refresh before initView does nothing, because the presenter does not exist yet.
        if (presenter != null) {
            ((OrderPresenter) presenter).loadHgcBills(1);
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
    public void showBillHgcOrderList(BaseArrayBean<BillHgcOrderList> baseBeanOrderList) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Same paging rules as the paid list: at pageNum 1 the rows replace the list, otherwise
        // they are appended, and fewer than 10 ends loading, e.g. 4 rows shows all 4 and closes
        // the footer.
        if (baseBeanOrderList.getStatus() == 200 && baseBeanOrderList.isSuccess()) {
            boolean isRefresh = pageNum == 1;
            List<BillHgcOrderList> data = baseBeanOrderList.getResult();
            int size = data == null ? 0 : data.size();
            if (size > 0 || !isRefresh) {
                //刷新
                if (isRefresh) {
                    adapter.setNewInstance(data);
                } else {
                    if (size > 0) {
                        adapter.addData(data);
                    }
                }
                //显示加载更多
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A null or empty first page shows the empty state.
                showEmptyState();
            }
        } else {
            // A failed reply only toasts; the list and page state stay as they were.
            ToastUtils.showShort(R.string.server_error);
        }
    }

    @Override
    public void showBillHgcOrderResult(BaseObjectBean baseObjectBean) {
        // A reply whose status is not 200 is dropped without any message.
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                // The result is taken as the pay info string handed to PayTask.
                String authString = (String) baseObjectBean.getResult();
                PayTask.PayParams params = new PayTask.PayParams();
                params.activity = getActivity();
                // The outcome comes back to this fragment's payCallback field, so success and
                // failure are handled here.
                params.payCallback = payCallback;
                params.payInfo = authString;
                new PayTask(params).pay();
            } else {
                ToastUtils.showShort(baseObjectBean.getMsg());
            }
        }
    }

    //用状态布局包裹列表，重试不做处理
    @Override
    public void initLoadingDialog() {
        // Reused once built, so repeated calls do not wrap mSwipeRefresh a second time.
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            loadingDialog.retryRunnable = () -> {
            };
        }
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.colorAccent);
        presenter = new OrderPresenter();
        ((OrderPresenter) presenter).view = this;
        ((OrderPresenter) presenter).loadHgcBills(1);
        //初始化适配器 
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BillHgcOrderAdapter(R.layout.item_bill_order);
        orderList.setAdapter(adapter);
        //开启加载更多
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // confirm_tv is the only child view whose taps go to onItemChildClick.
        adapter.addChildClickViewIds(R.id.confirm_tv);
        mSwipeRefresh.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Created with the fragment, so getActivity() is read when a result arrives, not when the
     * field is set.
     */
    public PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(Map<String, String> resultMap) {
            // Only the entry keyed SUCCESS matters: Y opens the success page, N toasts a failure,
            // and any other value, or a map without that key, does nothing.
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                if (entry.getKey().equals("SUCCESS")) {
                    if (entry.getValue().equals("Y")) {
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "Bill");
                        intent.setClass(getActivity(), PaySuccessActivity.class);
                        // Request code 1 is the one onActivityResult checks before reloading the
                        // list.
                        startActivityForResult(intent, 1);
                    } else if (entry.getValue().equals("N")) {
                        ToastUtils.showShort("支付失败！");
                    }
                }
            }
        }

        // The failure text from the payment is shown as it is.
        @Override
        public void onFailed(String failedMsg) {
            //支付失败 
            ToastUtils.showShort(failedMsg);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 reloads page 1; any other result leaves the list
        // as shown.
        if (requestCode == 1) {
            if (resultCode == 2) {
                //刷新数据 
                pageNum = 1;
                if (presenter != null) {
                    ((OrderPresenter) presenter).loadHgcBills(1);
                }
            }
        }
    }

    //异常处理
    @Override
    public void onError(Throwable t) {
        // The branches exclude each other: only ConnectException also shows the error state, and
        // the other known failures only toast.
        if (t instanceof ConnectException) {
            ToastUtils.showShort(R.string.msg_network_unavailable);

            showErrorState();
        } else if (t instanceof JsonParseException || t instanceof JSONException
                || t instanceof ParseException) {
            ToastUtils.showShort(R.string.msg_parse_http_data_error);
        } else if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.http_timeout);
        }
        // Checked apart from the chain above: a 403 goes to handleTokenExpired, a 500 toasts, and
        // other codes show nothing.
        if (t instanceof HttpException) {

            HttpException httpException = (HttpException) t;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.http_error);
            }
        }
        // Each error is logged with its message and the spinner is stopped, even for types that no
        // branch above handles.
        UMCrash.generateCustomLog(t.getMessage(), "自定义异常:BillHgcUnPaidOrderFragm");
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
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
