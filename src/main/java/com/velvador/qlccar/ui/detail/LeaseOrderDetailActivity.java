/*
 * Shows one lease order's details. initView sets the status header from the intent's "status"
 * extra, sets up the renewal list and asks VehiclePresenter to load the order by the intent's
 * "id". The presenter's result arrives in showOrderDetail, which stores it in orderDetail and then
 * fills or hides each section. onError turns network, parse and HTTP failures into toasts. The
 * payment and contract rows read the stored orderDetail, so taps on them do nothing until a
 * successful load; showOrderAction opens a returned non-empty string in the contract-signing web
 * view.
 */
package com.velvador.qlccar.ui.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.LeaseRenewAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.LeaseOrderBreakInfo;
import com.velvador.qlccar.bean.listdetails.LeaseOrderDetail;
import com.velvador.qlccar.bean.listdetails.ReletList;
import com.velvador.qlccar.ui.ElectronicContractSignWebViewActivity;
import com.velvador.qlccar.ui.truckManger.LeaseBillOrderMonthlyPayActivity;

import app.mvp.view.detail.LeaseOrderDetailView;
import presenter.fleet.VehiclePresenter;
import app.widget.center.CenteredLayoutAdapter;
import app.util.StringUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * 租车订单详情
 */
public class LeaseOrderDetailActivity extends BaseMvpActivity<VehiclePresenter> implements LeaseOrderDetailView {

    @BindView(R.id.tv_title)
    public TextView titleName;
    /**
     * Filled only by initView, from the "status" extra, not from the loaded order.
     */
    @BindView(R.id.img_order_status)
    public ImageView statusImage;
    /*订单状态*/
    @BindView(R.id.tv_status)
    public TextView orderStatus;
    /*订单号*/
    @BindView(R.id.tv_order_no)
    public TextView orderNum;
    /*下单时间*/
    @BindView(R.id.tv_time)
    public TextView orderTime;
    /*车辆图片*/
    @BindView(R.id.img_car)
    public ImageView truckPic;
    /*车牌*/
    @BindView(R.id.tv_car_code)
    public TextView truckNum;
    /*车型*/
    @BindView(R.id.tv_car_type)
    public TextView truckType;
    /*排量*/
    @BindView(R.id.tv_cylinder_capacity)
    public TextView truckDisplacement;
    /*取车日期*/
    @BindView(R.id.tv_pick_car_time)
    public TextView dateOfPick;
    /*租期*/
    @BindView(R.id.tv_lease_day)
    public TextView leaseDays;
    /*还车日期*/
    @BindView(R.id.tv_give_car_time)
    public TextView dateOfReturn;
    /*取车门店*/
    @BindView(R.id.tv_take_shop)
    public TextView shopName;
    /*门店地址*/
    @BindView(R.id.tv_address)
    public TextView shopAddress;
    /*租车费用*/
    @BindView(R.id.tv_lease_cast)
    public TextView truckTotalLeaseMoney;
    /*车辆押金*/
    @BindView(R.id.tv_deposit_cast)
    public TextView truckDeposit;
    /*不计免赔*/
    @BindView(R.id.tv_non_deductible_money)
    public TextView noDeductibleMoney;
    /*超公里费*/
    @BindView(R.id.tv_meter_cost)
    public TextView exceedCost;
    /*车损费*/
    @BindView(R.id.tv_damage_cost)
    public TextView damageCast;
    /*超时费*/
    @BindView(R.id.tv_time_cast)
    public TextView timeOutCost;
    /*总费用*/
    @BindView(R.id.tv_total)
    public TextView payTotalMoney;
    /*支付方式*/
    @BindView(R.id.tv_pay_way)
    public TextView payType;
    /*分期方式*/
    @BindView(R.id.tv_installment_way)
    public TextView stagesType;

    @BindView(R.id.tv_driver_name)
    public TextView driverName;
    @BindView(R.id.tv_driver_phone)
    public TextView driverPhone;
    //原价
    @BindView(R.id.tv_non_deductible_origin)
    public TextView noDeductibleOrigin;

