/*
 * Lists repair factories for one city in a pull-to-refresh, load-more list, fetched ten per page
 * through PagedPresenter with this activity as its view. initView sets a default city and requests
 * page 1. Pull-to-refresh and a city chosen in ChooseCityByRepairFactoryListActivity both reset
 * page to 1, while load-more increments it before requesting. All requests share the page field,
 * and showRepairFactoryList reads it to decide between replacing and appending adapter data.
 * Tapping an item's phone view places a call once CALL_PHONE is granted, or asks for the
 * permission first.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.JsonParseException;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.RepairFactoryListAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.RepairFactoryList;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import app.repair.view.RepairFactoryListView;
import app.car.presenter2.PagedPresenter;
import app.truck.ui.RepairFactoryCallPermissionListener;

import java.net.ConnectException;

import org.json.JSONException;

import app.statelayout.PageStateManager;

public class RepairFactoryListActivity extends BaseMvpActivity<PagedPresenter> implements RepairFactoryListView, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener {
    @BindView(2131296560)
    public TextView cityName;
    @BindView(2131296704)
    public RecyclerView factoryList;
    @BindView(2131296706)
    public SwipeRefreshLayout factorySwipeLayout;

    /**
     * City whose factories are requested; set in initView and replaced by the city picker's
     * result.
     */
    public int cityId;
    public RepairFactoryListAdapter adapter;
    /**
     * One-based page of the latest request. It is reset to 1 on refresh or city change and
     * incremented by load-more, so a result arriving while it is 1 rebuilds the list.
     */
    public int page;

    /**
     * Retry callback of the page state layout; it only checks the activity reference.
     */
    public static void onStateRetry(RepairFactoryListActivity activity) {
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (presenter != null) {
            presenter.loadPage(cityId, page, 10);
        }
    }

    @Override
    public void initDialog() {
        if (dialog == null) {
            // The state layout wraps the swipe layout and is created only once, because dialog is
            // checked for null first.
            dialog = PageStateManager.getInstance().wrapView(factorySwipeLayout);
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    onStateRetry(RepairFactoryListActivity.this);
                }
            };
        }
    }

    @Override
    public void showLoading() {
        showSuccessDialog();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    @Override
    public void showRepairFactoryList(BaseArrayBean<RepairFactoryList> repairFactoryBaseArrayBean) {
        // Responses without status 200 and a success flag leave the list and the refresh spinner
        // untouched.
        if (repairFactoryBaseArrayBean.getStatus() == 200 && repairFactoryBaseArrayBean.isSuccess()) {
            if (factorySwipeLayout != null) {
                factorySwipeLayout.setRefreshing(false);
            }

            boolean isRefresh = page == 1;
            // A null result counts as zero rows.
            int size = repairFactoryBaseArrayBean.getResult() == null ? 0 : repairFactoryBaseArrayBean.getResult().size();
            // Example: page 1 with 10 rows replaces the data and keeps load-more open. Page 3 with
            // 4 rows appends them and ends load-more because 4 < 10. Page 1 with 0 rows keeps the
            // adapter as it is and shows the notice state.
            if (size > 0 || !isRefresh) {
                if (isRefresh) {
                    adapter.setNewInstance(repairFactoryBaseArrayBean.getResult());
                } else {
                    if (size > 0) {
                        adapter.addData(repairFactoryBaseArrayBean.getResult());
                    }
                }
                // Ten is the page size passed to loadPage, so a shorter page means the last page
                // was reached.
                if (size < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                showNoticeDialog();
            }
        }


    }

    @Override
    public void initView() {
        factorySwipeLayout.setColorSchemeResources(2131099709);
        (presenter = new PagedPresenter()).view = this;

        // Default city id and city label used before the user picks one; the first request is sent
        // with them straight away.
        cityId = 350200;
        cityName.setText("厦门市");
        page = 1;
        if (presenter != null) {
            presenter.loadPage(cityId, 1, 10);
        }

        factoryList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RepairFactoryListAdapter(2131493128);

        factoryList.setAdapter(adapter);

        adapter.getLoadMoreModule();
        // Load-more increments page before requesting, so the response is treated as an append
        // because page is no longer 1.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                if (presenter != null) {
                    presenter.loadPage(cityId, page, 10);
                }
            }
        });


        // Only the phone view is registered for child clicks, so onItemChildClick always handles a
        // phone tap.
        adapter.addChildClickViewIds(R.id.phone);
        adapter.setOnItemChildClickListener(this);

        factorySwipeLayout.setOnRefreshListener(this);


    }


    @OnClick({R.id.back, R.id.city_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.city_view:
                Intent intent = new Intent();
                // Request code 1 is matched in onActivityResult together with result code 2.
                intent.setClass(App.getInstance(), ChooseCityByRepairFactoryListActivity.class);
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return 2131492964;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick returned with result code 2 changes the city. data is read without a null
        // check, so the picker must send the cityName and cityId extras.
        if (requestCode == 1 && resultCode == 2) {
            String city = data.getExtras().getString("cityName");
            int cityCode = data.getExtras().getInt("cityId");
            cityName.setText(city);
            cityId = cityCode;
            // Page goes back to 1 so the response replaces the old city's rows instead of being
            // appended to them.
            page = 1;
            if (presenter != null) {
                presenter.loadPage(cityId, 1, 10);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Connection and parse failures get a toast, and a connection failure also shows the error
        // state. Any other error only stops the spinner and is logged.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(2131820655);
        }
        // Stops the pull-to-refresh spinner for every error type.
        if (factorySwipeLayout != null) {
            factorySwipeLayout.setRefreshing(false);
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:RepairFactoryListActivi");
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, which holds RepairFactoryList items.
        RepairFactoryList repairFactoryList = (RepairFactoryList) adapter.getData().get(position);
        // With the permission already granted the call starts at once; an empty phone number only
        // shows a toast.
        if (XXPermissions.isHasPermission(RepairFactoryListActivity.this, Permission.CALL_PHONE)) {
            if (!StringUtils.isEmpty(repairFactoryList.getContactsPhone())) {
                StringUtils.callPhone(repairFactoryList.getContactsPhone());
            } else {
                ToastUtils.showShort("电话号码为空！");
            }
        } else {
            // Without the permission it is requested, and the listener receives the tapped item so
            // it can act on it later.
            XXPermissions.with(RepairFactoryListActivity.this)
                    .permission(Permission.CALL_PHONE)
                    .request(new RepairFactoryCallPermissionListener(RepairFactoryListActivity.this, repairFactoryList));
        }
    }
}
