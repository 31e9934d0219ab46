/*
 * Shows the contracts that are already signed and opens a detail screen for a tapped row. initView
 * links a CarSelectPresenter back to this fragment, requests list index 2, and sets up a vertical
 * list whose adapter reports taps here. Rows arrive in showElectronicContractList, and failures go
 * to onError, which turns exception types into toasts or page states. Unlike the pending list, a
 * tap here never sends a signing request.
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
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import base.ui.BasePresenterFragment;
import app.mine.view.ElectronicContractListView;
import app.account.presenter.CarSelectPresenter;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class ElectronicContractSignedFragment extends BasePresenterFragment<CarSelectPresenter> implements ElectronicContractListView, OnItemClickListener {

    @BindView(2131297437)
    public RecyclerView staffList;
    /**
     * Created in initView; showElectronicContractList replaces its rows and onItemClick reads the
     * tapped row from it.
     */
    public ElectronicContractAdapter adapter;

    @Override
    public int getLayoutId() {
        return 2131493056;
    }

    @Override
    public void initView(View v) {
        presenter = new CarSelectPresenter();
        presenter.view = this;
        // The pending page makes this same call with 1, so this number alone decides which set of
        // contracts this fragment shows.
        presenter.loadByIndex(2);   //1待签  2已签
        staffList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ElectronicContractAdapter(2131493094);
        staffList.setAdapter(adapter);
        // Taps come back to onItemClick below.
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
     * Only status 200 with isSuccess true is used; every other response leaves the rows and page
     * state as they were.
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
                        // setNewInstance replaces the adapter's whole data set, so rows from an
                        // earlier load are dropped.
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

    @Override
    public void showElectronicContractResult(BaseObjectBean baseObjectBean) {

    }

    public static void onRetry(ElectronicContractSignedFragment fragment) {
        // Retrying needs no extra work on this page.
    }

    /**
     * Wraps staffList in a page-state layout only on the first call; its retry action calls the
     * static onRetry with this fragment.
     */
    @Override
    public void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = PageStateManager.getInstance().wrapView(staffList);
            loadingDialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    onRetry(ElectronicContractSignedFragment.this);
                }
            };
        }
    }

    /**
     * Same mapping as on the pending page: a refused connection shows a toast and the error state,
     * parse errors, an unknown host and timeouts show a toast only, HTTP 403 triggers
     * handleTokenExpired, HTTP 500 shows a toast, and anything else gives no feedback.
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
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ElectronicContractSigne");

    }

    /**
     * Every row opens the detail screen, whatever its status, with the row's getId value under the
     * extra key id.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ElectronicContractBean electronicContractBean = (ElectronicContractBean) adapter.getData().get(position);


        //已签署直接跳转详情页面
        Intent intent = new Intent();
        intent.setClass(App.getInstance(), ElectronicContractDetailActivity.class);
        intent.putExtra("id", electronicContractBean.getId());
        startActivity(intent);

    }
}