    /**
     * Vertical list of renewal entries, given its layout manager and renewAdapter in initView.
     */
    @BindView(R.id.rv_relet_car_list)
    public RecyclerView reletCarList;
    @BindView(R.id.tv_break_order_no)
    public TextView breakOrderNum;
    @BindView(R.id.tv_break_order_status)
    public TextView breakOrderStatus;
    @BindView(R.id.tv_return_truck_time)
    public TextView returnTruckTime;
    @BindView(R.id.tv_break_total_money)
    public TextView breakTotalMoney;
    /**
     * Shown or hidden together with renew_line, depending on whether the order has any renewal
     * entries.
     */
    @BindView(R.id.ll_renew_order)
    public LinearLayout renewListLinear;
    @BindView(R.id.tv_return_shop_name)
    public TextView returnShopName;
    @BindView(R.id.tv_return_shop_address)
    public TextView returnShopAddress;

    //续租的线
    @BindView(R.id.view_line)
    public View renew_line;

    /**
     * Visible only when the loaded order carries break info; otherwise the whole block is gone.
     */
    @BindView(R.id.ll_break_msg)
    public LinearLayout breakMsg;

    /**
     * Visible when either the return shop name or the return address is non-empty.
     */
    @BindView(R.id.ll_return_shop_msg)
    public LinearLayout returnShopLinear;
    /*合同类型*/
    @BindView(R.id.tv_contract_type)
    public TextView mTvContractType;
    /*车辆信息*/
    @BindView(R.id.ll_car_msg)
    public LinearLayout truckOtherMsg;
    /*服务费*/
    @BindView(R.id.tv_service_cast)
    public TextView serviceMoney;

