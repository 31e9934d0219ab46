/*
 * Shows the contracts still waiting for signature and starts signing for a tapped one. initView
 * links a CarSelectPresenter back to this fragment, asks it for list index 1, and sets up a
 * vertical list whose adapter reports taps here. Rows arrive in showElectronicContractList. A tap
 * on a row with status 1 sends signContract through the presenter, and any other row opens the
 * detail screen. showElectronicContractResult takes a String URL result and opens a web view
 * activity with it, while request failures go to onError, which turns exception types into toasts
 * or page states.
 */
package com.velvador.qlccar.ui.fragment.mine;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.adapter.ElectronicContractAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.ElectronicContractBean;
import com.velvador.qlccar.ui.ElectronicContractDetailActivity;
import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import base.ui.BasePresenterFragment;
import base.ui.LifecycleProvider;
import app.mine.view.ElectronicContractListView;
import app.account.presenter.CarSelectPresenter;
import app.account.presenter.CarSelectObjectHandler;
import app.account.presenter.CarSelectErrorHandler;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.network.ApiClient;
import app.util.StringUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;

public class ElectronicContractSignFragment extends BasePresenterFragment<CarSelectPresenter> implements ElectronicContractListView, OnItemClickListener {

    /**
     * Assigned by ElectronicContractSignFragment_ViewBinding, which throws if the layout has no
     * view with this id; initView and initLoadingDialog both depend on it.
     */
    @BindView(2131297437)
    public RecyclerView staffList;
    /**
     * Created in initView; showElectronicContractList replaces its rows and onItemClick reads the
     * tapped row back from it.
     */
    public ElectronicContractAdapter adapter;

    @Override
    public int getLayoutId() {
        // Layout resource id for this page; it must contain a view with the id bound to staffList,
        // or the binding throws.
        return 2131493056;
    }

    @Override
    public void initView(View v) {
        presenter = new CarSelectPresenter();
        // The presenter holds this fragment in its view field, and onItemClick reads that field
        // again when it sends the sign request.
        presenter.view = this;
        presenter.loadByIndex(1);   //1待签  2已签
        staffList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ElectronicContractAdapter(2131493094);
        staffList.setAdapter(adapter);
        // Taps come back to onItemClick below, with this adapter passed in as its first argument.
        adapter.setOnItemClickListener(this);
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
     * Only a response with status 200 and isSuccess true is used; any other response is dropped
     * silently, leaving the current rows and page state as they were.
     */
    @Override
    public void showElectronicContractList(BaseArrayBean<ElectronicContractBean> baseArrayBean) {
        if (baseArrayBean.getStatus() == 200) {
            if (baseArrayBean.isSuccess()) {
                List<ElectronicContractBean> list = baseArrayBean.getResult();
                // A null list and an empty list both show the empty state, and the adapter keeps
                // its earlier data.
                if (list != null) {
                    if (list.size() > 0) {
                        // setNewInstance replaces the adapter's whole data set with this list, so
                        // rows from an earlier load do not survive it.
                        adapter.setNewInstance(list);
                    } else {
                        //无数据
                        showEmptyState();
                    }
                } else {
                    //无数据
                    showEmptyState();
                }
            }
        }
    }



    /**
     * Handles the sign-URL response: with status 200 and isSuccess true it toasts on an empty URL
     * or opens the web view; isSuccess false gives a failure toast, and any status other than 200
     * is ignored.
     */
    @Override
    public void showElectronicContractResult(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                // The result must be a String; a result of any other type makes this cast throw
                // ClassCastException.
                String result = (String) baseObjectBean.getResult();
                if (StringUtils.isEmpty(result)) {
                    ToastUtils.showShort("获取签署地址为空！");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(App.getInstance(), ElectronicContractSignWebViewActivity.class);
                    intent.putExtra("signUrl", result);
                    // The URL travels under the extra key signUrl, and request code 1 is what
                    // comes back to this fragment's onActivityResult when the web view finishes.
                    startActivityForResult(intent, 1);
                }
            } else {
                // Status 200 with isSuccess false ends here, with a failure toast and no
                // navigation.
                ToastUtils.showShort("获取签署地址失败！");
            }
        }
    }

    public static void onRetry(ElectronicContractSignFragment fragment) {
        // Retrying needs no extra work on this page.
    }

    /**
     * Builds the page-state wrapper around staffList only on the first call; later calls keep that
     * wrapper. Its retry action calls the static onRetry with this fragment.
     */
    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(staffList);
            loadingDialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    onRetry(ElectronicContractSignFragment.this);
                }
            };
        }
    }

    /**
     * Checks the failure type in order: a refused connection gives a toast and the error state;
     * JSON or parse errors, an unknown host and a socket timeout give a toast only; HTTP 403 goes
     * to handleTokenExpired and HTTP 500 to a toast, while other HTTP codes and all other
     * exceptions give no feedback.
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
        // Runs for every failure, whichever branch matched, and logs the message with a fixed tag
        // for this page.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ElectronicContractSignF");

    }

    /**
     * Status 1 marks a contract waiting for signature; every other status is handled as signed and
     * opens the detail screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // This fragment registers itself only on its ElectronicContractAdapter, so the items read
        // here can be cast to ElectronicContractBean.
        ElectronicContractBean electronicContractBean = (ElectronicContractBean) adapter.getData().get(position);
        if (electronicContractBean.getStatus() == 1) {
            //点此签署
            if (presenter != null) {
                CarSelectPresenter carSelectPresenter = (CarSelectPresenter) presenter;
                String contractId = electronicContractBean.getContractId();
                // The request is sent only while the view is attached. hideLoading runs before
                // subscribing, and the result is handled by CarSelectObjectHandler or
                // CarSelectErrorHandler.
                if (carSelectPresenter.isViewAttached()) {
                    // The view is read from the presenter, not from this, so the hideLoading call
                    // and the lifecycle binding follow whatever view the presenter holds.
                    LifecycleProvider presenterView = carSelectPresenter.view;
                    if (presenterView != null) {
                        ((ElectronicContractListView) presenterView).hideLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().signContract(contractId).compose(new RxSchedulerTransformer<>())
                            .as(((ElectronicContractListView) carSelectPresenter.view).bindUntilDestroy()))
                            .subscribe(new CarSelectObjectHandler(carSelectPresenter), new CarSelectErrorHandler(carSelectPresenter));
                }
            }
        } else {
            //已签署直接跳转详情页面
            Intent intent = new Intent();
            intent.setClass(App.getInstance(), ElectronicContractDetailActivity.class);
            // The detail screen gets the row's getId value under the extra key id, while signing
            // uses getContractId instead.
            intent.putExtra("id", electronicContractBean.getId());
            startActivity(intent);
        }
    }
}
