/*
 * Lists an enterprise's staff, lets the user select entries one by one or all at once, and deletes
 * the selected ones by sending their ids as a JSON array. initView reads enterpriseId, creates the
 * presenter and starts a search; the presenter then reports back through showStaffList, onError
 * and showStaffUpdate. A successful update response or an UpdateEvent triggers the same search
 * again. Selection state is split between each StaffList item's select flag and the selectedCount
 * and allSelected fields, and the item-click, select-all and reload paths all keep these in step.
 */
package com.velvador.qlccar.ui.fragment.mine;

import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.StaffMangerAuditListAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.bean.mine.StaffList;
import com.umeng.umcrash.UMCrash;

import app.mine.view.StaffListView;
import app.account.presenter.CarSearchExceptionHandler;
import app.account.presenter.CarSearchPresenter;
import app.account.presenter.CarSearchValueHandler;
import base.ui.BasePresenterFragment;
import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import app.statelayout.PageStateManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;

public class StaffMangerPassFragment extends BasePresenterFragment<CarSearchPresenter> implements StaffListView, OnItemClickListener {
    @BindView(R.id.staffList)
    public RecyclerView staffList;
    @BindView(R.id.staffCheckStatus)
    public TextView staffCheckStatus;
    /**
     * showStaffList gives the adapter the same list both as its data and as its staffList field.
     */
    public StaffMangerAuditListAdapter adapter;
    /**
     * Cleared and refilled from the items' select flags on each delete click.
     */
    public List<Integer> selectedIds;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    public int enterpriseId;
    /**
     * Should equal the number of items whose select flag is true; onItemClick compares it with the
     * list size to decide whether everything is selected.
     */
    public int selectedCount = 0;//已选择的人数
    public boolean allSelected = false;//是否全选
    @BindView(R.id.checkbox_image)
    public ImageView checkboxImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stuff_manger_pass;
    }

    @Override
    public void initView(View view) {
        selectedIds = new ArrayList<>();
        // The view is attached by direct assignment before the first search, so the presenter's
        // callbacks reach this fragment.
        presenter = new CarSearchPresenter();
        presenter.view = this;
        Bundle bundle = getArguments();
        if (null != bundle) {
            enterpriseId = bundle.getInt("enterpriseId");
        }
        if (presenter != null) {
            // The same arguments, "1" and enterpriseId, are used for every reload in this class.
            presenter.search("1", enterpriseId);
        }
        staffList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StaffMangerAuditListAdapter(R.layout.item_staff_manger_pass);
        staffList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            // Created only once; the PageState that wraps staffList becomes loadingDialog.
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(staffList);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // Retry only checks that this fragment is non-null and starts no new search.
                    checkFragmentNotNull(StaffMangerPassFragment.this);
                }
            };
            loadingDialog = pageState;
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
    public void showStaffList(BaseArrayBean<StaffList> listBaseArrayBean) {
        // Both the 200 status and the success flag are required; any other response leaves the
        // screen unchanged.
        if (listBaseArrayBean.getStatus() == 200 && listBaseArrayBean.isSuccess()) {
            List<StaffList> staffLists = listBaseArrayBean.getResult();
            if (null != staffLists && staffLists.size() > 0) {
                adapter.setNewInstance(staffLists);
                adapter.staffList = staffLists;
                adapter.notifyDataSetChanged();
            } else {
                // A null or empty result shows the empty state and does not clear the items
                // already in the adapter.
                showEmptyState();
            }
        }
    }

    /**
     * This screen does not react to these two presenter callbacks.
     */
    @Override
    public void showStaffResult(BaseObjectBean baseObjectBean) {

    }

    @Override
    public void showStaffDelete(BaseObjectBean baseObjectBean) {

    }

    @Override
    public void onError(Throwable t) {
        // Only a ConnectException switches to the error state; parse, unknown-host and timeout
        // errors only show a toast.
        if (t instanceof ConnectException) {
            ToastUtils.showShort(R.string.network_error);
            showErrorState();
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_error);
        } else if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.unknow_server);
        }
        // This is checked separately from the chain above: 403 goes to token-expiry handling, 500
        // shows a toast, and other codes only get logged.
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.error_5);
            }
        }
        // Every error, whatever its type, is logged with a tag naming this fragment.
        UMCrash.generateCustomLog(t.getMessage(), "自定义异常:StaffMangerPassFragment");
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Position i indexes the adapter's data list, whose items are StaffList objects.
        List<StaffList> lists = (List<StaffList>) baseQuickAdapter.getData();
        StaffList staffList = lists.get(i);
        if (!staffList.isSelect()) {
            // Example: with 3 items, selecting each one in turn raises the count to 3, which
            // equals the size, so the label switches to 取消全选.
            selectedCount++;
            staffList.setSelect(true);
            if (selectedCount == lists.size()) {
                allSelected = true;
                staffCheckStatus.setText("取消全选");
                checkboxImage.setImageResource(R.mipmap.cckk);
            }
        } else {
            // Any deselection clears allSelected and resets the label to 全选, even if other items
            // are still selected.
            staffList.setSelect(false);
            selectedCount--;
            allSelected = false;
            staffCheckStatus.setText("全选");
            checkboxImage.setImageResource(R.mipmap.ccss);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, but unregistering happens only in onDestroy,
        // so the check prevents EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Throws on null and otherwise does nothing.
     */
    public static void checkFragmentNotNull(StaffMangerPassFragment staffMangerFragment) {
        if (staffMangerFragment == null) {
            throw new NullPointerException();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMaintainList(UpdateEvent updateEvent) {
        if (updateEvent != null && updateEvent.isUpdate()) {
            if (presenter != null) {
                presenter.search("1", enterpriseId);
            }
        }
    }

    @OnClick({R.id.delete, R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // The counter only gates the request; the ids themselves are rebuilt from the
                // items' select flags.
                if (selectedCount == 0) {
                    ToastUtils.showShort("请选择员工");
                } else {
                    if(null!=selectedIds){
                       selectedIds.clear();
                    }
                    for (StaffList staffList:adapter.getStaffList()) {
                        if(staffList.isSelect()){
                            selectedIds.add(staffList.getId());
                        }
                    }
                    // Example: selected ids 4 and 9 produce the body [4,9], sent as UTF-8 JSON.
                    String staffArry = new Gson().toJson(selectedIds);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), staffArry);
                    if(presenter!=null){
                       // send the selected staff ids to the server for deletion
                       if (presenter.isViewAttached()) {
                           if (presenter.view != null) {
                               presenter.view.hideLoading();
                           }
                           // The presenter's model must be set, otherwise this throws before any
                           // request is made.
                           if (presenter.model == null) {
                               throw new NullPointerException();
                           }
                           // The stream is bound to the view's lifecycle through bindUntilDestroy,
                           // and both the result handler and the error handler receive the
                           // presenter.
                           ApiClient.getInstance().getApi().deleteEnterprise(body).compose(new RxSchedulerTransformer<>())
                                   .as(presenter.view.bindUntilDestroy())
                                   .subscribe(new CarSearchValueHandler(presenter), new CarSearchExceptionHandler(presenter));
                       }
                    }
                }
                break;
            case R.id.checkbox:
                // With no adapter yet, a checkbox click does nothing.
                if(null==adapter){
                    return;
                }
                if (adapter.getStaffList().size() > 0) {
                    // 设置item选中状态
                    if (!allSelected) {
                        // Select all: flags every item and sets the count to the list size, for
                        // example 5 items give selectedCount 5.
                        int count = adapter.getStaffList().size();
                        for (int i = 0; i < count; i++) {
                            adapter.getStaffList().get(i).setSelect(true);
                        }
                        selectedCount = adapter.getStaffList().size();
                        staffCheckStatus.setText("取消全选");
                        allSelected = true;
                        checkboxImage.setImageResource(R.mipmap.cckk);
                    } else {
                        // Deselect all: clears every flag and resets the count to 0.
                        int count = adapter.getStaffList().size();
                        for (int i = 0; i < count; i++) {
                            adapter.getStaffList().get(i).setSelect(false);
                        }
                        selectedCount = 0;
                        staffCheckStatus.setText("全选");
                        allSelected = false;
                        checkboxImage.setImageResource(R.mipmap.ccss);
                    }
                    // 更新UI
                    adapter.notifyDataSetChanged();
                } else {
                    // With an empty list the selection state is left unchanged.
                    ToastUtils.showShort("列表为空！");
                }
        }
    }

    @Override
    public void showStaffUpdate(BaseObjectBean baseObjectBean) {
        // Only status 200 is handled; other statuses produce no toast and no reload.
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                ToastUtils.showShort("已删除！");
                if (presenter != null) {
                    presenter.search("1", enterpriseId);
                }
                // The count is reset so the next delete click requires a fresh selection.
                selectedCount=0;
            } else {
                ToastUtils.showShort("操作失败！");
            }
        }
    }

}
