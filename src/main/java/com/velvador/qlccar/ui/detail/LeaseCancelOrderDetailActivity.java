/*
 * Shows a cancelled rental order. initView attaches a VehiclePresenter and requests the order by
 * the int "id" extra. The answer arrives in showOrderDetail, which stores it in orderDetail and
 * copies its fields into the labels. onViewClicked then reads orderDetail to open the monthly bill
 * page or to ask the presenter about the electronic contract, and showOrderAction opens
 * ElectronicContractSignWebViewActivity with a returned signing address. Network and server
 * failures go through onError.
 */
package com.velvador.qlccar.ui.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.LeaseOrderDetail;
import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;
import com.velvador.qlccar.ui.truckManger.LeaseBillOrderMonthlyPayActivity;

import app.widget.center.CenteredLayoutAdapter;
import app.mvp.view.detail.LeaseOrderDetailView;
import presenter.fleet.VehiclePresenter;
import app.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;
import com.velvador.qlccar.R;

/**
 * 租车订单已取消详情
 */
public class LeaseCancelOrderDetailActivity extends BaseMvpActivity<VehiclePresenter> implements LeaseOrderDetailView {

    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.order_num)
    public TextView orderNum;
    @BindView(R.id.order_time)
    public TextView orderTime;
    @BindView(R.id.truck_pic)
    public ImageView truckPic;
    @BindView(R.id.truck_num)
    public TextView truckNum;
    @BindView(R.id.truck_type)
    public TextView truckType;
    @BindView(R.id.truck_displacement)
    public TextView truckDisplacement;
    @BindView(R.id.date_of_pick)
    public TextView dateOfPick;
    @BindView(R.id.lease_days)
    public TextView leaseDays;
    @BindView(R.id.date_of_return)
    public TextView dateOfReturn;
    @BindView(R.id.shop_name)
    public TextView shopName;
    @BindView(R.id.shop_address)
    public TextView shopAddress;
    @BindView(R.id.truck_total_lease_money)
    public TextView truckTotalLeaseMoney;
    @BindView(R.id.truck_deposit)
    public TextView truckDeposit;
    @BindView(R.id.no_deductible_money)
    public TextView noDeductibleMoney;
    @BindView(R.id.exceed_cost)
    public TextView exceedCost;
    @BindView(R.id.damage_cast)
    public TextView damageCast;
    @BindView(R.id.time_out_cost)
    public TextView timeOutCost;
    @BindView(R.id.service_money)
    public TextView serviceMoney;
    @BindView(R.id.pay_total_money)
    public TextView payTotalMoney;
    @BindView(R.id.pay_type)
    public TextView payType;
    @BindView(R.id.stages_type)
    public TextView stagesType;
    @BindView(R.id.driver_name)
    public TextView driverName;
    @BindView(R.id.driver_phone)
    public TextView driverPhone;
    @BindView(R.id.no_deductible_origin)
    public TextView noDeductibleOrigin;
    @BindView(R.id.cancel_order_time)
    public TextView cancelOrderTime;
    @BindView(R.id.cancel_order_reason)
    public TextView cancelOrderReason;
    @BindView(R.id.cancel_remark)
    public TextView cancelRemark;
    @BindView(R.id.tv_contract_type)
    public TextView mTvContractType;
    /**
     * This stays null until showOrderDetail succeeds. onViewClicked checks it, so taps before the
     * data arrives do nothing.
     */
    public LeaseOrderDetail orderDetail;

    @Override
    public void initDialog() {
        // The holder is created only on the first call, so repeated initDialog calls reuse one
        // holder.
        if (dialog == null) {
            // Wrap the page in a loading-state holder with its retry action
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = this::onRetry;
            dialog = holder;
        }
    }

    // Retrying does nothing on this page
    private void onRetry() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lease_cancel_order_detail;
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
    public void showOrderDetail(BaseObjectBean<LeaseOrderDetail> baseObjectBean) {
        // The 200 status and the success flag must both hold, and the result must be non-null,
        // before anything is written; otherwise the labels keep their layout defaults.
        if (baseObjectBean.getStatus() == 200 && baseObjectBean.isSuccess()) {
            orderDetail = baseObjectBean.getResult();
            if (orderDetail != null) {
                // The cancel time is taken from the order's last-modify time, not from a separate
                // cancel field.
                cancelOrderTime.setText(orderDetail.getLastModifyTime());
                cancelOrderReason.setText(orderDetail.getCancelReason());
                cancelRemark.setText(orderDetail.getCancelRemark());
                orderNum.setText(orderDetail.getOrderNo());//订单编号
                orderTime.setText(orderDetail.getCreateTime());//创建时间
                //车型图，使用占位图
                if (StringUtils.isEmpty(orderDetail.getVehicleTypeImg())) {
                    truckPic.setImageResource(R.mipmap.ic_image_placeholder);
                } else {
                    Glide.with(this)
                            .load(orderDetail.getVehicleTypeImg())
                            .placeholder(R.mipmap.ic_image_placeholder)
                            .into(truckPic);
                }
                truckNum.setText(orderDetail.getVehicleNo()); //车牌号
                truckType.setText(orderDetail.getName());//车型名称
                // Amounts are shown as the raw server value behind a "¥ " prefix with no number
                // formatting, so a damage value of 150.5 reads "¥ 150.5".
                damageCast.setText("¥ " + orderDetail.getVehicleDamage());
                exceedCost.setText("¥ " + orderDetail.getOverMileAmount());
                timeOutCost.setText("¥ " + orderDetail.getOverTimeAmount());
                truckDisplacement.setText(orderDetail.getDisplacement());
                //提车时间
                dateOfPick.setText(orderDetail.getStartTime());
                dateOfReturn.setText(orderDetail.getEndTime());
                // The day count is wrapped in the surrounding characters, so 3 days reads "共3天".
                leaseDays.setText("共" + orderDetail.getDays() + "天");
                //门店名称和门店地址
                shopName.setText(orderDetail.getShopName());
                shopAddress.setText(orderDetail.getAddress());
                truckTotalLeaseMoney.setText("¥ " + orderDetail.getTotalAmount());
                truckDeposit.setText("¥ " + orderDetail.getDeposit());
                truckDisplacement.setText(orderDetail.getDisplacement());
                payTotalMoney.setText("¥ " + orderDetail.getTotalMoney());
                payType.setText(orderDetail.getPaymentMethod());
                stagesType.setText(orderDetail.getStagingMethod());
                driverName.setText(orderDetail.getDriverName());
                driverPhone.setText(orderDetail.getDriverPhone());
                noDeductibleMoney.setText("¥ " + orderDetail.getNoDeductible());
                noDeductibleOrigin.setText("原价：¥ " + orderDetail.getNoDeductibleOrigin());
                // OR-ing the strike-through flag into the current paint flags crosses out the
                // original price without dropping any flag already set.
                noDeductibleOrigin.getPaint().setFlags(noDeductibleOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // An empty total service value is shown as "¥ 0" instead of a bare prefix.
                serviceMoney.setText("¥ " + (StringUtils.isEmpty(orderDetail.getTotalService()) ? "0" : orderDetail.getTotalService()));
                stagesType.setText(orderDetail.getStagingMethod());
                // Monthly payment gets the highlight colour because it is the value onViewClicked
                // acts on. Every other method is black.
                stagesType.setTextColor("按月支付".equals(orderDetail.getStagingMethod()) ? getResources().getColor(R.color.theme_blue) : getResources().getColor(R.color.black));
                mTvContractType.setText(orderDetail.getContractType());
                // An electronic contract gets the highlight colour because tapping it starts
                // signing. Any other type is black.
                mTvContractType.setTextColor("电子合同".equals(orderDetail.getContractType()) ? getResources().getColor(R.color.theme_blue) : getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    public void showOrderAction(BaseObjectBean baseObjectBean) {
        // A status other than 200 is ignored here. With 200, a failure flag or an empty address
        // each gives a toast, and only a non-empty address opens the signing page.
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                // The raw bean's result is cast to String, so this path expects the reply to carry
                // the signing address as text.
                String signUrl = (String) baseObjectBean.getResult();
                if (StringUtils.isEmpty(signUrl)) {
                    ToastUtils.showShort("获取签署地址为空！");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(App.getInstance(), ElectronicContractSignWebViewActivity.class);
                    intent.putExtra("signUrl", signUrl);
                    // The signing page is started with request code 1 so it can return a result to
                    // this activity.
                    startActivityForResult(intent, 1);
                }
            } else {
                ToastUtils.showShort("获取签署地址失败！");
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only one toast is chosen from the network and parsing types, and a connection failure
        // also shows the warning state. The HttpException check below is separate: 403 goes to the
        // expired-token handling, 500 shows a toast, and other codes stay silent.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.toast_connect_failed);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof org.json.JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.toast_data_parse_failed);
        } else if (throwable instanceof java.net.UnknownHostException
                || throwable instanceof java.net.SocketTimeoutException) {
            ToastUtils.showShort(R.string.toast_network_timeout);
        }
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) throwable).code() == 500) {
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }
    }

    @Override
    public void initView() {
        titleName.setText("订单详情");
        presenter = new VehiclePresenter();
        presenter.attachView(this);
        ((VehiclePresenter) presenter).loadById(getIntent().getIntExtra("id", 0));
    }

    @OnClick({R.id.back, R.id.month_pay, R.id.contract_type})
    public void onViewClicked(View view) {
        // The method dispatches on the clicked view's id, so each bound view must keep its id for
        // its branch to run.
        int viewId = view.getId();
        if (viewId == com.velvador.qlccar.R.id.back_button) {
            finish();
        } else if (viewId == com.velvador.qlccar.R.id.pay_monthly) {
            // Opening the monthly bill needs loaded details whose staging method is exactly "按月支付"
            // and a non-empty order number, which is passed on as "orderNo". Any other method
            // makes the tap a no-op.
            if (orderDetail != null && !StringUtils.isEmpty(orderDetail.getStagingMethod()) && orderDetail.getStagingMethod().equals("按月支付")) {
                if (StringUtils.isEmpty(orderDetail.getOrderNo())) {
                    ToastUtils.showShort("订单号为空！");
                } else
                    startActivity(new Intent().setClass(App.getInstance(), LeaseBillOrderMonthlyPayActivity.class).putExtra("orderNo", orderDetail.getOrderNo()));
            }
        } else if (viewId == com.velvador.qlccar.R.id.contract_type) {
            // The contract branch runs only for the "电子合同" type with a non-empty contract ID. The
            // ID goes to the presenter's loadByName, and a null presenter skips the request
            // without a message.
            if (orderDetail != null && !StringUtils.isEmpty(orderDetail.getContractType()) && orderDetail.getContractType().equals("电子合同")) {
                if (StringUtils.isEmpty(orderDetail.getContractId())) {
                    ToastUtils.showShort("电子合同ID为空！");
                } else {
                    if (presenter != null)
                        ((VehiclePresenter) presenter).loadByName(orderDetail.getContractId());
                }
            }
        }
    }
}
