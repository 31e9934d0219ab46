/*
 * Shows an existing rental order and a priced renewal quote for it, lets the user pick a renewal
 * end date, switch the no-deductible cover on or off and choose a payment method, then submits the
 * renewal as a JSON body. initView asks the presenter for the order named by the intent's "id"
 * extra. The order callback stores renewOrder and endTime, and the quote callback stores
 * priceDetails and totalPayMoney. The checkbox handler and the submit click both read those stored
 * results. onError maps failures to toasts, a warning dialog or token handling, and logs each one
 * as a custom crash entry.
 */
package com.velvador.qlccar.ui.truckManger;

import android.graphics.Paint;
import android.net.ParseException;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.ListDetailsCale;
import com.velvador.qlccar.bean.replace.RenewOrderMsg;
import com.velvador.qlccar.bean.replace.SubmitRenewCar;
import app.replace.view.RenewOrderView;
import app.presenter.callback.RenewOrderPresenter;
import app.truck.ui.ApplyRenewActionBinder;
import app.truck.ui.ApplyRenewPayTypeListener;
import app.truck.ui.ApplyRenewTimeListener;
import app.truck.ui.ApplyRenewPriceTextBinder;
import com.umeng.umcrash.UMCrash;
import com.kongzue.dialog.v3.CustomDialog;

