/*
 * Shows the paid hgc bills in a pull-to-refresh list with a load-more footer. initView creates the
 * OrderPresenter, links it back to this fragment and requests bills with argument 2. The
 * presenter's replies arrive through showBillHgcOrderList, or through onError on failure, and
 * showLoading/hideLoading switch the page state. Pulling to refresh resets pageNum to 1 and
 * repeats the same request, so a reply counts as a first page whenever pageNum is 1. Item clicks
 * do nothing.
 */
package com.velvador.qlccar.ui.fragment.order.hgc;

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
import com.velvador.qlccar.adapter.hgcOrder.BillHgcPaidOrderAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.bill.BillHgcOrderList;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.presenter.order.OrderPresenter;
import app.order.view.BillHgcOrderListView;
import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * @Desc: hgc 已支付帐单
 */
public class BillHgcPaidOrderFragment extends BasePresenterFragment<OrderPresenter> implements
        BillHgcOrderListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener, OnItemClickListener {
    @BindView(R.id.order_list)
    public RecyclerView orderList;
    @BindView(R.id.mSwipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;
    /**
     * Created in initView; showBillHgcOrderList uses it without a null check, so a reply must not
     * arrive before then.
     */
    public BillHgcPaidOrderAdapter adapter;
    /**
     * Decides how a reply is applied: at 1 the rows replace the list, at any other value they are
     * appended. Apart from its initial value, only onRefresh assigns it here.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_order_list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // The presenter exists only after initView, so a refresh gesture before that does nothing.
        if (presenter != null) {
            ((OrderPresenter) presenter).loadHgcBills(2);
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
        // Stops the spinner whatever the reply holds; the null check covers a reply that arrives
        // after unbind has cleared the view.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Only a reply with status 200 and the success flag is applied; any other reply shows the
        // error state.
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
                    // Fewer than 10 rows is taken as the last page: 7 rows calls loadMoreEnd,
                    // while exactly 10 calls loadMoreComplete so the footer can ask for more.
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A null or empty first page shows the empty state.
                showEmptyState();
            }
        } else {
            // Unlike the unpaid list, a failed reply here switches the page to its error state
            // instead of showing a toast.
            showErrorState();
        }
    }


    //用状态布局包裹列表，重试不做处理
    @Override
    public void initLoadingDialog() {
        // The null check makes later calls reuse the first wrapper around mSwipeRefresh instead of
        // wrapping it again.
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(mSwipeRefresh);
            loadingDialog.retryRunnable = () -> {
            };
        }
    }

    @Override
    public void initView(View view) {
        mSwipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // The view is set before loadHgcBills so the reply has a target. 2 is the argument for this
        // paid list; the unpaid list passes 1.
        presenter = new OrderPresenter();
        ((OrderPresenter) presenter).view = this;
        ((OrderPresenter) presenter).loadHgcBills(2);
        //初始化适配器 
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Paid rows use their own adapter and item layout, with no child click ids or click
        // listeners registered.
        adapter = new BillHgcPaidOrderAdapter(R.layout.item_new_order_load);
        orderList.setAdapter(adapter);
        //开启加载更多
        adapter.getLoadMoreModule();
        // This class sets no load-more listener; the footer state comes only from loadMoreEnd and
        // loadMoreComplete in showBillHgcOrderList.
        adapter.getLoadMoreModule().setEnableLoadMore(true);

        mSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    //异常处理
    @Override
    public void onError(Throwable t) {
        // The first three branches exclude each other, and only ConnectException also shows the
        // error state; parse and timeout errors only toast.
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
        // Every error, handled or not, is logged with its message before the spinner is stopped.
        UMCrash.generateCustomLog(t.getMessage(), "自定义异常:BillHgcPaidOrderFragmen");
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

    @Override
    public void showBillHgcOrderResult(BaseObjectBean baseObjectBean) {

    }

}