    /**
     * Created in initView; showOrderDetail hands it the order's renewal list, so initView must
     * have run before a result arrives.
     */
    public LeaseRenewAdapter renewAdapter;
    /**
     * Null until a successful load; the click handlers check it, so taps made before then are
     * ignored.
     */
    public LeaseOrderDetail orderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void showLoading() {
        showSuccessDialog();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    /**
     * Acts only when status is 200 and success is true. Any other response leaves the layout as
     * initView left it, and so does a null result. The second null check repeats the first, so
     * both halves run or skip together.
     */
    @Override
    public void showOrderDetail(BaseObjectBean<LeaseOrderDetail> bean) {
        if (bean.getStatus() == 200 && bean.isSuccess()) {

            orderDetail = bean.getResult();

            if (orderDetail != null) {

                // Each amount is the result value appended to a fixed prefix, so the view shows
                // exactly the string the server sent after "¥ ".
                noDeductibleMoney.setText(new StringBuilder("¥ ").append(orderDetail.getNoDeductible()).toString());
                noDeductibleOrigin.setText(new StringBuilder("原价：¥ ").append(orderDetail.getNoDeductibleOrigin()).toString());
                // OR-ing into the current paint flags adds strikethrough to the original price
                // while keeping flags already set, such as anti-aliasing.
                noDeductibleOrigin.getPaint().setFlags(noDeductibleOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                List<ReletList> reletLists = orderDetail.getReletList();
                // A null list and an empty list end the same way: the renewal block and its
                // divider are hidden.
                if (reletLists != null) {
                    if (reletLists.size() > 0) {
                        renewListLinear.setVisibility(View.VISIBLE);
                        renew_line.setVisibility(View.VISIBLE);
                        // Only a non-empty list reaches the adapter; the hiding branches leave the
                        // adapter's current rows in place.
                        renewAdapter.setNewInstance(reletLists);
                    } else {
                        renewListLinear.setVisibility(View.GONE);
                        renew_line.setVisibility(View.GONE);
                    }
                } else {
                    renewListLinear.setVisibility(View.GONE);
                    renew_line.setVisibility(View.GONE);
                }

                LeaseOrderBreakInfo breakInfo = orderDetail.getBreakInfo();
                // Every field in the break block comes from breakInfo, so the block is shown or
                // hidden as a whole.
                if (breakInfo == null) {
                    breakMsg.setVisibility(View.GONE);
                } else {
                    breakMsg.setVisibility(View.VISIBLE);
                    breakOrderNum.setText(new StringBuilder("违约单号：").append(breakInfo.getReturnNo()).toString());
                    breakOrderStatus.setText(breakInfo.getStatusName());
                    returnTruckTime.setText(breakInfo.getReturnTime());
                    breakTotalMoney.setText(new StringBuilder("¥ ").append(breakInfo.getBreakMoney()).toString());
                }
                // The service fee falls back to "0" when StringUtils.isEmpty reports it empty, so
                // an empty value shows "¥ 0".
                serviceMoney.setText(new StringBuilder("¥ ").append(StringUtils.isEmpty(orderDetail.getTotalService()) ? "0" : orderDetail.getTotalService()).toString());
            }

            if (orderDetail != null) {
                orderNum.setText(new StringBuilder("订单号：").append(orderDetail.getOrderNo()).toString());
                orderTime.setText(orderDetail.getCreateTime());
                // Without an image URL the placeholder is set directly and Glide is not called.
                if (StringUtils.isEmpty(orderDetail.getVehicleTypeImg())) {
                    truckPic.setImageResource(R.drawable.ic_placeholder);
                } else {
                    Glide.with(this)
                            .load(orderDetail.getVehicleTypeImg())
                            .placeholder(R.drawable.ic_placeholder)
                            .listener(new RequestListener() {
                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    Drawable drawable = (Drawable) resource;
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(truckPic);
                }
                truckNum.setText(orderDetail.getVehicleNo());
                truckType.setText(orderDetail.getName());
                //driver info
                driverName.setText(orderDetail.getDriverName());
                driverPhone.setText(orderDetail.getDriverPhone());
                //车损，超公里，超时为空时，不显示车辆信息模块
                if (StringUtils.isEmpty(orderDetail.getVehicleDamage())
                        && StringUtils.isEmpty(orderDetail.getOverMileAmount())
                        && StringUtils.isEmpty(orderDetail.getOverTimeAmount())) {
                    truckOtherMsg.setVisibility(View.GONE);
                } else if ("0".equals(orderDetail.getVehicleDamage()) && "0".equals(orderDetail.getOverMileAmount()) && "0".equals(orderDetail.getOverTimeAmount())) {
                    truckOtherMsg.setVisibility(View.GONE);
                } else {
                    truckOtherMsg.setVisibility(View.VISIBLE);
                    damageCast.setText(new StringBuilder("¥ ").append(orderDetail.getVehicleDamage()).toString());
                    exceedCost.setText(new StringBuilder("¥ ").append(orderDetail.getOverMileAmount()).toString());
                    timeOutCost.setText(new StringBuilder("¥ ").append(orderDetail.getOverTimeAmount()).toString());
                }

                truckDisplacement.setText(orderDetail.getDisplacement());
                dateOfPick.setText(orderDetail.getStartTime());
                dateOfReturn.setText(orderDetail.getEndTime());

                leaseDays.setText(new StringBuilder("共").append(orderDetail.getDays()).append("天").toString());

                shopName.setText(new StringBuilder("取车门店：").append(orderDetail.getShopName()).toString());
                shopAddress.setText(orderDetail.getAddress());
                truckTotalLeaseMoney.setText(new StringBuilder("¥ ").append(orderDetail.getTotalAmount()).toString());  //租车费用
                truckDeposit.setText(new StringBuilder("¥ ").append(orderDetail.getDeposit()).toString());  //车辆押金
                truckDisplacement.setText(orderDetail.getDisplacement()); //排量
                payTotalMoney.setText(new StringBuilder("¥ ").append(orderDetail.getTotalMoney()).toString());
                payType.setText(orderDetail.getPaymentMethod());
                stagesType.setText(orderDetail.getStagingMethod());
                // The primary colour marks the two staging methods that the rl_pay tap handles, so
                // that colour is a cue that the row can be tapped.
                stagesType.setTextColor("按月支付".equals(orderDetail.getStagingMethod()) || "一次性支付".equals(orderDetail.getStagingMethod()) ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.black));

                //合同类型
                mTvContractType.setText(orderDetail.getContractType());
                // Only an electronic contract gets the primary colour, matching the one contract
                // type that the rl_contract_type tap acts on.
                mTvContractType.setTextColor("电子合同".equals(orderDetail.getContractType()) ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.black));

                // The return shop block is hidden only when both name and address are empty; if
                // just one is set, the other row shows its prefix or nothing.
                if (StringUtils.isEmpty(orderDetail.getOtherShopName()) && StringUtils.isEmpty(orderDetail.getOtherAddress())) {
                    returnShopLinear.setVisibility(View.GONE);
                } else {
                    returnShopLinear.setVisibility(View.VISIBLE);
                    returnShopName.setText(new StringBuilder("还车门店：").append(orderDetail.getOtherShopName()).toString());
                    returnShopAddress.setText(orderDetail.getOtherAddress());
                }
            }
        }
    }

    @Override
    public void showOrderAction(BaseObjectBean bean) {
        // A non-200 status produces no message at all; a 200 without success shows the failure
        // toast.
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                // Assumes the result is a String; it is used as the signing address passed to the
                // web view.
                String result = (String) bean.getResult();
                if (StringUtils.isEmpty(result)) {
                    ToastUtils.showShort("获取签署地址为空！");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(App.getInstance(), ElectronicContractSignWebViewActivity.class);
                    intent.putExtra("signUrl", result);
                    // The request code is 1; the launched activity's result is not handled in this
                    // class.
                    startActivityForResult(intent, 1);

                }
            } else {
                ToastUtils.showShort("获取签署地址失败！");
            }
        }
    }

