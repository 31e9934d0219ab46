/*
 * Lists the staff of one enterprise that are waiting for review and lets the user approve or
 * reject a selection of them. initView reads enterpriseId from the arguments and asks
 * CarSearchPresenter for the list with "0" and that id, and showStaffList then puts the rows into
 * the adapter. Row taps and the select-all checkbox keep each row's select flag, selectedCount and
 * allSelected in step. The approve and reject buttons send the selected ids as a JSON array
 * through the presenter's view. The result callbacks show a toast, reload the list and reset
 * selectedCount, and showStaffDelete and showStaffResult also post an UpdateEvent on EventBus.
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
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.StaffMangerAuditListAdapter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.bean.mine.StaffList;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import base.ui.BasePresenterFragment;
import app.mine.view.StaffListView;
import app.account.presenter.CarSearchPresenter;
import app.account.presenter.CarSearchObjectHandler;
import app.account.presenter.CarSearchErrorHandler;
import app.account.presenter.CarSearchResultHandler;
import app.account.presenter.CarSearchFailureHandler;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.network.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import base.ui.LifecycleProvider;
import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;

public class StaffMangerAuditFragment extends BasePresenterFragment<CarSearchPresenter> implements StaffListView, OnItemClickListener {
    @BindView(2131297437)
    public RecyclerView staffList;
    /**
     * Created in initView; showStaffList fills both its data and its staffList field with the same
     * list, which the row taps and the checkbox, approve and reject branches all read.
     */
    public StaffMangerAuditListAdapter adapter;
    @BindView(R.id.checkbox_image)
    public ImageView checkboxImage;
    @BindView(R.id.staffCheckStatus)
    public TextView staffCheckStatus;
    @BindView(2131296348)
    public TextView adopt;
    @BindView(2131297243)
    public TextView reject;
    /**
     * Number of rows whose select flag is set, kept by onItemClick and the select-all branch.
     * Approve and reject send nothing while it is 0, and each successful result callback sets it
     * back to 0.
     */
    public int selectedCount = 0;
    /**
     * Reusable buffer for the ids sent with approve or reject; it is cleared and refilled from the
     * row flags on every press.
     */
    public List<Integer> selectedIds;

    public int getLayoutId() {
        return 2131493074;
    }

    /**
     * Set in initView; with no arguments it stays 0, and Bundle.getInt also gives 0 when the key
     * is missing, so 0 is then sent with every search.
     */
    public int enterpriseId;

    public void initView(View v) {
        selectedIds = new ArrayList<>();
        presenter = new CarSearchPresenter();
        presenter.view = this;
        Bundle arguments = getArguments();
        if (arguments != null) {
            enterpriseId = arguments.getInt("enterpriseId");
        }
        if (presenter != null) {
            // Each reload after a successful action repeats this same call with the same "0" and
            // enterpriseId.
            presenter.search("0", enterpriseId);
        }


        staffList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StaffMangerAuditListAdapter(2131493138);
        staffList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }



    /**
     * Toggles the tapped row. Selecting raises selectedCount and, once it equals the row count,
     * switches the header to its deselect state. For example, with 3 rows, tapping each once takes
     * the count through 1, 2 and 3, and the third tap sets allSelected. Deselecting any row lowers
     * the count and always clears allSelected.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getData is the list showStaffList passed to setNewInstance, the same object it stored in
        // adapter.staffList, so flags set here are seen by the approve and reject loops.
        List<StaffList> selectedData = (List<StaffList>) adapter.getData();
        StaffList staffListData = selectedData.get(position);
        StaffList select = staffListData;
        if (!select.isSelect()) {
            selectedCount++;
            select.setSelect(true);
            if (selectedCount == selectedData.size()) {
                allSelected = true;
                staffCheckStatus.setText("取消全选");
                checkboxImage.setImageResource(2131623954);
            }
        } else {
            select.setSelect(false);
            selectedCount--;
            allSelected = false;
            staffCheckStatus.setText("全选");
            checkboxImage.setImageResource(2131623958);
        }
        // Redraws all rows, not only the tapped one.
        this.adapter.notifyDataSetChanged();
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
     * Only status 200 with isSuccess true is used. A non-empty list replaces the rows, but
     * selectedCount and allSelected are not touched here.
     */
    @Override
    public void showStaffList(BaseArrayBean<StaffList> baseArrayBean) {
        if (baseArrayBean.getStatus() == 200) {
            if (baseArrayBean.isSuccess()) {
                List<StaffList> list = baseArrayBean.getResult();
                if (list != null) {
                    if (list.size() > 0) {
                        adapter.setNewInstance(list);
                        // The checkbox, approve and reject branches read rows through this field,
                        // so it must point to the same list as the adapter's data.
                        adapter.staffList = list;
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty or null list shows the empty state and leaves the old rows and
                        // selectedCount in place.
                        showEmptyState();
                    }
                } else {
                    showEmptyState();
                }
            }
        }
    }

    public static void onRetry(StaffMangerAuditFragment fragment) {
        // Retrying needs no extra work on this page.
    }

    @Override
    public void initLoadingDialog() {
        // Wraps staffList in a page-state layout only on the first call; its retry action calls
        // the static onRetry with this fragment.
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(staffList);
            loadingDialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    onRetry(StaffMangerAuditFragment.this);
                }
            };
        }
    }

    /**
     * A refused connection gives a toast and the error state; parse errors, an unknown host and
     * timeouts give a toast only; HTTP 403 goes to handleTokenExpired and HTTP 500 to a toast;
     * other cases give no feedback.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showErrorState();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {//timeout和无网络
            ToastUtils.showShort(2131820654);
        } else if (e instanceof HttpException) {//token过期
            if ((((HttpException) e).code() == 403)) {
                handleTokenExpired();
            } else if (((HttpException) e).code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        // Logged for every failure, whichever branch ran.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:StaffMangerAuditFragmen");

    }

    /**
     * True while the header shows its deselect label; the checkbox branch reads it to decide
     * whether to select or clear every row.
     */
    public boolean allSelected = false;

    /**
     * One handler for three views, the select-all checkbox, the approve button and the reject
     * button, told apart by view id.
     */
    @OnClick({R.id.checkbox, 2131296348, 2131297243})
    public void onViewClicked(View view) {
        Gson gsonHelper;
        switch (view.getId()) {
            case R.id.checkbox:
                if (adapter == null) {
                    return;
                }
                // With no rows only a toast appears, and the flags and counters stay as they were.
                if (adapter.getStaffList().size() > 0) {
                    if (!allSelected) {
                        for (int i = 0, n = adapter.getStaffList().size(); i < n; i++) {
                            adapter.getStaffList().get(i).setSelect(true);
                        }
                        // Setting the count to the full size keeps it matched to the flags, so
                        // deselecting one row afterwards brings it to size minus 1.
                        selectedCount = adapter.getStaffList().size();
                        staffCheckStatus.setText("取消全选");
                        allSelected = true;
                        checkboxImage.setImageResource(2131623954);
                    } else {
                        for (int i = 0, n = adapter.getStaffList().size(); i < n; i++) {
                            adapter.getStaffList().get(i).setSelect(false);
                        }
                        selectedCount = 0;
                        staffCheckStatus.setText("全选");
                        allSelected = false;
                        checkboxImage.setImageResource(2131623958);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("列表为空！");
                }
                break;
            case 2131296348:
                // With nothing selected only a toast appears, though the button styling after this
                // block is still applied.
                if (selectedCount == 0) {
                    ToastUtils.showShort("请选择员工");
                } else {
                    if (selectedIds != null) {
                        selectedIds.clear();
                    }
                    // Ids come from the row flags, not from selectedCount; with the rows of ids 3
                    // and 7 selected, json becomes [3,7].
                    for (StaffList staffList : adapter.getStaffList()) {
                        if (staffList.isSelect()) {
                            selectedIds.add(staffList.getId());
                        }
                    }
                    gsonHelper = new Gson();
                    String json = gsonHelper.toJson(selectedIds);
                    // The body is sent with the JSON media type and UTF-8 charset.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    if (presenter != null) {
                        CarSearchPresenter carSearchPresenter = (CarSearchPresenter) presenter;
                        // The approve request is sent only while the view is attached. hideLoading
                        // runs first.
                        if (carSearchPresenter.isViewAttached()) {
                            LifecycleProvider presenterView = carSearchPresenter.view;
                            if (presenterView != null) {
                                ((StaffListView) presenterView).hideLoading();
                            }
                            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().adoptEnterprise(requestBody).compose(new RxSchedulerTransformer<>())
                                    .as(((StaffListView) carSearchPresenter.view).bindUntilDestroy()))
                                    .subscribe(new CarSearchObjectHandler(carSearchPresenter), new CarSearchErrorHandler(carSearchPresenter));
                        }
                    }
                }
                // Runs whether or not a request was sent: approve takes one background and white
                // text, and reject takes another background and the other colour resource.
                adopt.setBackgroundResource(2131231263);
                adopt.setTextColor(getResources().getColor(R.color.white));
                reject.setBackgroundResource(2131231266);
                reject.setTextColor(getResources().getColor(2131099709));
                break;
            case 2131297243:
                // Reject applies the mirror styling before the selection check, so the colours
                // change even when nothing is sent.
                reject.setBackgroundResource(2131231264);
                reject.setTextColor(getResources().getColor(R.color.white));
                adopt.setBackgroundResource(2131231267);
                adopt.setTextColor(getResources().getColor(2131099709));
                if (selectedCount == 0) {
                    ToastUtils.showShort("请选择员工");
                } else {
                    if (selectedIds != null) {
                        selectedIds.clear();
                    }
                    for (StaffList staffList : adapter.getStaffList()) {
                        if (staffList.isSelect()) {
                            selectedIds.add(staffList.getId());
                        }
                    }
                    gsonHelper = new Gson();
                    String json = gsonHelper.toJson(selectedIds);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                    if (presenter != null) {
                        CarSearchPresenter carSearchPresenter = (CarSearchPresenter) presenter;
                        // Same flow as approve, but rejectEnterprise is called and the outcome
                        // goes to CarSearchResultHandler or CarSearchFailureHandler instead.
                        if (carSearchPresenter.isViewAttached()) {
                            LifecycleProvider presenterView = carSearchPresenter.view;
                            if (presenterView != null) {
                                ((StaffListView) presenterView).hideLoading();
                            }
                            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().rejectEnterprise(requestBody).compose(new RxSchedulerTransformer<>())
                                    .as(((StaffListView) carSearchPresenter.view).bindUntilDestroy()))
                                    .subscribe(new CarSearchResultHandler(carSearchPresenter), new CarSearchFailureHandler(carSearchPresenter));
                        }
                    }
                }

                break;

        }
    }

    /**
     * With status 200 and isSuccess true it shows an approval toast, reloads the list, posts the
     * update event and clears selectedCount. isSuccess false shows a failure toast, and other
     * statuses do nothing.
     */
    @Override
    public void showStaffDelete(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                ToastUtils.showShort("审核通过！");
                if (presenter != null) {
                    presenter.search("0", enterpriseId);
                }
                UpdateEvent updateEvent = new UpdateEvent();
                updateEvent.setUpdate(true);
                // Hands an UpdateEvent with update set to true to EventBus.getDefault().post(). showStaffUpdate
                // sends none.
                EventBus.getDefault().post(updateEvent);
                selectedCount = 0;
            } else {
                ToastUtils.showShort("操作失败！");
            }
        }
    }

    /**
     * Follows the same pattern as showStaffDelete but with a deletion toast; only the reload and
     * the reset of selectedCount follow a success.
     */
    @Override
    public void showStaffUpdate(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                ToastUtils.showShort("已删除！");
                if (presenter != null) {
                    presenter.search("0", enterpriseId);
                }
                selectedCount = 0;
            } else {
                ToastUtils.showShort("操作失败！");
            }
        }
    }

    /**
     * On success it shows a rejection toast, reloads the list, posts an UpdateEvent with update
     * set to true and clears selectedCount, in that order. isSuccess false shows a failure toast.
     */
    @Override
    public void showStaffResult(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                ToastUtils.showShort("已拒绝通过！");
                if (presenter != null) {
                    presenter.search("0", enterpriseId);
                }
                UpdateEvent updateEvent = new UpdateEvent();
                updateEvent.setUpdate(true);
                EventBus.getDefault().post(updateEvent);
                selectedCount = 0;
            } else {
                ToastUtils.showShort("操作失败！");
            }
        }
    }


}
