/*
 * Shows one order's details. initView sets the status label and icon from the intent's status
 * extra, then requests the order whose id is in the intent's id extra, handing the reply to
 * AccountSuccessConsumer. showOrderDetail fills the views from an order reply and keeps the order
 * in orderDetail. Tapping the contract row uses that stored order to request a sign URL for an
 * electronic contract, and showOrderAction opens the signing page with it under request code 1.
 * The presenter is created in initView with this activity as its view, and onError turns failure
 * types into toasts.
 */
package com.velvador.qlccar.ui.detail;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.HgcOrderDetail;
import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;

import presenter.fleet.AccountPresenter;
import presenter.fleet.AccountUpdateConsumer;
import presenter.fleet.AccountFailureConsumer;
import presenter.fleet.AccountSuccessConsumer;
import presenter.fleet.AccountErrorConsumer;
import app.mvp.view.detail.HgcOrderDetailView;
import app.network.ApiClient;
import app.statelayout.PageStateManager;
import app.widget.center.CenteredLayoutAdapter;
import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonParseException;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;

/**
 * 订单详情
 */
public class HgcOrderDetailActivity extends BaseMvpActivity<AccountPresenter> implements HgcOrderDetailView {


    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.status_image)
    public ImageView statusImage;
    @BindView(R.id.order_status)
    public TextView orderStatus;
    @BindView(R.id.order_num)
    public TextView orderNum;
    @BindView(R.id.order_time)
    public TextView orderTime;

    @BindView(R.id.trunk_pic)
    public ImageView truckPic;
    @BindView(R.id.truck_num)
    public TextView truckNum;
    @BindView(R.id.trunk_type)
    public TextView truckType;
    @BindView(R.id.truck_load)
    public TextView truckLoad;
    @BindView(R.id.truck_box_size)
    public TextView truckBoxSize;

    @BindView(R.id.shop_name)
    public TextView shopName;
    @BindView(R.id.shop_address)
    public TextView shopAddress;

    @BindView(R.id.truck_finance_supply)
    public TextView truckFinanceSupply;
    @BindView(R.id.truck_down_payment)
    public TextView truckDownPayment;
    @BindView(R.id.truck_loans_money)
    public TextView truckLoansMoney;
    @BindView(R.id.truck_stage_mun)
    public TextView truckStageMun;

    @BindView(R.id.truck_pay_way)
    public TextView truckPayWay;
    @BindView(R.id.truck_pick_time_practical)
    public TextView truckPickTimePractical;
    @BindView(R.id.truck_pick_kilometre)
    public TextView truckPickKilometre;

    @BindView(R.id.supply_license_way)
    public TextView supplyLicenseWay;
    @BindView(R.id.supply_license_remark)
    public TextView supplyLicenseRemark;


    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.leaseMessage)
    public LinearLayout leaseMessage;
    @BindView(R.id.no_pass_reason_real_line)
    public View no_pass_reason_real_line;
    @BindView(R.id.no_pass_reason_real)
    public RelativeLayout no_pass_reason_real;
    @BindView(R.id.mTvContractType)
    public TextView mTvContractType;
    @BindView(R.id.NOReason_pass)
    public TextView nOReasonPass;

    /**
     * Null until a reply passes the checks in showOrderDetail with a non-null result; until then a
     * tap on the contract row does nothing.
     */
    public HgcOrderDetail orderDetail;

    // 重试时只校验 activity 非空
    public static void checkActivity(HgcOrderDetailActivity activity) {
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hgc_order_detail;
    }

 @Override
    public void initDialog() {
        // Built only while dialog is null, so repeat calls keep the first holder.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter())
                    .wrapActivity(this);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkActivity(HgcOrderDetailActivity.this);
                }
            };
            dialog = holder;
        }
    }
    @Override
    public void initView() {
        titleName.setText("订单详情");

        // getOrderStatus re-reads the intent on each comparison, and a missing extra gives 0,
        // which matches no branch and leaves the layout's own label and icon. For example, status
        // 3 shows 采购中 with the same purchasing icon as 2, and 7 reuses the cancelled icon of 6.
        if(getOrderStatus()==1){
            orderStatus.setText("待确认");
            statusImage.setImageResource(R.mipmap.ic_hgc_to_confirm);
        } else if(getOrderStatus()==2){
            orderStatus.setText("待采购");
            statusImage.setImageResource(R.mipmap.ic_hgc_purchasing);
        }else if(getOrderStatus()==3){
            orderStatus.setText("采购中");
            statusImage.setImageResource(R.mipmap.ic_hgc_purchasing);
        }else if(getOrderStatus()==4){
            orderStatus.setText("待取车");
            statusImage.setImageResource(R.mipmap.ic_hgc_pick_up);
        }else if(getOrderStatus()==5){
            orderStatus.setText("已完成");
            statusImage.setImageResource(R.mipmap.ic_hgc_finished);
        }else if(getOrderStatus()==6){
            orderStatus.setText("已取消");
            statusImage.setImageResource(R.mipmap.ic_hgc_cancelled);
        }else if(getOrderStatus()==7){
            orderStatus.setText("不通过");
            statusImage.setImageResource(R.mipmap.ic_hgc_cancelled);
        }


        // The presenter gets this activity as its view before the request, so showLoading and
        // bindUntilDestroy below are reached through presenter.view.
        presenter = new AccountPresenter();
        presenter.view = this;
        if (presenter != null) {
            // A missing id extra gives 0, and the request is still sent with that id.
            int id = getIntent().getIntExtra("id", 0);
            // The request runs only while the view is attached. The reply goes to
            // AccountSuccessConsumer, and errors go to AccountErrorConsumer.
            if (presenter.isViewAttached()) {
                if (presenter.view != null) {
                    ((HgcOrderDetailView) presenter.view).showLoading();
                }
                // 请求前 model 必须已创建
                if (presenter.model == null) {
                    throw null;
                }
                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getHgcOrderDetail(id).compose(new RxSchedulerTransformer<>())
                        .as(((HgcOrderDetailView) presenter.view).bindUntilDestroy()))
                        .subscribe(new AccountSuccessConsumer(presenter), new AccountErrorConsumer(presenter));
            }
        }


    }


    @Override
    public void hideLoading() {
        // hideLoading and showLoading map onto the base activity's success and loading dialogs.
        showSuccessDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }
    /**
     *
     * @param detailBeanBaseObjectBean   订单详情的内容
     */
    @Override
    public void showOrderDetail(BaseObjectBean<HgcOrderDetail> detailBeanBaseObjectBean) {
        // Views change only when the reply's status is 200 and its success flag is set; any other
        // reply, or a null result, leaves the screen as it was with no message.
        if (detailBeanBaseObjectBean.getStatus() == 200 && detailBeanBaseObjectBean.isSuccess()) {
            orderDetail = detailBeanBaseObjectBean.getResult();
            if(orderDetail!=null){
                // These branches use the status in the reply, not the intent's status used for the
                // header. Status 6 hides the lease block, 7 also shows the not-passed reason with
                // its divider, and any other status keeps the layout's visibility.
                if(orderDetail.getStatus()==6){
                    leaseMessage.setVisibility(View.GONE);
                }else if(orderDetail.getStatus()==7){
                    no_pass_reason_real.setVisibility(View.VISIBLE);
                    no_pass_reason_real_line.setVisibility(View.VISIBLE);
                    nOReasonPass.setText(orderDetail.getNotPassReason());
                    leaseMessage.setVisibility(View.GONE);
                }
                // For example, order number A123 shows as 订单号：A123.
                orderNum.setText(new StringBuilder("订单号：").append(orderDetail.getOrderNo()).toString());
                orderTime.setText(orderDetail.getCreateTime());

                // The value of getCode is the source given to Glide. An empty one sets the
                // placeholder directly, while a non-empty one shows the placeholder until the load
                // finishes.
                if( StringUtils.isEmpty(orderDetail.getCode())){
                    truckPic.setImageResource(R.mipmap.ic_image_placeholder);
                }else {
                    ((RequestBuilder) Glide.with(this).load(orderDetail.getCode()).placeholder(R.mipmap.ic_image_placeholder)).into(truckPic);
                }

                truckNum.setText(orderDetail.getVehicleNo()
                );
                truckType.setText(orderDetail.getName());
                // For example, a rated load of 1500 shows as 1500Kg, and cargo dimensions 4.2, 1.8
                // and 1.9 show as 4.2*1.8*1.9(M).
                truckLoad.setText(orderDetail.getRatedLoad()+"Kg");
                truckBoxSize.setText(orderDetail.getCargoLength()+"*"+orderDetail.getCargoWidth()+"*"+orderDetail.getCargoHeigh()+"(M)");

                shopName.setText(orderDetail.getShopName());
                shopAddress.setText(orderDetail.getAddress());

                truckFinanceSupply.setText(orderDetail.getSupplierName());
                // An empty down payment or loan amount shows as ¥ 0; a value of 30000 shows as ¥
                // 30000.
                truckDownPayment.setText(new StringBuilder("¥ ").append(StringUtils.isEmpty(orderDetail.getDownPayments()) ? "0" : orderDetail.getDownPayments()). toString());
                truckLoansMoney.setText(new StringBuilder("¥ ").append(StringUtils.isEmpty(orderDetail.getLoanAmount()) ? "0" : orderDetail.getLoanAmount()). toString());

                truckStageMun.setText(orderDetail.getStagingNum());
                truckPayWay.setText(orderDetail.getPaymentMethod());
                truckPickTimePractical.setText(orderDetail.getTakeDate());
                truckPickKilometre.setText(orderDetail.getTakeMile());
                supplyLicenseWay.setText(orderDetail.getCityName());
                supplyLicenseRemark.setText(orderDetail.getVehicleNoRemark());
                mTvContractType.setText(orderDetail.getContractType());
                // Only the exact text 电子合同, the same value the contract-row click checks, is shown
                // in the theme blue; any other contract type is black.
                mTvContractType.setTextColor("电子合同".equals(orderDetail.getContractType())?getResources().getColor(R.color.theme_blue):getResources().getColor(com.lljjcoder.style.citypickerview.R.color.black));
            }
        }
    }

    @Override
    public void showOrderAction(BaseObjectBean baseObjectBean) {
        // A reply whose status is not 200 is ignored without a message; status 200 without the
        // success flag shows the failure toast.
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {

                // The result is cast to String as the sign URL; an empty one stops here with a
                // toast.
                String contractEleSignUrl = (String) baseObjectBean.getResult();
                if (StringUtils.isEmpty(contractEleSignUrl)) {
                    ToastUtils.showShort("获取签署地址为空！");
                    return;
                }
                Intent intent = new Intent();
                // The application context supplies the package for the explicit intent. The sign
                // URL travels in the signUrl extra, and request code 1 marks the result.
                intent.setClass(App.getInstance(), ElectronicContractSignWebViewActivity.class);
                intent.putExtra("signUrl", contractEleSignUrl);
                startActivityForResult(intent, 1);
            } else {
                ToastUtils.showShort("获取签署地址失败！");
            }
        }
    }

    public final int getOrderStatus(){
        // Reads the status extra on each call, defaulting to 0 when it is absent.
        return getIntent().getIntExtra("status",0);
    }


    /**
     * The binding class attaches the debouncing listeners for these two ids, so both taps arrive
     * here and are told apart by id.
     */
    @OnClick({R.id.back, R.id.mContractType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mContractType:
                // A sign URL is requested only for an electronic contract that has a non-empty
                // contract id. AccountUpdateConsumer receives the reply.
                if (orderDetail != null && !StringUtils.isEmpty(orderDetail.getContractType())) {
                    // equals runs on the value already checked non-empty above, and only 电子合同
                    // continues; other contract types do nothing.
                    if (orderDetail.getContractType().equals("电子合同")) {
                        if (StringUtils.isEmpty(orderDetail.getContractId())) {
                            ToastUtils.showShort("电子合同ID为空！");
                            return;
                        }
                        if (presenter != null) {
                            String contractId = orderDetail.getContractId();
                            if (presenter.isViewAttached()) {
                                if (presenter.view != null) {
                                    ((HgcOrderDetailView) presenter.view).showLoading();
                                }
                                // 请求前 model 必须已创建
                                if (presenter.model == null) {
                                    throw null;
                                }
                                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().signContract(contractId).compose(new RxSchedulerTransformer<>())
                                        .as(((HgcOrderDetailView) presenter.view).bindUntilDestroy()))
                                        .subscribe(new AccountUpdateConsumer(presenter), new AccountFailureConsumer(presenter));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // This chain picks at most one toast by exception type, and only a ConnectException also
        // shows the warning state. A throwable matched neither here nor by the HttpException check
        // below gets no handling in this method.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.toast_connect_failed);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.toast_data_parse_failed);
        } else if (throwable instanceof UnknownHostException ||
                throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.toast_network_timeout);
        }

        // HttpException is checked apart from the chain above: 403 calls handleTokenExpired, 500
        // shows the server error toast, and other codes do nothing.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }
    }

}
