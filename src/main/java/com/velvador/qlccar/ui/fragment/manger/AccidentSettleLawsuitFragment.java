/*
 * Shows a paged, pull-to-refresh list of accident records loaded through VehicleListPresenter,
 * passing 4 as the first argument of every loadVehicles call and asking for 10 items a page.
 * initView builds the presenter, the adapter and its listeners, then requests page 1; onLazyLoad
 * requests page 1 again. Refresh, load-more and onError all change the shared pageIndex field, and
 * showAccidents reads it to decide whether a result replaces the list or extends it. Tapping a row
 * opens AccidentDetailActivity.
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
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.AccidentListAdapter;
import com.velvador.qlccar.bean.AccidentList;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.ui.truckManger.AccidentDetailActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.car.presenter.VehicleListPresenter;
import app.mvp.view.record.AccidentListView;
import app.statelayout.PageStateManager;
import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

public class AccidentSettleLawsuitFragment extends BasePresenterFragment<VehicleListPresenter> implements
        AccidentListView,
        SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener {

    @BindView(R.id.repair_list)
    public RecyclerView repairList;
    @BindView(R.id.repair_swipe_layout)
    public SwipeRefreshLayout repairSwipeLayout;

    public AccidentListAdapter listAdapter;

    /**
     * The 1-based page of the latest request. It must be set before the request starts, because
     * the response handlers read it to know which page they are answering.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_each_status;
    }

    @Override
    public void onRefresh() {
        // With the page back at 1, the answer replaces the adapter's data instead of being
        // appended to it.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadVehicles(4, pageIndex, 10);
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
    public void showAccidents(BaseArrayBean<AccidentList> data) {
        if(repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // Only a response with status 200 and the success flag is applied. Any other response
        // leaves the list as it is.
        if (data.getStatus() == 200 && data.isSuccess()) {
            boolean isRefresh = pageIndex == 1;
            List<AccidentList> lisAll = data.getResult();
            int size = lisAll == null ? 0 : lisAll.size();
            // Example: page 1 with no items shows the empty state and leaves the adapter's data as
            // it was. Page 3 with no items adds nothing but still ends load-more, since 0 is below
            // 10.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    listAdapter.setNewInstance(lisAll);
                } else {
                    if (size > 0) {
                        listAdapter.addData(lisAll);
                    }
                }
                // A page shorter than the 10 requested is taken as the last one: 4 items are
                // appended and load-more stops. Exactly 10 items keep load-more on, so the next
                // request is still made.
                if (size < 10) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                showEmptyState();
            }
        }
    }

    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // Only the first call wraps the swipe layout; later calls find loadingDialog already
            // set and keep that wrapper.
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(repairSwipeLayout);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // Retry does nothing on this page.
                }
            };
            loadingDialog = pageState;

        }
    }

    @Override
    public void initView(View view) {
        repairSwipeLayout.setColorSchemeResources(R.color.colorAccent);
        presenter = new VehicleListPresenter();
        presenter.view = this;
        if (presenter != null) {
            // This request starts before listAdapter is assigned below, and showAccidents uses
            // listAdapter without a null check, so its answer must arrive after initView has
            // returned.
            presenter.loadVehicles(4, 1, 10);
        }
        repairList.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new AccidentListAdapter(R.layout.item_accident);
        repairList.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule();
        listAdapter.getLoadMoreModule().setEnableLoadMore(true);
        //设置加载更多的监听
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raising the page first makes showAccidents append the answer; onError lowers it
                // again if the request fails.
                pageIndex += 1;
                if (presenter != null) {
                    presenter.loadVehicles(4, pageIndex, 10);
                }
            }
        });
        listAdapter.addChildClickViewIds(R.id.btn_details);
        repairSwipeLayout.setOnRefreshListener(this);
        listAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Because it is posted on the swipe layout, the reload runs on the main thread 500 ms
        // after the base hook. It resets pageIndex so the answer replaces the list.
        repairSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                if (presenter != null) {
                    presenter.loadVehicles(4, 1, 10);
                }
            }
        }, 500);

    }

    @Override
    public void onError(Throwable e) {
        // Only a ConnectException switches the page to the error state. Parse, unknown-host and
        // timeout errors just show a toast and keep the current view.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.hint_error_connection);
            showErrorState();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.hint_error_parse);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.service_error);
        }

        // An HttpException matches none of the types above, so only this block reacts to it: 403
        // goes to handleTokenExpired, 500 shows a toast, and other codes show nothing. Every error
        // is still logged below.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.please_try_later);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:AccidentSettleLawsuitFr");
        if (repairSwipeLayout != null) {
            repairSwipeLayout.setRefreshing(false);
        }
        // A failed later page is counted back so the next load-more asks for the same page again.
        if (pageIndex > 1 && listAdapter != null) {
            // Example: load-more raised pageIndex to 3 and then failed, so it drops to 2 and the
            // next load-more asks for page 3 again. A failed page 1 stays at 1.
            pageIndex--;
            listAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        AccidentList accidentList = (AccidentList) baseQuickAdapter.getData().get(i);
        final Intent intent = new Intent();
        // Statuses 1 to 4 all open the detail screen with the same status and accidentNo extras.
        // Tapping a row with any other status does nothing.
        if (accidentList.getStatus() == 1) {
            intent.putExtra("status", accidentList.getStatus());
            intent.putExtra("accidentNo", accidentList.getAccidentNo());
            intent.setClass(getActivity(), AccidentDetailActivity.class);
            startActivity(intent);
        } else if (accidentList.getStatus() == 2) {
            intent.putExtra("status", accidentList.getStatus());
            intent.putExtra("accidentNo", accidentList.getAccidentNo());
            intent.setClass(getActivity(), AccidentDetailActivity.class);
            startActivity(intent);
        } else if (accidentList.getStatus() == 3) {
            intent.putExtra("status", accidentList.getStatus());
            intent.putExtra("accidentNo", accidentList.getAccidentNo());
            intent.setClass(getActivity(), AccidentDetailActivity.class);
            startActivity(intent);
        } else if (accidentList.getStatus() == 4) {
            intent.putExtra("status", accidentList.getStatus());
            intent.putExtra("accidentNo", accidentList.getAccidentNo());
            intent.setClass(getActivity(), AccidentDetailActivity.class);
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
}