    /**
     * 1----预约中
     * 2----待取车
     * 3----待还车
     * 4----待结算
     * 5----已完成
     */
    public final int getOrderStatus() {
        // Falls back to 0 when the extra is missing. 0, or any value outside 1 to 5, matches no
        // branch in initView, so the status text and image keep their layout defaults.
        return getIntent().getIntExtra("status", 0);
    }

    @Override
    public void initView() {
        titleName.setText("订单详情");
        //根据不同状态显示不同界面
        if (getOrderStatus() == 1) {
            orderStatus.setText("预约中");
            statusImage.setImageResource(R.drawable.ic_order_booking);
        } else if (getOrderStatus() == 2) {
            orderStatus.setText("待取车");
            statusImage.setImageResource(R.drawable.ic_order_waiting);
        } else if (getOrderStatus() == 3) {
            orderStatus.setText("待还车");
            statusImage.setImageResource(R.drawable.ic_order_waiting);
        } else if (getOrderStatus() == 4) {
            orderStatus.setText("待结算");
            statusImage.setImageResource(R.drawable.ic_order_settle);
        } else if (getOrderStatus() == 5) {
            orderStatus.setText("已完成");
            statusImage.setImageResource(R.drawable.ic_order_done);
        }
        //订单详情
        presenter = new VehiclePresenter();
        presenter.attachView(this);
        // A missing "id" extra becomes 0 and is still sent to the presenter.
        int id = getIntent().getIntExtra("id", 0);
        presenter.loadById(id);

        // The adapter is built after the load request, so showOrderDetail relies on the result
        // arriving later than this point.
        reletCarList.setLayoutManager(new LinearLayoutManager(this));
        renewAdapter = new LeaseRenewAdapter(R.layout.item_renew_order_layout);
        reletCarList.setAdapter(renewAdapter);
    }

    @Override
    public void onError(Throwable e) {
        // The first chain maps transport and parsing failures to toasts. Only ConnectException
        // also shows the warning dialog, and exception types not listed here get no message.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.connect_exception);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_exception);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.connect_timeout);
        }
        // 访问获得对应的Response
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.internaServerError);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.rl_pay, R.id.rl_contract_type})
    public void onViewClicked(View view) {
        // img_back closes the screen. The other two cases first need a loaded order with a
        // non-empty field, and they fall silent when it is missing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_pay:
                /*按月支付，一次性支付*/
                if (orderDetail != null && !StringUtils.isEmpty(orderDetail.getStagingMethod())) {
                    if (orderDetail.getStagingMethod().equals("按月支付") || orderDetail.getStagingMethod().equals("一次性支付")) {
                        if (StringUtils.isEmpty(orderDetail.getOrderNo())) {
                            ToastUtils.showShort("订单号为空！");
                        } else {
                            startActivity(new Intent()
                                    .setClass(App.getInstance(), LeaseBillOrderMonthlyPayActivity.class)
                                    .putExtra("orderNo", orderDetail.getOrderNo()));
                        }
                    }
                }
                break;
            case R.id.rl_contract_type:
                // Acts only for "电子合同". An empty contract id gives a toast; otherwise
                // presenter.loadByName is called with the id, provided the presenter exists.
                if (orderDetail != null && !StringUtils.isEmpty(orderDetail.getContractType())) {
                    //电子合同
                    if (orderDetail.getContractType().equals("电子合同")) {
                        if (StringUtils.isEmpty(orderDetail.getContractId())) {
                            ToastUtils.showShort("电子合同ID为空！");
                        } else {
                            //获取电子合同
                            if (presenter != null)
                                presenter.loadByName(orderDetail.getContractId());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void initDialog() {
        // The dialog is created once and wraps this activity; later calls keep the first instance.
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter())
                    .wrapActivity(this);
            // Retry is a no-op, so the page state's retry action reloads nothing.
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // nothing needs to be reloaded on retry
                }
            };
        }
    }
}