import app.util.StringUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApplyRenewActivity extends BaseMvpActivity<RenewOrderPresenter> implements RenewOrderView {

    /**
     * Bound by ApplyRenewActivity_ViewBinding, which also routes clicks on this view to
     * onViewClicked.
     */
    @BindView(R.id.back)
    public RelativeLayout back;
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
    @BindView(R.id.choose_end_time)
    public TextView chooseEndTime;
    @BindView(R.id.truck_total_money)
    public TextView truckTotalMoney;
    @BindView(R.id.accident)
    public TextView accident;
    @BindView(R.id.check_buy_help)
    public CheckBox checkBuyHelp;
    @BindView(R.id.pay_total_money)
    public TextView payTotalMoney;
    @BindView(R.id.no_deductible)
    public TextView noDeductible;
    @BindView(R.id.discount_money)
    public TextView discountMoney;
    @BindView(R.id.select_pay_type)
    public RelativeLayout select_pay_type;
    @BindView(R.id.renewDays)
    public TextView renewDays;
    @BindView(R.id.tv_pay_type)
    public TextView tv_pay_type;
    @BindView(R.id.service_money)
    public TextView serviceMoney;

    //无忧金额
    public double noDeductibleAmount;
    //支付总金额
    public double totalPayMoney;

    /**
     * End time of the current order as the server returned it; submit sends it as the renewal's
     * start time.
     */
    public String endTime;
    public int orderId;
    public int cityId;
    /**
     * Last order response accepted by showRenewOrderResult; submit reads the no-deductible day,
     * month and year prices, the discount rate and the order number from it.
     */
    public RenewOrderMsg renewOrder;
    /**
     * Renewal price quote; submit refuses to build a request while it is null.
     */
    public ListDetailsCale priceDetails;
    /**
     * Picker labels in display order, filled in initView.
     */
    public List<String> payTypes;
    /**
     * Sent as noDeductiblePayType on submit; it starts at 1, and the checkbox handler adds the
     * no-deductible discount to the total only when it is not 1.
     */
    public int payType;
    /**
     * Rebuilt on every tap of the payment row, so each tap shows a new picker.
     */
    public OptionsPickerView<String> payTypePicker;
    /**
     * Sent as the renewal end time in the submit body.
     */
    public String chosenEndTime;
    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_renew;
    }

    @Override
    public void initView() {
        // Default payment type before the user opens the picker; the checkbox handler treats 1
        // differently from any other value.
        payType = 1;
        payTypes = new ArrayList<>();
        payTypes.add("一次性支付");
        payTypes.add("按月支付");
        titleName.setText("申请续租");
        // The presenter is created and attached here rather than supplied from outside, so this
        // view is attached before the first request below is made.
        presenter = new RenewOrderPresenter();
        presenter.attachView(this);
        if (presenter != null) {
            // Defaults to 0 when the launching intent has no "id" extra, and that 0 is still sent
            // to the presenter.
            int Id = this.getIntent().getIntExtra("id", 0);
            presenter.getRenewOrder(Id);
        }
        // Reads priceDetails, which is assigned only in showRenewOrderDetail, so this handler
        // does nothing until that response has arrived.
        checkBuyHelp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (priceDetails == null) {
                    return;
                }
                // With a quote total of 1000 and a discount of 50, type 1 shows "¥ 1000.0" and any
                // other type shows "¥ 1050.0"; StringBuilder appends the double with its decimal
                // point.
                if (isChecked) {
                    if(payType==1){
                        totalPayMoney = priceDetails.getTotalMoney();
                    }else{
                        totalPayMoney = priceDetails.getTotalMoney()+priceDetails.getNoDeductibleMoneyDiscount();
                    }
                    payTotalMoney.setText(new StringBuilder("¥ ")
                            .append(totalPayMoney)
                            .toString());
                } else {
                    // Unchecking takes the discounted cover price off, so a total of 1000 with
                    // noDeductibleMoneyOff 200 shows "¥ 800.0"; payType plays no part here.
                    totalPayMoney = priceDetails.getTotalMoney()-priceDetails.getNoDeductibleMoneyOff();
                    payTotalMoney.setText(new StringBuilder("¥ ")
                            .append(totalPayMoney)
                            .toString());
                }
                // For quotes longer than a month, the saved-amount line switches between shown and
                // hidden on every change, starting from the VISIBLE state set in
                // showRenewOrderDetail; shorter quotes keep it hidden.
                if (priceDetails.isOverOneMonth()){
                    if(discountMoney.getVisibility()==View.GONE){
                        discountMoney.setVisibility(View.VISIBLE);
                    }else{
                        discountMoney.setVisibility(View.GONE);
                    }
                }else{
                    discountMoney.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // Only connection failures also open the warning dialog; parse and timeout errors just
        // show a toast.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.none_net);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.data_parsed_exception);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.network_connection_time_out);
        }
        // This check sits outside the chain above, so an HttpException gets its own handling: 403
        // goes to token expiry, 500 gets a toast and other codes show nothing.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code()==500){
                ToastUtils.showShort(R.string.server_error);
            }
        }
        // Every error, whether or not it matched a case above, is logged to the crash service
        // under this activity's tag.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ApplyRenewActivity");
    }

    @OnClick({R.id.back, R.id.choose_return_time, R.id.help_buy, R.id.form_submit, R.id.select_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_return_time://选择续租日期

                // Renewal dates can range from now up to the fixed bound set below.
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Calendar months are zero-based, so month 1 is February and the bound is 1
                // February 2100 at the current time of day.
                endDate.set(2100, 1, 1);
                // The picked time is handed to ApplyRenewTimeListener, which is given this
                // activity.
                TimePickerView pvTime = new TimePickerBuilder(ApplyRenewActivity.this, new ApplyRenewTimeListener(this))
                        .setType(new boolean[] {true, true, true, true, true, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(20)
                        .setOutSideCancelable(false)
                        .setTitleColor(0xFF000000)
                        .setSubmitColor(getResources().getColor(R.color.picker_submit))
                        .setCancelColor(getResources().getColor(R.color.c8a8a8a))
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .setRangDate(startDate, endDate)
                        .build();

                pvTime.show();
                break;
            case R.id.help_buy:
                // setCancelable(false) stops a back press or an outside tap from dismissing the
                // cover explanation dialog.
                CustomDialog.show(ApplyRenewActivity.this, R.layout.dialog_read_warranty_message, new ApplyRenewPriceTextBinder(this))
                        .setCancelable(false);
                break;
            case R.id.form_submit://提交

                // The visible end-date text is the only input checked here; an empty or
                // whitespace-only label stops submission.
                if (StringUtils.isEmpty(chooseEndTime.getText().toString().trim())){
                    ToastUtils.showShort("请选择续租日期");
                } else {
                    // Without a price quote the request cannot be built, so the user sees a
                    // failure toast instead.
                    if (priceDetails!=null){
                        Gson gson = new Gson();
                        SubmitRenewCar submitRenewCar = new SubmitRenewCar();
                        // The body mixes values from the order (no-deductible rates, discount,
                        // order number) with values from the quote (rent, service and cover
                        // amounts).
                        submitRenewCar.setDayNoDeductiblePrice(renewOrder.getDayNoDeductiblePrice());
                        submitRenewCar.setDayPrice(priceDetails.getDayPrice());
                        submitRenewCar.setDiscount(renewOrder.getDiscountRate());
                        submitRenewCar.setEndTime(chosenEndTime);
                        submitRenewCar.setMonthNoDeductiblePrice(renewOrder.getMonthNoDeductiblePrice());
                        submitRenewCar.setMonthPrice(priceDetails.getMonthPrice());
                        submitRenewCar.setNoDeductible(priceDetails.getNoDeductibleMoney());
                        submitRenewCar.setNoDeductiblePayType(payType);
                        submitRenewCar.setOrderNo(renewOrder.getOrderNo());
                        // The renewal begins where the current lease ends, so the order's end time
                        // becomes the start time.
                        submitRenewCar.setStartTime(endTime);
                        submitRenewCar.setYearNoDeductiblePrice(renewOrder.getYearNoDeductiblePrice());
                        submitRenewCar.setTotalAmount(priceDetails.getRentMoney());
                        submitRenewCar.setDayServiceMoney(priceDetails.getDayServicePrice());
                        submitRenewCar.setMonthServicMoney(priceDetails.getMonthServicePrice());
                        submitRenewCar.setTotalService(priceDetails.getServiceMoney());
                        String json = gson.toJson(submitRenewCar);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        if (presenter != null) {
                            presenter.submitRenew(body);
                        }
                    }else {
                        ToastUtils.showShort("获取信息失败！");
                    }
                }

                break;
            case R.id.select_pay_type: //切换支付方式
                // ApplyRenewPayTypeListener receives the chosen option and ApplyRenewActionBinder
                // sets up the custom row layout; both are given this activity.
                OptionsPickerBuilder payTypeSelect = new OptionsPickerBuilder(this, new ApplyRenewPayTypeListener(this))
                        .setLayoutRes(R.layout.item_pay_type, new ApplyRenewActionBinder(this))
                        .isDialog(false)
                        .setContentTextSize(15)
                        .setOutSideCancelable(false);
                payTypePicker = payTypeSelect.build();
                payTypePicker.setPicker(payTypes);
                payTypePicker.show();
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        showSuccessDialog();
    }

    @Override
    public void showRenewOrderResult(BaseObjectBean<RenewOrderMsg> result) {
        // The status must be 200 and the success flag must be set; any other response leaves the
        // screen and the stored fields unchanged.
        if (result.getStatus() == 200 && result.isSuccess() ){
             renewOrder = result.getResult();
             if (renewOrder!=null){
                 orderNum.setText(new StringBuilder("订单号：")
                         .append(renewOrder.getOrderNo())
                         .toString());
                 orderTime.setText(renewOrder.getCreateTime());
                 truckNum.setText(renewOrder.getVehicleNo());
                 truckType.setText(renewOrder.getName());
                 truckDisplacement.setText(renewOrder.getDisplacement());
                 Glide.with(ApplyRenewActivity.this).load(renewOrder.getVehicleTypeImg())
                         .placeholder(R.mipmap.default_truck_icon)
                         .into(truckPic);
                 dateOfPick.setText(renewOrder.getStartTime());
                 dateOfReturn.setText(renewOrder.getEndTime());
                 leaseDays.setText(new StringBuilder("共")
                     .append(renewOrder.getDays())
                     .append("天")
                     .toString());
                 shopName.setText(renewOrder.getShopName());
                 shopAddress.setText(renewOrder.getAddress());
                 // These three fields are stored only when the order is non-null, so an empty
                 // result leaves earlier values in place.
                 endTime= renewOrder.getEndTime();
                 cityId = renewOrder.getCityId();
                 orderId = renewOrder.getId();
             }
        }
    }

    @Override
    public void showRenewOrderDetail(BaseObjectBean<ListDetailsCale> result) {
        // Accepted under the same rule as the order callback: status 200 and the success flag.
        if (result.getStatus()==200 && result.isSuccess()){
            priceDetails = result.getResult();
            if (priceDetails !=null){
                truckTotalMoney.setText(new StringBuilder("¥ ")
                               .append(priceDetails.getRentMoney())
                               .toString());//总租金
                serviceMoney.setText(new StringBuilder("¥ ")
                        .append(priceDetails.getServiceMoney())
                        .toString());//服务费
                renewDays.setText(new StringBuilder("续租")
                        .append(priceDetails.getDays())
                        .append("天")
                        .toString());
                // Quotes longer than a month offer a payment choice and a discounted cover price;
                // shorter ones show only the full cover price.
                if (priceDetails.isOverOneMonth()){
                    select_pay_type.setVisibility(View.VISIBLE);
                    noDeductible.setVisibility(View.VISIBLE);
                    noDeductibleAmount = priceDetails.getNoDeductibleMoneyOff();
                    accident.setText(new StringBuilder("¥ ")
                            .append(noDeductibleAmount)
                            .toString());
                    noDeductible.setText(new StringBuilder("原价：")
                            .append(priceDetails.getNoDeductibleMoney())
                            .toString());
                    // setFlags replaces the paint's flags, striking through the original price
                    // while keeping anti-aliasing.
                    noDeductible.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    discountMoney.setVisibility(View.VISIBLE);
                    // The saving is the full cover price minus the discounted price, so 300 minus
                    // 200 shows "已优惠:¥ 100.0".
                    discountMoney.setText(new StringBuilder("已优惠:¥ ")
                            .append(priceDetails.getNoDeductibleMoney() - priceDetails.getNoDeductibleMoneyOff())
                            .toString());
                    // Both branches reset the payable total to the quote total; the checkbox
                    // handler changes it afterwards.
                    totalPayMoney = priceDetails.getTotalMoney();
                    payTotalMoney.setText(new StringBuilder("¥ ")
                          .append(totalPayMoney)
                          .toString());
                }else {
                    noDeductibleAmount = priceDetails.getNoDeductibleMoney();
                    noDeductible.setVisibility(View.GONE);
                    select_pay_type.setVisibility(View.GONE);
                    accident.setText(new StringBuilder("¥ ")
                            .append(noDeductibleAmount)
                            .toString());
                    discountMoney.setText(priceDetails.getNoDeductibleMoney() - priceDetails.getNoDeductibleMoneyDiscount()+"");
                    // Hidden with a zero saving; the checkbox handler keeps it hidden for quotes
                    // of a month or less.
                    discountMoney.setVisibility(View.GONE);
                    discountMoney.setText("已优惠:¥ 0");
                    totalPayMoney = priceDetails.getTotalMoney();
                    payTotalMoney.setText(new StringBuilder("¥ ")
                            .append(totalPayMoney)
                            .toString());
                }
            }
        }
    }

    @Override
    public void showRenewActionResult(BaseObjectBean result) {
        // A status other than 200 is ignored without a message. With 200, success returns result
        // code 2 to the caller and closes the screen, and failure shows the server's message.
        if (result.getStatus()== 200) {
              if (result.isSuccess()){
                  ToastUtils.showShort("申请成功！");
                  ApplyRenewActivity.this.setResult(2);
                  finish();
              }else{
                  ToastUtils.showShort(result.getMsg());
              }
        }
    }
}
