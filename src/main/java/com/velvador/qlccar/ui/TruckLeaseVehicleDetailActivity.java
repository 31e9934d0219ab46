/*
 * Drives a vehicle lease detail screen. initView wires a ReportPresenter to this view and requests
 * the detail for the shopId and vehicleTypeId extras, and the results go to consumers built on
 * that presenter. The view callbacks store the results in truckDetail and priceDetails, fill the
 * labels and recompute payTotal, which the no-deductible checkbox also adjusts. Click handling
 * opens the pay-type and date pickers and the dialogs, each listener receiving this activity, and
 * builds the JSON order body from both stored results. showCaleDetails reads truckDetail's deposit
 * without a check, so the truck detail must arrive first.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ParseException;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.ListDetailsCale;
import com.velvador.qlccar.bean.listdetails.SubmitAddOrder;
import com.velvador.qlccar.bean.main.LeaseTruckDetail;
import com.umeng.umcrash.UMCrash;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.format.RxUtils;
import app.mvp.view.detail.LeaseTruckDetailView;
import presenter.fleet.ReportSuccessConsumer;
import presenter.fleet.ReportErrorConsumer;
import presenter.fleet.ReportLoadConsumer;
import presenter.fleet.ReportDeleteFailureConsumer;
import presenter.fleet.ReportPresenter;
import app.listener.TruckLeaseVehicleDetailCustomViewListener;
import app.listener.TruckLeaseVehiclePayTypeSelectListener;
import app.listener.ReturnDatePickListener;
import app.listener.PickDateListener;
import app.listener.DeductibleDialogBinder;
import app.listener.PriceDialogBinder;
import app.widget.center.CenteredLayoutAdapter;
import app.network.ApiClient;
import base.ui.BasePresenter;
import base.ui.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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

import app.statelayout.PageStateManager;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;

/**
 * Implements LeaseTruckDetailView so the presenter's view field can point at this activity; the
 * bound views and state fields are public.
 */
public class TruckLeaseVehicleDetailActivity extends BaseMvpActivity<ReportPresenter> implements LeaseTruckDetailView {

