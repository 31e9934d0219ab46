/*
 * Shows one electronic contract and starts its signing. initView reads the "id" extra and requests
 * the contract detail. The request runs on an IO thread and its result arrives on the main thread,
 * in handler objects built from the presenter. showElectronicContractDetail fills the views and
 * keeps the bean, whose contract ID the sign button then sends to get a signing address.
 * showElectronicContractStatus opens a web view with that address using request code 1. A result
 * code 2 from that web view is passed back to the caller, and this screen closes.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.ElectronicContractDetailBean;

import app.widget.center.CenteredLayoutAdapter;
import app.mine.view.ElectronicContractDetailView;
import app.account.presenter.CarDetailErrorHandler;
import app.account.presenter.CarDetailObjectHandler;
import app.account.presenter.CarDetailPresenter;
import app.account.presenter.OrderUpdateErrorHandler;
import app.account.presenter.OrderUpdateHandler;
import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

//电子合同详情
public class ElectronicContractDetailActivity extends BaseMvpActivity<CarDetailPresenter> implements ElectronicContractDetailView {

    //合同状态图标
    @BindView(R.id.electric_contract_status_image)
    public ImageView electricContractStatusImage;
    //合同状态
    @BindView(R.id.electric_contract_title_name)
    public TextView electricContractStatusName;
    //乙方签署人
    @BindView(R.id.electric_contract_signed_name)
    public TextView electricContractSignedName;
    //乙方签署时间
    @BindView(R.id.electric_contract_signed_time)
    public TextView electricContractSignedTime;
    //合同期限
    @BindView(R.id.electric_contract_signed_time_limit)
    public TextView electricContractSignedTimeLimit;
    //备注
    @BindView(R.id.electric_contract_signed_remark)
    public TextView electricContractSignedRemark;
    //标题
    @BindView(R.id.title_name)
    public TextView titleName;

    //电子合同详情
    public ElectronicContractDetailBean detailBean;

    //缺省页重试回调，只校验页面实例
    public static void onLoadRetry(ElectronicContractDetailActivity activity) {
        // This null check is all a retry does. A null activity makes throw null raise a
        // NullPointerException.
        if (activity == null) {
            throw null;
        }
    }

    //使用PageStateManager来统一设置缺省页
    @Override
    public void initDialog() {
        if (dialog == null) {
            // Unlike the driver list, which wraps only its RecyclerView, this screen wraps the
            // whole activity, with content centered through CenteredLayoutAdapter.
            dialog = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            dialog.retryRunnable = () -> onLoadRetry(ElectronicContractDetailActivity.this);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492929;
    }

    @Override
    public void initView() {
        presenter = new CarDetailPresenter();
        presenter.view = this;
        if (presenter != null) {
            //获取合同详情
            int id = getIntent().getIntExtra("id", 0);
            // A missing "id" extra gives 0, and 0 is still sent. The request goes out only while
            // the presenter reports its view attached. It also needs the presenter's model: a null
            // model makes throw null raise a NullPointerException.
            if (presenter.isViewAttached()) {
                if (presenter.view != null) {
                    presenter.view.hideLoading();
                }
                if (presenter.model == null) {
                    throw null;
                }
                // bindUntilDestroy ties the subscription to this screen's lifecycle, so a response
                // that arrives after the screen is gone is dropped.
                ApiClient.getInstance().getApi().getContractDetail(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(presenter.view.bindUntilDestroy())
                        .subscribe(new OrderUpdateHandler(presenter), new OrderUpdateErrorHandler(presenter));
            }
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

    //获取电子合同详情
    @Override
    public void showElectronicContractDetail(BaseObjectBean<ElectronicContractDetailBean> electronicContractDetailBean) {
        // The views change only when the status is 200, isSuccess is true and the result is not
        // null. Otherwise the fields keep their layout values, and detailBean can hold null from
        // this response.
        if (electronicContractDetailBean.getStatus() == 200) {
            if (electronicContractDetailBean.isSuccess()) {
                detailBean = electronicContractDetailBean.getResult();
                if (detailBean != null) {
                    // The status image and label are set only when the status name exactly matches
                    // one of the four names checked here. Any other name leaves both as they were.
                    if (detailBean.getStatusName().equals("待生效")) {
                        electricContractStatusImage.setImageResource(2131624056);
                        electricContractStatusName.setText("待生效");
                    } else if (detailBean.getStatusName().equals("生效中")) {
                        electricContractStatusImage.setImageResource(2131623982);
                        electricContractStatusName.setText("生效中");
                    } else if (detailBean.getStatusName().equals("已过期")) {
                        electricContractStatusImage.setImageResource(2131623980);
                        electricContractStatusName.setText("已过期");
                    } else if (detailBean.getStatusName().equals("已作废")) {
                        electricContractStatusImage.setImageResource(2131624019);
                        electricContractStatusName.setText("已作废");
                    }
                    // The title is set only for a non-empty contract number. For example, "ZL001"
                    // gives 经营租赁(ZL001)合同 and "AB01" gives 会管车(AB01)合同. An empty number leaves the
                    // title as the layout set it.
                    if (!StringUtils.isEmpty(detailBean.getContractNo())) {
                        if (detailBean.getContractNo().startsWith("ZL")) {
                            titleName.setText(new StringBuilder("经营租赁(")
                                    .append(detailBean.getContractNo()).append(")合同").toString());
                        } else {
                            titleName.setText(new StringBuilder("会管车(")
                                    .append(detailBean.getContractNo()).append(")合同").toString());
                        }
                    }
                    electricContractSignedName.setText(detailBean.getPartyBSignName());
                    electricContractSignedTime.setText(detailBean.getPartyBSignTime());
                    // The term is written as start, a dash, then end, so "A" and "B" give "A-B".
                    // Java writes a null part as the text "null".
                    electricContractSignedTimeLimit.setText(detailBean.getStartTime() + "-" + detailBean.getEndTime());
                    electricContractSignedRemark.setText(detailBean.getRemark());
                }
            }
        }
    }

    //电子合同签署
    @Override
    public void showElectronicContractStatus(BaseObjectBean baseBean) {
        // The signing address is read only when the status is 200. With isSuccess true, an empty
        // address shows a toast and any other address opens the web view. With isSuccess false,
        // the failure toast is shown. Any other status shows nothing.
        if (baseBean.getStatus() == 200) {
            if (baseBean.isSuccess()) {
                String signUrl = (String) baseBean.getResult();
                if (StringUtils.isEmpty(signUrl)) {
                    ToastUtils.showShort("获取签署地址为空！");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(App.getInstance(), ElectronicContractSignWebViewActivity.class);
                    intent.putExtra("signUrl", signUrl);
                    // Request code 1 makes the web view's result come back to onActivityResult.
                    startActivityForResult(intent, 1);
                }
            } else {
                ToastUtils.showShort("获取签署地址失败！");
            }
        }
    }


    /**
     * The literal ID is the sign button, the same ID that the binding class connects to this
     * method.
     */
    @OnClick({R.id.back, 2131297736})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case 2131297736:
                //获取签署地址
                if (presenter != null) {
                    // detailBean is set only by showElectronicContractDetail, so the detail must
                    // have loaded before this button is tapped.
                    String contractId = detailBean.getContractId();
                    if (presenter.isViewAttached()) {
                        if (presenter.view != null) {
                            presenter.view.hideLoading();
                        }
                        // The request is sent only when the presenter has a model; a null model
                        // makes throw null raise a NullPointerException.
                        if (presenter.model == null) {
                            throw null;
                        }
                        // contractId goes to signContract. The reply reaches
                        // CarDetailObjectHandler or CarDetailErrorHandler, and the subscription is
                        // bound to this screen's lifetime.
                        ApiClient.getInstance().getApi().signContract(contractId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(presenter.view.bindUntilDestroy())
                                .subscribe(new CarDetailObjectHandler(presenter), new CarDetailErrorHandler(presenter));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 closes the screen, and the same result code 2 is
        // passed back to the screen that started this one. Any other result leaves the detail
        // open.
        if (requestCode == 1) {
            if (resultCode == 2) {
                setResult(2);
                finish();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // This uses the same error-to-toast mapping as the driver list, but nothing is written to
        // the crash log here.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
    }
}
