/*
 * Lists the user's invoices and leads to the detail and apply screens. initView attaches a
 * ShopCategoryPresenter and requests the list. The response reaches showInvoices, which fills
 * listAdapter, and errors reach onError. Tapping a row starts InvoiceDetailActivity with that
 * row's id. The submit button starts ApplyInvoiceActivity for a result under request code 1, and
 * onActivityResult reloads the list when that request returns result code 2.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.InvoiceListAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.InvoiceList;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import app.mvp.view.record.InvoiceListView;
import app.car.presenter.ShopCategoryPresenter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * Implements InvoiceListView for the presenter's callbacks and OnItemClickListener so that row
 * taps reach onItemClick.
 */
public class InvoiceMangerActivity extends BaseMvpActivity<ShopCategoryPresenter> implements InvoiceListView, OnItemClickListener {


    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.invoiceList)
    public RecyclerView invoiceList;

    //我的开票列表
    public InvoiceListAdapter listAdapter;

    // Retry callback of the page state holder; it only requires a live activity.
    public static void checkActivity(InvoiceMangerActivity activity) {
        // With a null argument, `throw null` raises a NullPointerException.
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public void initDialog() {
        // The holder is built once, around invoiceList only, so the title bar stays outside it.
        if (dialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(invoiceList);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkActivity(InvoiceMangerActivity.this);
                }
            };
            dialog = pageState;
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
    public void showInvoices(BaseArrayBean<InvoiceList> bean) {
        // Responses without status 200 and the success flag are ignored, leaving the list as it
        // was.
        if (bean.getStatus() == 200 && bean.isSuccess()) {
            List<InvoiceList> list = bean.getResult();
            // The result must be non-null here. An empty list calls showNoticeDialog and leaves
            // any earlier items in the adapter.
            if (list.size() > 0) {
                listAdapter.setNewInstance(list);
            } else {
                showNoticeDialog();
            }
        }
    }

    @Override
    public void initView() {
        titleName.setText("我的发票");
        // Attached before loadInvoiceList so the response has a view to deliver to.
        presenter = new ShopCategoryPresenter();
        presenter.attachView(this);
        if (presenter != null) {
            presenter.loadInvoiceList();
        }

        invoiceList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new InvoiceListAdapter(R.layout.list_invoice_item);
        invoiceList.setAdapter(listAdapter);
        // Without this registration, row taps would not reach onItemClick.
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.error_connect);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.error_parseing);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.error_no_network);
        }
        // HTTP errors are checked apart from the chain above; only codes 403 and 500 get handling.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.error_server);
            }
        }
        //添加自定义异常捕获
        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:InvoiceMangerActivity");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_manger;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startActivityForResult in onViewClicked. Only result code 2
        // triggers a reload; any other result, such as a cancel, keeps the current list.
        if (1 == requestCode && 2 == resultCode) {
            if (presenter != null) {
                presenter.loadInvoiceList();
            }
        }
    }

    /**
     * InvoiceMangerActivity_ViewBinding routes clicks on both views here; the id picks the action.
     */
    @OnClick({R.id.back, R.id.formSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.formSubmit:
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), ApplyInvoiceActivity.class);
                // Started for a result with code 1 so onActivityResult can tell this request
                // apart.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's current data. The cast holds because this class fills
        // listAdapter only with InvoiceList items from showInvoices.
        InvoiceList invoiceListDetail = (InvoiceList) adapter.getData().get(position);
        Intent intent = new Intent();
        // InvoiceDetailActivity reads this with getIntExtra("id", 0), so the id has to be put as
        // an int to arrive intact.
        intent.putExtra("id", invoiceListDetail.getId());
        intent.setClass(App.getInstance(), InvoiceDetailActivity.class);
        startActivity(intent);
    }
}
