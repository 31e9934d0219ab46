/*
 * Shows one paged, pull-to-refresh list of accident records and opens a detail screen for a tapped
 * record. initView creates a VehicleListPresenter, points it back at this fragment and sets up the
 * RecyclerView, adapter and load-more. onRefresh, onLazyLoad and the load-more listener all call
 * loadVehicles with 0 as the first argument and a page size of 10. Replies come back through
 * showAccidents, which replaces or appends rows depending on pageIndex, or through onError, which
 * reports the failure and rolls back pageIndex for a failed later page. pageIndex is the state
 * these callbacks share, so it must hold the requested page when the reply arrives.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.AccidentListAdapter;
import com.velvador.qlccar.bean.AccidentList;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.ui.truckManger.AccidentDetailActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.car.presenter.VehicleListPresenter;
import app.mvp.view.record.AccidentListView;
import com.blankj.utilcode.util.ToastUtils;
import app.statelayout.PageStateManager;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 事故信息
 */
public class AccidentAllFragment extends BasePresenterFragment<VehicleListPresenter> implements AccidentListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    /**
     * Filled by AccidentAllFragment_ViewBinding from R.id.repair_list, and null again after
     * unbind.
     */
    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    @BindView(R.id.repair_swipeLayout)
    public SwipeRefreshLayout repairSwipeLayout;
    // 列表adapter
    public AccidentListAdapter adapter;
    /**
     * Page last requested, counted from 1. showAccidents treats 1 as a refresh that replaces the
     * list, and any other value as a page to append. It starts at 1 for the first load.
     */
    public int pageIndex = 1;

    /**
     * AccidentDisposeFragment returns the same layout, so both fragments rely on the repair_list
     * and repair_swipeLayout ids found in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.as_repair_item;
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // The adapter is not cleared here. The old rows stay until the page-1 reply replaces them,
        // and they stay for good if that reply fails or is empty.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadVehicles(0, pageIndex, 10);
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
     * 事故信息
     * @param response
     */
    @Override
    public void showAccidents(BaseArrayBean<AccidentList> response) {
        // The spinner is stopped for every reply, including unsuccessful ones.
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // Only a reply with status 200 and isSuccess true changes the list or the load-more state.
        // Any other reply is dropped without a message.
        if (response.getStatus() == 200 && response.isSuccess()) {
            boolean isRefresh = pageIndex == 1;
            // A null result counts as an empty page.
            int size = response.getResult() == null ? 0 : response.getResult().size();
            // The empty state is shown only for an empty first page, and an empty later page still
            // reaches the load-more step. Example: page 1 with 10 rows replaces the list and
            // allows more; page 2 with 3 rows appends them and ends paging; page 1 with 0 rows
            // shows the empty state.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(response.getResult());
                }else if (size > 0){
                    adapter.addData(response.getResult());
                }
            // This 10 must match the page size passed to loadVehicles. A shorter page is taken as
            // the last one, so a full last page costs one more request that returns 0 rows.
            if (size < 10) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }

        } else {

            showEmptyState();
        }
    }
    }

    @Override
    public void initLoadingDialog() {
        // Built only once, and later calls keep the existing wrapper. It wraps repairSwipeLayout,
        // so it must run after the view binding has set that field.
        if (null == loadingDialog) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(repairSwipeLayout);

            pageState.retryRunnable = () -> checkNotNull(this);

            loadingDialog = pageState;
        }
    }

    @Override
    public void initView(View rootView) {
        repairSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // 创建Present
        presenter = new VehicleListPresenter();
        // The presenter reports back through view, so view must be set before the first
        // loadVehicles call below.
        presenter.view = this;
        if (presenter != null) {
            // Requests page 1 at once, and onLazyLoad asks for page 1 again later.
            presenter.loadVehicles(0, 1, 10);
        }

        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置适配器
        adapter = new AccidentListAdapter(R.layout.as_repair_list_adapter);
        repairList.setAdapter(adapter);

        adapter.getLoadMoreModule();
        // Load-more is the only path that moves pageIndex past 1.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is advanced before the request, so the response is appended. A failed
                // request is counted back in onError.
                final int page = ++pageIndex;
                if (presenter != null) {
                    presenter.loadVehicles(0, page, 10);
                }
            }
        });
        adapter.addChildClickViewIds(R.id.tv_orderPush);
        // The swipe gesture calls onRefresh and a row tap calls onItemClick, both of them
        // implemented by this fragment.
        repairSwipeLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 获取数据
     */

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Runs on the main thread half a second after onLazyLoad. Because pageIndex is reset
        // inside the runnable, a load-more started in those 500 ms is overridden and the reply
        // replaces the list.
        repairSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                if (presenter != null) {

                    presenter.loadVehicles(0,pageIndex, 10);
                }

            }
        },500);

    }

    @Override
    public void onError(Throwable e) {
        // A网络错误
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.toast_network_error);
            // Only a connection failure switches the page to its error state; the other branches
            // just show a toast.
            showErrorState();
            // B解析错误
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.toast_json_error);
            // 协议出错
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.toast_protocol_error);
        }

        //登录过期
        if (e instanceof HttpException) {
            // Checked apart from the chain above. Only codes 403 and 500 are handled; any other
            // HTTP code shows nothing here.
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (500 == ((HttpException) e).code()) {
                ToastUtils.showShort(R.string.http_error_500);
            }
        }
        // Every error is logged, whatever its type.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:AccidentAllFragment");
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // A failed later page is counted back so the next load-more asks for the same page again.
        if (pageIndex > 1 && adapter != null) {
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }


    /*
    点击事件
     */

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The parameter adapter shadows the field. It is the adapter that raised the click, and
        // its item at position is cast to AccidentList.
        AccidentList accidentList= (AccidentList) adapter.getData().get(position);
        Intent intent = new Intent();
        // Statuses 1 to 4 all open AccidentDetailActivity with the same two extras. Any other
        // status, e.g. 0 or 5, does nothing.
        if (accidentList.getStatus() == 1){
            intent.putExtra("status",accidentList.getStatus());
            intent.putExtra("accidentNo",accidentList.getAccidentNo());
            intent.setClass(getActivity(), AccidentDetailActivity.class);
            startActivity(intent);
            }else if (accidentList.getStatus()==2){
            intent.putExtra("status",accidentList.getStatus());
            intent.putExtra("accidentNo",accidentList.getAccidentNo());
            intent.setClass(getActivity(), AccidentDetailActivity.class);
            startActivity(intent);
            }else if (accidentList.getStatus()==3){
            intent.putExtra("status",accidentList.getStatus());
            intent.putExtra("accidentNo",accidentList.getAccidentNo());
            intent.setClass(getActivity(), AccidentDetailActivity.class);
            startActivity(intent);
            }else if (accidentList.getStatus() == 4){
            intent.putExtra("status",accidentList.getStatus());
            intent.putExtra("accidentNo",accidentList.getAccidentNo());
            intent.setClass(getActivity(), AccidentDetailActivity.class);
            startActivity(intent);

        }
    }

    /**
     * Throws NullPointerException through "throw null" when given null; otherwise it returns
     * without effect.
     */
    public static void checkNotNull(AccidentAllFragment accidentAllFragment) {
        if (accidentAllFragment == null) {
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