    @BindView(R.id.shopName)
    public TextView shopName;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.shopAddress)
    public TextView shopAddress;
    @BindView(R.id.returnDate)
    public TextView returnDate;
    @BindView(R.id.truckName)
    public TextView truckName;
    @BindView(R.id.pickDate)
    public TextView pickDate;
    @BindView(R.id.truckType)
    public TextView truckType;
    @BindView(R.id.truckEnergyType)
    public TextView truckEnergyType;
    @BindView(R.id.truckDisplacement)
    public TextView truckDisplacement;
    @BindView(R.id.truckTotalMoney)
    public TextView truckTotalMoney;
    @BindView(R.id.serviceMoney)
    public TextView serviceMoney;
    @BindView(R.id.depositMoney)
    public TextView depositMoney;
    @BindView(R.id.payTotalMoney)
    public TextView payTotalMoney;
    @BindView(R.id.noDeductible)
    public TextView noDeductible;
    @BindView(R.id.days)
    public TextView days;
    @BindView(R.id.truckImage)
    public ImageView truckImage;
    @BindView(R.id.tvCompanyLeaseCar)
    public TextView tvCompanyLeaseCar;
    @BindView(R.id.tvPersonalLeaseCar)
    public TextView tvPersonalLeaseCar;
    @BindView(R.id.checkBuyHelp)
    public CheckBox checkBuyHelp;
    @BindView(R.id.select_pay_type)
    public RelativeLayout select_pay_type;
    @BindView(R.id.tv_pay_type)
    public TextView tv_pay_type;
    @BindView(R.id.discountMoney)
    public TextView discountMoney;
    @BindView(R.id.accident)
    public TextView accident;

    /**
     * Truck detail from the last response with status 200 and success set; null until then, and
     * such a response with a null result sets it back to null.
     */
    public LeaseTruckDetail truckDetail;
    /**
     * Holds the pay-type picker built by the most recent select_pay_type click; each click
     * replaces it.
     */
    public OptionsPickerView optionsPicker;
    /**
     * Pay-type labels in picker order: one-time payment first, monthly payment second.
     */
    public List<String> payTypes;
    /**
     * Starts at 1 in initView. The checkbox listener takes the branch with the no-deductible
     * discount for any other value, and the submit sends it as noDeductiblePayType.
     */
    public int payType;
    /**
     * The submit branch shows a toast and stops while either of these two is empty.
     */
    public String pickTime;
    public String returnTime;
    /**
     * Amount shown in payTotalMoney; recomputed when the price details arrive and each time the
     * checkbox changes.
     */
    public double payTotal;
    public String returnTimeParam;
    /**
     * No-deductible fee sent with the order: the discounted amount when the rental is over one
     * month, otherwise the full no-deductible money.
     */
    public double noDeductibleFee;
    /**
     * Price breakdown from the last successful calculation response; while it is null the submit
     * branch refuses to build an order.
     */
    public ListDetailsCale priceDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_truck_lease_vehicle_detail;
    }

    @Override
    public void initDialog() {
        // Creates the page-state wrapper only once, so repeat calls keep the same wrapper and its
        // retry hook.
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // Retry is a no-op, so a retry on this wrapper reloads nothing.
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // 重试时无需操作
                }
            };
        }
    }

    @Override
    public void initView() {
        // Set before any picker can change it, so the checkbox first uses the payType == 1 branch.
        payType = 1;
        titleName.setText("车辆详情");
        payTypes = new ArrayList<String>();
        payTypes.add("一次性支付");
        payTypes.add("按月支付");
        // Html.fromHtml renders the font and bold tags, so the document requirements show in dark
        // bold inside the notice text.
        tvPersonalLeaseCar.setText(Html.fromHtml("取车时请携带<font color= \"#333333\"><b>本人二代身份证和本人驾驶证正副本</b></font>,以便于办理用车手续及开票。"));
        tvCompanyLeaseCar.setText(Html.fromHtml("取车时请携带<font color= \"#333333\"><b>本人二代身份证和本人驾驶证正副本</b></font>,如果您是第一次租我们的车,请携带<font color= \"#333333\"><b>企业营业执照</b></font>，以便于办理用车手续及开票。"));
        // The view is assigned before the isViewAttached check below, and the detail request only
        // runs when that check passes.
        ReportPresenter reportPresenter = new ReportPresenter();
        presenter = reportPresenter;
        reportPresenter.view = this;
        // Missing extras fall back to 0. The same two extras are read again when the order is
        // submitted.
        int shopId = getIntent().getIntExtra("shopId", 0);
        int vehicleTypeId = getIntent().getIntExtra("vehicleTypeId", 0);
        // The detail load only starts while a view is attached. bindUntilDestroy ties the
        // subscription to this screen's lifecycle.
        if (reportPresenter.isViewAttached()) {
            LifecycleProvider attachedView = reportPresenter.view;
            if (attachedView != null) {
                ((LeaseTruckDetailView) attachedView).hideLoading();
            }
            // Runs on the io scheduler and delivers on the main thread. Success and error go to
            // consumers holding the presenter, not straight to this class.
            ApiClient.getInstance().getApi().confirmLeaseOrder(shopId, vehicleTypeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(((LeaseTruckDetailView) reportPresenter.view).bindUntilDestroy())
                    .subscribe(new ReportSuccessConsumer(reportPresenter), new ReportErrorConsumer(reportPresenter));
        }
        // Both listener branches read priceDetails and truckDetail, so the box does nothing
        // until both responses have arrived.
        checkBuyHelp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (priceDetails == null || truckDetail == null) {
                    return;
                }
                if (isChecked) {
                    // Example: total 3000 and deposit 2000 give 5000 with payType 1; with another
                    // pay type and a no-deductible discount of 100, checking gives 5100.
                    if (payType == 1) {
                        payTotal = priceDetails.getTotalMoney() + truckDetail.getDeposit();
                    } else {
                        payTotal = priceDetails.getTotalMoney() + truckDetail.getDeposit() + priceDetails.getNoDeductibleMoneyDiscount();
                    }
                    payTotalMoney.setText("¥ " + RxUtils.formatMoney(payTotal));
                } else {
                    // Unchecking subtracts the discounted no-deductible fee instead: 3000 + 2000 -
                    // 300 = 4700 when that fee is 300.
                    payTotal = priceDetails.getTotalMoney() + truckDetail.getDeposit() - priceDetails.getNoDeductibleMoneyOff();
                    payTotalMoney.setText("¥ " + RxUtils.formatMoney(payTotal));
                }
                // Over one month, each change flips the saving label between shown and hidden,
                // starting from the visible state showCaleDetails set. Otherwise the label stays
                // hidden.
                if (priceDetails.isOverOneMonth()) {
                    if (discountMoney.getVisibility() == View.GONE) {
                        discountMoney.setVisibility(View.VISIBLE);
                    } else {
                        discountMoney.setVisibility(View.GONE);
                    }
                } else {
                    discountMoney.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(
            {R.id.back, R.id.pick_date, R.id.return_date, R.id.select_pay_type, R.id.subscribe, R.id.noDeductible, R.id.tv_price_detail})
    public void onViewClicked(View view) {
        // Switches on the clicked view's id; ids without a case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.commit_order:
                // Checks run in order: pick time, then return time, then price details, each
                // failing with its own toast.
                if (StringUtils.isEmpty(pickTime)) {
                    ToastUtils.showShort("请选择取车日期");
                } else if (StringUtils.isEmpty(returnTime)) {
                    ToastUtils.showShort("请选择还车日期");
                } else {
                    if (priceDetails != null) {
                        // Builds the order from both stored responses. truckDetail must already be
                        // loaded, because its getters are called directly.
                        Gson gson = new Gson();
                        SubmitAddOrder submitAddOrder = new SubmitAddOrder();
                        submitAddOrder.setDayNoDeductiblePrice(truckDetail.getDayNoDeductiblePrice());
                        submitAddOrder.setDayPrice(truckDetail.getDayPrice());
                        submitAddOrder.setDeposit(truckDetail.getDeposit());
                        submitAddOrder.setDiscount(truckDetail.getDiscount());
                        // The times are read back from the visible labels, not from pickTime
                        // and returnTime. Those fields only gate the submit.
                        submitAddOrder.setStartTimeStr(pickDate.getText().toString().trim());
                        submitAddOrder.setEndTimeStr(returnDate.getText().toString().trim());
                        submitAddOrder.setMonthNoDeductiblePrice(truckDetail.getMonthNoDeductiblePrice());
                        submitAddOrder.setMonthPrice(truckDetail.getMonthPrice());
                        submitAddOrder.setName(truckDetail.getName());
                        // noDeductibleFee comes from showCaleDetails, so its value depends on
                        // whether the rental was over one month.
                        submitAddOrder.setNoDeductible(noDeductibleFee);
                        submitAddOrder.setNoDeductiblePayType(payType);
                        submitAddOrder.setStoreId(getIntent().getIntExtra("shopId", 0));
                        submitAddOrder.setVehicleTypeId(getIntent().getIntExtra("vehicleTypeId", 0));
                        submitAddOrder.setYearNoDeductiblePrice(truckDetail.getYearNoDeductiblePrice());
                        // Rent money is sent as the total amount, not the total money that
                        // payTotal is built from.
                        submitAddOrder.setTotalAmount(priceDetails.getRentMoney());
                        submitAddOrder.setDayServiceMoney(priceDetails.getDayServicePrice());
                        submitAddOrder.setMonthServicMoney(priceDetails.getMonthServicePrice());
                        submitAddOrder.setTotalService(priceDetails.getServiceMoney());
                        // Gson serializes the bean's fields into the JSON that goes out as the
                        // request body under a UTF-8 JSON media type.
                        String json = gson.toJson(submitAddOrder);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        // The presenter field is typed as BasePresenter, so it is null-checked and
                        // cast before the attach check and the request.
                        BasePresenter basePresenter = presenter;
                        if (basePresenter != null) {
                            ReportPresenter reportPresenter = (ReportPresenter) basePresenter;
                            if (reportPresenter.isViewAttached()) {
                                LifecycleProvider attachedView = reportPresenter.view;
                                if (attachedView != null) {
                                    ((LeaseTruckDetailView) attachedView).hideLoading();
                                }
                                // The result goes to the load consumer and failures to the
                                // delete-failure consumer, both holding the presenter. The
                                // subscription is disposed with this screen.
                                ApiClient.getInstance().getApi().addOrder(body)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .as(((LeaseTruckDetailView) reportPresenter.view).bindUntilDestroy())
                                        .subscribe(new ReportLoadConsumer(reportPresenter),
                                                new ReportDeleteFailureConsumer(reportPresenter));
                            }
                        }
                    } else {
                        ToastUtils.showShort("获取信息失败！");
                    }
                }
                break;
            case R.id.select_pay_type: {
                // The selection listener and the custom-view listener each get this activity, so
                // picker choices are handled outside this class.
                TruckLeaseVehiclePayTypeSelectListener payTypeListener = new TruckLeaseVehiclePayTypeSelectListener(this);
                PickerOptions options = new PickerOptions(1);
                options.context = this;
                options.optionsSelectListener = payTypeListener;
                TruckLeaseVehicleDetailCustomViewListener customListener = new TruckLeaseVehicleDetailCustomViewListener(this);
                options.layoutRes = R.layout.truck_select_pay_type;
                options.customListener = customListener;
                // Shown inline rather than as a dialog; cancelable false keeps an outside tap from
                // dismissing it.
                options.isDialog = false;
                options.textSizeContent = 15;
                options.cancelable = false;
                // Each click builds a fresh picker over payTypes and keeps it in optionsPicker.
                optionsPicker = new OptionsPickerView<>(options);
                optionsPicker.setPicker(payTypes);
                optionsPicker.show();
                break;
            }

            case R.id.back:
                finish();
                break;

            case R.id.pick_date: {
                // The range starts at the current moment, so earlier dates cannot be chosen.
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Calendar months are zero-based, so this is 1 February 2100, with the hour and
                // minute left at the current time.
                endDate.set(2100, 1, 1);
                PickDateListener pickerListener = new PickDateListener(this);
                PickerOptions options = new PickerOptions(2);
                options.context = this;
                options.timeSelectListener = pickerListener;
                // Shows year, month, day, hour and minute columns and hides seconds.
                options.type = new boolean[]{true, true, true, true, true, false};
                options.textContentCancel = "取消";
                options.textContentConfirm = "确定";
                options.textSizeTitle = 20;
                options.cancelable = false;
                options.textColorTitle = Color.BLACK;
                options.textColorConfirm = getResources().getColor(R.color.colorPrimary);
                options.textColorCancel = getResources().getColor(R.color.text_color);
                options.label_year = "年";
                options.label_month = "月";
                options.label_day = "日";
                // Empty labels leave the hour and minute columns without units, while the date
                // columns show their unit characters.
                options.label_hours = "";
                options.label_minutes = "";
                options.label_seconds = "";
                options.isCenterLabel = false;
                options.startDate = startDate;
                options.endDate = endDate;
                TimePickerView pickerView = new TimePickerView(options);
                pickerView.show();
                break;
            }

            case R.id.return_date: {
                // Uses the same bounds as the pick date, from now to the same far date; nothing
                // here ties the return date to the chosen pick date.
                Calendar minDate = Calendar.getInstance();
                Calendar maxDate = Calendar.getInstance();
                maxDate.set(2100, 1, 1);
                // Only the listener differs from the pick-date picker, so the chosen time goes to
                // ReturnDatePickListener.
                ReturnDatePickListener returnDatePickListener = new ReturnDatePickListener(this);
                PickerOptions options = new PickerOptions(2);
                options.context = this;
                options.timeSelectListener = returnDatePickListener;
                options.type = new boolean[]{true, true, true, true, true, false};
                options.textContentCancel = "取消";
                options.textContentConfirm = "确定";
                options.textSizeTitle = 20;
                options.cancelable = false;
                options.textColorTitle = Color.BLACK;
                options.textColorConfirm = getResources().getColor(R.color.colorPrimary);
                options.textColorCancel = getResources().getColor(R.color.text_color);
                options.label_year = "年";
                options.label_month = "月";
                options.label_day = "日";
                options.label_hours = "";
                options.label_minutes = "";
                options.label_seconds = "";
                options.isCenterLabel = false;
                options.startDate = minDate;
                options.endDate = maxDate;
                TimePickerView timePickerView = new TimePickerView(options);
                timePickerView.show();
                break;
            }
            case R.id.noDeductible:
                // DeductibleDialogBinder binds the dialog content; setCancelable(false) keeps it
                // from being dismissed by cancelling.
                CustomDialog dialog = CustomDialog.show(this, R.layout.truck_deductible_hint_dialog,
                        new DeductibleDialogBinder(this));
                dialog.setCancelable(false);
                break;
            case R.id.total_price:
                // Bottom-aligned, non-cancelable price breakdown dialog whose content
                // PriceDialogBinder binds.
                CustomDialog priceDialog = CustomDialog.show(this, R.layout.truck_price_detail_dialog,
                        new PriceDialogBinder(this));
                priceDialog.setCancelable(false);
                priceDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading() {
        showSuccessDialog();
    }

    @Override
    public void showTruckDetail(BaseObjectBean<LeaseTruckDetail> truckDetail) {
        // Only status 200 with success set replaces truckDetail; any other response leaves the
        // screen and the stored detail as they were.
        if (truckDetail.getStatus() == 200 && truckDetail.isSuccess()) {
            this.truckDetail = truckDetail.getResult();
            if (this.truckDetail != null) {
                truckType.setText(this.truckDetail.getVehicleTypeName());
                shopAddress.setText(this.truckDetail.getAddress());
                shopName.setText(this.truckDetail.getShopName());
                truckName.setText(this.truckDetail.getName());
                depositMoney.setText("¥ " + RxUtils.formatMoney(this.truckDetail.getDeposit()));
                truckEnergyType.setText("能源：" + this.truckDetail.getEnergyName());
                truckDisplacement.setText("排量：" + this.truckDetail.getDisplacement());
                // Until the price details arrive, the amount to pay shows the deposit alone.
                payTotalMoney.setText("¥ " + RxUtils.formatMoney(this.truckDetail.getDeposit()));
                ((RequestBuilder) Glide.with(this)
                        .load(this.truckDetail.getVehicleTypeImg())
                        .placeholder(R.mipmap.placeholder))
                        .into(this.truckImage);
            }
        }
    }

    @Override
    public void showCaleDetails(BaseObjectBean<ListDetailsCale> priceDetail) {
        // Same gate as the truck detail, status 200 and success; otherwise nothing changes.
        if (priceDetail.getStatus() == 200 && priceDetail.isSuccess()) {
            priceDetails = priceDetail.getResult();
            if (priceDetails != null) {
                truckTotalMoney.setText("¥ " + RxUtils.formatMoney(priceDetails.getRentMoney()));
                serviceMoney.setText("¥ " + RxUtils.formatMoney(priceDetails.getServiceMoney()));
                days.setText("共" + priceDetails.getDays() + "天");
                // 超过一个月：显示支付方式选择和不计免赔原价
                if (priceDetails.isOverOneMonth()) {
                    select_pay_type.setVisibility(View.VISIBLE);
                    noDeductible.setVisibility(View.VISIBLE);
                    // Over one month the discounted fee is charged, and the full price is shown
                    // struck through beside it.
                    noDeductibleFee = priceDetails.getNoDeductibleMoneyOff();
                    accident.setText("¥ " + RxUtils.formatMoney(noDeductibleFee));
                    noDeductible.setText("原价：" + RxUtils.formatMoney(priceDetails.getNoDeductibleMoney()));
                    noDeductible.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    discountMoney.setVisibility(View.VISIBLE);
                    // The saving is the full fee minus the discounted fee, e.g. 500 - 300 = 200.
                    discountMoney.setText("已优惠:¥ " + RxUtils.formatMoney(priceDetails.getNoDeductibleMoney() - priceDetails.getNoDeductibleMoneyOff()));
                    // Total money plus deposit, before the checkbox applies: 3000 + 2000 = 5000.
                    payTotal = priceDetails.getTotalMoney() + truckDetail.getDeposit();
                    payTotalMoney.setText("¥ " + RxUtils.formatMoney(payTotal));
                } else {
                    // 一个月以内
                    noDeductibleFee = priceDetails.getNoDeductibleMoney();
                    // Within a month the pay-type row and the original-price label are hidden, and
                    // the full no-deductible fee is charged.
                    noDeductible.setVisibility(View.GONE);
                    select_pay_type.setVisibility(View.GONE);
                    accident.setText("¥ " + RxUtils.formatMoney(noDeductibleFee));
                    discountMoney.setText(RxUtils.formatMoney(priceDetails.getNoDeductibleMoney() - priceDetails.getNoDeductibleMoneyDiscount()));
                    discountMoney.setVisibility(View.GONE);
                    // The saving label ends up hidden with a zero amount.
                    discountMoney.setText("已优惠:¥ 0");
                    payTotal = priceDetails.getTotalMoney() + truckDetail.getDeposit();
                    payTotalMoney.setText("¥ " + RxUtils.formatMoney(payTotal));
                }
            }
        }
    }

    @Override
    public void showTruckAction(BaseObjectBean actionResult) {
        // Only status 200 reaches either branch; any other status leaves the screen without a
        // message.
        if (actionResult.getStatus() == 200) {
            if (actionResult.isSuccess()) {
                // On success the success screen opens with truckType 1 and this screen finishes,
                // so Back does not return to the filled form.
                Intent intent = new Intent();
                intent.putExtra("truckType", 1);
                intent.setClass(App.getInstance(), SubscribeLeaseTruckSuccessActivity.class);
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showShort("提交失败！");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // This chain picks a toast by error type; only a connection failure also shows the warning
        // dialog.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.network_error);
            showWarningDialog();
        } else if ((e instanceof JsonParseException)
                || (e instanceof JSONException)
                || (e instanceof ParseException)) {
            ToastUtils.showShort(R.string.parse_error);
        } else if ((e instanceof UnknownHostException)
                || (e instanceof SocketTimeoutException)) {
            ToastUtils.showShort(R.string.network_error_code);
        }

        // Checked apart from the chain above. Code 403 triggers the token-expiry handling, 500
        // shows a server-error toast, and other codes show nothing.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            if (code == 403) {
                handleTokenExpired();
            } else if (code == 500) {
               ToastUtils.showShort(R.string.server_error);
            }
        }

        // Every error, of whatever type, is also logged to UMCrash with this tag and the exception
        // message.
        String customLogInfo = "自定义异常:TruckLeaseVehicleDetail";
        UMCrash.generateCustomLog(e.getMessage(), customLogInfo);
    }
}
