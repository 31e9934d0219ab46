/*
 * Shows one invoice and its bill rows. initView sets the title and creates a ShopDetailPresenter
 * with this activity attached as its view. It calls the presenter's loadCategories with the int
 * extra "id", then builds the bill list and its adapter. The response arrives in
 * showInvoiceDetail, which fills the text views from the invoice info and passes the bill rows to
 * billInfoAdapter. Failures arrive in onError, which picks a toast by exception type and logs the
 * message to UMCrash. InvoiceDetailActivity_ViewBinding fills the view fields, and initDialog
 * keeps a page state holder wrapped around the bill list in the inherited dialog field.
 */
package com.velvador.qlccar.ui.truckManger;

import android.net.ParseException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.InvoiceDetailBillInfoAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.InvoiceBillInfo;
import com.velvador.qlccar.bean.mine.InvoiceDetail;
import com.velvador.qlccar.bean.mine.InvoiceInfo;
import com.umeng.umcrash.UMCrash;

import app.mvp.view.record.InvoiceDetailView;
import app.car.presenter.ShopDetailPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * Implementing InvoiceDetailView is what lets initView hand this activity to presenter.attachView.
 */
public class InvoiceDetailActivity  extends BaseMvpActivity<ShopDetailPresenter> implements InvoiceDetailView {

    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.applyOrderNum)
    public TextView applyOrderNum;
    @BindView(R.id.invoiceType)
    public TextView invoiceType;
    @BindView(R.id.invoiceMoney)
    public TextView invoiceMoney;
    @BindView(R.id.invoiceRemark)
    public TextView invoiceRemark;
    @BindView(R.id.companyName)
    public TextView companyName;
    @BindView(R.id.enterpriseId)
    public TextView enterpriseId;
    @BindView(R.id.registerPhone)
    public TextView registerPhone;
    @BindView(R.id.registerAddress)
    public TextView registerAddress;
    @BindView(R.id.bankName)
    public TextView bankName;
    @BindView(R.id.bankNum)
    public TextView bankNum;
    @BindView(R.id.receiveUserName)
    public TextView receiveUserName;
    @BindView(R.id.receiveUserPhone)
    public TextView receiveUserPhone;
    @BindView(R.id.receiveUserAddress)
    public TextView receiveUserAddress;
    @BindView(R.id.billDetailList)
    public RecyclerView billDetailList;


    //开票的详情中被分割出来的数据。
    public InvoiceDetailBillInfoAdapter billInfoAdapter;

    /**
     * Row containers for the optional company fields; showInvoiceDetail toggles their visibility
     * from the matching value.
     */
    @BindView(R.id.realRegisterPhone)
    public RelativeLayout realRegisterPhone;
    @BindView(R.id.realRegisterAddress)
    public RelativeLayout realRegisterAddress;
    @BindView(R.id.realOpenBank)
    public RelativeLayout realOpenBank;
    @BindView(R.id.realBankNum)
    public RelativeLayout realBankNum;

    // Retry callback of the page state holder; it only requires a live activity.
    public static void checkActivity(InvoiceDetailActivity activity) {
        // With a null argument, `throw null` raises a NullPointerException.
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public void initDialog() {
        // Only the first call builds the holder, so later calls keep the same wrapped bill list
        // and retry callback.
        if (dialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapView(billDetailList);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkActivity(InvoiceDetailActivity.this);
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
    public void showInvoiceDetail(BaseObjectBean<InvoiceDetail> bean) {
        // Both the status code 200 and the success flag are required; any other response changes
        // nothing on screen.
        if (bean.getStatus() == 200 && bean.isSuccess()) {
            InvoiceDetail detail = bean.getResult();
            if (detail != null) {
                // A null invoice info skips every text field but still lets the bill list below be
                // processed.
                InvoiceInfo invoiceInfo = detail.getInvoiceInfo();
                if (invoiceInfo != null) {
                    this.applyOrderNum.setText(invoiceInfo.getInvoiceNo());
                    this.invoiceType.setText(invoiceInfo.getTypeName());
                    // The amount is prefixed with "¥ " and the value's string form, so a money of
                    // 120.5 shows as "¥ 120.5".
                    this.invoiceMoney.setText(new StringBuilder("¥ ").append(invoiceInfo.getMoney()).toString());
                    this.invoiceRemark.setText(invoiceInfo.getRemark());
                    this.companyName.setText(invoiceInfo.getLetterHead());
                    this.enterpriseId.setText(invoiceInfo.getRegisterNo());
                    this.registerPhone.setText(invoiceInfo.getRegistPhone());
                    this.registerAddress.setText(invoiceInfo.getRegistAddress());
                    this.bankName.setText(invoiceInfo.getBank());
                    this.bankNum.setText(invoiceInfo.getCardNo());
                    this.receiveUserName.setText(invoiceInfo.getContractName());
                    this.receiveUserPhone.setText(invoiceInfo.getContractPhone());
                    this.receiveUserAddress.setText(invoiceInfo.getDeliveryAddress());
                    // Each optional row is hidden when StringUtils.isEmpty is true for its value and shown
                    // otherwise. The text above is set either way, so only visibility depends on
                    // this check.
                    if (StringUtils.isEmpty(invoiceInfo.getRegistPhone())) {
                        realRegisterPhone.setVisibility(View.GONE);
                    } else {
                        realRegisterPhone.setVisibility(View.VISIBLE);

                    }

                    if (StringUtils.isEmpty(invoiceInfo.getRegistAddress())) {
                        realRegisterAddress.setVisibility(View.GONE);
                    } else {
                        realRegisterAddress.setVisibility(View.VISIBLE);

                    }

                    if (StringUtils.isEmpty(invoiceInfo.getBank())) {
                        realOpenBank.setVisibility(View.GONE);
                    } else {
                        realOpenBank.setVisibility(View.VISIBLE);

                    }

                    if (StringUtils.isEmpty(invoiceInfo.getCardNo())) {
                        realBankNum.setVisibility(View.GONE);
                    } else {
                        realBankNum.setVisibility(View.VISIBLE);

                    }
                }
                // A null list leaves the adapter untouched. An empty list calls showNoticeDialog
                // instead of clearing the adapter, so any rows shown earlier stay.
                List<InvoiceBillInfo> list = detail.getBillInfo();
                if (list != null) {
                    if (list.size() > 0) {
                        // setNewInstance replaces the adapter's data with this list rather than
                        // appending to it.
                        billInfoAdapter.setNewInstance(list);
                    } else {
                        showNoticeDialog();
                    }
                }
            }
        }

    }

    @Override
    public void initView() {
        titleName.setText("发票详情");
        // The presenter is created and attached before the request so that its callbacks have a
        // view to report to.
        presenter = new ShopDetailPresenter();
        presenter.attachView(this);
        if (presenter != null) {
            // The "id" extra is read as an int; when it is missing, or was put with another type,
            // 0 is sent instead.
            presenter.loadCategories(getIntent().getIntExtra("id", 0));
        }

        // The list is laid out vertically, and nested scrolling is switched off for it.
        billDetailList.setLayoutManager(new LinearLayoutManager(this));
        billDetailList.setNestedScrollingEnabled(false);
        billInfoAdapter = new InvoiceDetailBillInfoAdapter(R.layout.list_invoice_bill_detail_item);
        billDetailList.setAdapter(billInfoAdapter);
    }

    @Override
    public void onError(Throwable throwable) {
        // ConnectException is the only case that also shows the warning state besides its toast;
        // the three branches are exclusive.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.error_connect);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.error_parseing);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.error_no_network);
        }
        // This check runs apart from the chain above: a 403 goes to handleTokenExpired, a 500
        // shows the server-error toast, and other HTTP codes show nothing.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.error_server);
            }
        }
        //添加自定义异常捕获
        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:InvoiceDetailActivity");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }
}
