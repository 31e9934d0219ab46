/*
 * Shows the deposit refund details of one rental order and lets the user submit a refund request
 * for it. initView wires a ProfilePresenter to this activity, starts a fetch keyed by the intent's
 * "id" and "orderId" extras, and registers the deduction checkbox listener. showRefundDetail
 * receives the fetched record, fills the views and sets depositAmount and debtAmount, which the
 * checkbox listener and the debt check then turn into refundAmount. The submit click sends
 * refundAmount together with the stored record's bill, bank, card, deposit, debt and status fields
 * as JSON. showRefundAction closes the page with result code 2 on success, and onError turns
 * network, parsing and HTTP failures into toasts.
 */
package com.velvador.qlccar.ui.truckManger;

import android.net.ParseException;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.RefundDeposit;
import com.velvador.qlccar.bean.replace.SubmitReturnDeposit;
import com.umeng.umcrash.UMCrash;

import app.mvp.view.record.RefundDepositView;
import app.car.presenter.OrderDetailErrorConsumer;
import app.car.presenter.OrderDetailSuccessConsumer;
import app.car.presenter.OrderPaySuccessConsumer;
import app.car.presenter.ProfileErrorHandler;
import app.car.presenter.ProfilePresenter;
import app.network.ApiClient;
import app.widget.center.CenteredLayoutAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * The presenter is created here in initView rather than received, and each network call first
 * checks presenter.isViewAttached() before showing loading and subscribing.
 */
public class ApplyRefundDepositActivity extends BaseMvpActivity<ProfilePresenter> implements RefundDepositView {

    @BindView(R.id.back)
    public RelativeLayout back;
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
    @BindView(R.id.deposit_money)
    public TextView depositMoney;
    @BindView(R.id.debt_money)
    public TextView debtMoney;
    @BindView(R.id.is_use_deposit)
    public CheckBox isUseDeposit;
    @BindView(R.id.refund_money)
    public TextView refundMoney;
    @BindView(R.id.bank_account)
    public TextView bankAccount;
    @BindView(R.id.bank_account_name)
    public TextView bankAccountName;
    @BindView(R.id.form_submit)
    public Button formSubmit;
    @BindView(R.id.line_show_refund_money)
    public View lineShowRefundMoney;
    @BindView(R.id.real_show_refund_money)
    public RelativeLayout realShowRefundMoney;
    @BindView(R.id.show_user_deposit)
    public RelativeLayout showUserDeposit;
    @BindView(R.id.break_deposit_money)
    public TextView breakDepositMoney;
    @BindView(R.id.break_debt_money)
    public TextView breakDebtMoney;
    @BindView(R.id.break_handle_num)
    public TextView breakHandleNum;
    @BindView(R.id.break_handle_point)
    public TextView breakHandlePoint;
    @BindView(R.id.break_handle_money)
    public TextView breakHandleMoney;
    @BindView(R.id.have_break_linear)
    public LinearLayout haveBreakLinear;
    @BindView(R.id.no_break_linear)
    public LinearLayout noBreakLinear;
    @BindView(R.id.show_tips)
    public LinearLayout showTips;

    /**
     * Stays null until showRefundDetail gets a 200 response with isSuccess() true and a non-null
     * result; the submit handler reads its fields directly, so a record must be loaded before
     * submit is pressed.
     */
    public RefundDeposit refundDeposit;
    /**
     * refundAmount starts at 0.0 and changes in the checkbox listener, or is set to the full
     * deposit when the order has no debt. The submit request
     * sends whatever value it holds at that moment.
     */
    public double depositAmount, debtAmount, refundAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund_deposit;
    }

    @Override
    public void initView() {
        // presenter.view must be set before the fetch below, because both the loading call and the
        // bindUntilDestroy() subscription go through it.
        presenter = new ProfilePresenter();
        presenter.view = this;

        // Both extras default to 0 when missing and are passed to getRefundDeposit as they are.
        int id = getIntent().getIntExtra("id", 0);
        int orderId = getIntent().getIntExtra("orderId", 0);
        if (presenter.isViewAttached()) {
            if (presenter.view != null) {
                presenter.view.showLoading();
            }
            // The request runs on the io scheduler and is observed on the main thread, so the
            // consumers may update views; it is also passed through
            // presenter.view.bindUntilDestroy() before subscribing.
            ApiClient.getInstance().getApi().getRefundDeposit(id, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(presenter.view.bindUntilDestroy())
                    .subscribe(new OrderDetailSuccessConsumer(presenter), new OrderDetailErrorConsumer(presenter));
        }

        // Toggling the deduction recomputes refundAmount and shows it. Example: a deposit of
        // 3000.0 and a debt of 500.0 give "¥ 2500.0" when checked and "¥ 3000.0" when unchecked,
        // because StringBuilder appends a double with its decimal part.
        isUseDeposit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    realShowRefundMoney.setVisibility(View.VISIBLE);
                    lineShowRefundMoney.setVisibility(View.VISIBLE);
                    refundAmount = depositAmount - debtAmount;
                    refundMoney.setText(new StringBuilder("¥ ").append(refundAmount).toString());
                    formSubmit.setEnabled(true);
                    formSubmit.setBackgroundResource(R.color.bg_blue1_btn);

                } else {
                    refundAmount = depositAmount;
                    refundMoney.setText(new StringBuilder("¥ ").append(refundAmount).toString());
                    // Unchecked, the full deposit is shown as the refund, and the submit button is
                    // disabled and given the other background colour.
                    formSubmit.setEnabled(false);
                    formSubmit.setBackgroundResource(R.color.bg_blue2_btn);
                }
            }
        });
    }

    @Override
    public void initDialog() {
        // The page-state holder is built once, and later calls keep the stored dialog.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // retrying does nothing on this page
            holder.retryRunnable = () -> {
            };
            dialog = holder;
        }
    }

    @Override
    public void showRefundDetail(BaseObjectBean<RefundDeposit> result) {
        // Only a status of 200 with isSuccess() true and a non-null result changes the page; any
        // other response leaves the views and the amounts as they were, with no message shown.
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {
                refundDeposit = result.getResult();
                if (refundDeposit != null) {
                    //收款银行卡账号
                    bankAccount.setText(refundDeposit.getCardNo());
                    bankAccountName.setText(refundDeposit.getBank());
                    //订单号
                    orderNum.setText(new StringBuilder("订单号：").append(refundDeposit.getOrderNo()).toString());
                    //下单时间 创建订单的时间
                    orderTime.setText(refundDeposit.getCreateTime());

                    //车辆图片
                    if (StringUtils.isEmpty(refundDeposit.getVehicleTypeImg())){
                        // An empty image URL shows the placeholder drawable directly instead of
                        // starting a Glide load.
                        truckPic.setImageResource(R.mipmap.ic_bg);
                    }else {
                        Glide.with(this)
                                .load(refundDeposit.getVehicleTypeImg())
                                .placeholder(R.mipmap.ic_bg)
                                .into(truckPic);
                    }

                    //车牌号
                    truckNum.setText(refundDeposit.getVehicleNo());
                    //车辆类型名称
                    truckType.setText(refundDeposit.getName());
                    //车辆排量
                    truckDisplacement.setText(new StringBuilder("").append(refundDeposit.getDisplacement()).toString());
                    //取车日期
                    dateOfPick.setText(refundDeposit.getStartTime());
                    //还车日期
                    dateOfReturn.setText(refundDeposit.getEndTime());
                    //租期时间
                    leaseDays.setText(new StringBuilder("共").append(refundDeposit.getDays()).append("天").toString());
                    //取车门店名称
                    shopName.setText(refundDeposit.getShopName());
                    //取车门店地址
                    shopAddress.setText(refundDeposit.getAddress());

                    //下单时间
                    orderTime.setText(refundDeposit.getCreateTime());

                    // These two values are set before the checks below and are read again by the
                    // checkbox listener whenever it fires.
                    depositAmount = refundDeposit.getDeposit();
                    debtAmount = refundDeposit.getUnPayMoney();
                    //押金金额
                    depositMoney.setText(new StringBuilder("¥ ").append(depositAmount).toString());
                    //欠款金额
                    debtMoney.setText(new StringBuilder("¥ ").append(debtAmount).toString());

                    //判断是否有违章
                    if (refundDeposit.getUnHandleNum() > 0) {

                        // Any unhandled violation hides the submit button and shows the tips, so
                        // no refund can be submitted from this page; the violation panel repeats
                        // the deposit and debt figures next to the violation count, points and
                        // fine.
                        haveBreakLinear.setVisibility(View.VISIBLE);
                        noBreakLinear.setVisibility(View.GONE);
                        formSubmit.setVisibility(View.GONE);
                        showTips.setVisibility(View.VISIBLE);

                        //押金金额
                        breakDepositMoney.setText(new StringBuilder("¥ ").append(depositAmount).toString());
                        //欠款金额
                        breakDebtMoney.setText(new StringBuilder("¥ ").append(debtAmount).toString());

                        //未处理违章笔数
                        breakHandleNum.setText(new StringBuilder("").append(refundDeposit.getUnHandleNum()).toString());

                        //未处理扣分
                        breakHandlePoint.setText(new StringBuilder("").append(refundDeposit.getUnHandlePoints()).toString());

                        //未处理罚款金额
                        breakHandleMoney.setText(new StringBuilder("¥ ").append(refundDeposit.getUnHandleFine()).toString());

                    } else {
                        // With no unhandled violation, submit is shown and the plain panel
                        // replaces the violation panel.
                        formSubmit.setVisibility(View.VISIBLE);
                        haveBreakLinear.setVisibility(View.GONE);
                        noBreakLinear.setVisibility(View.VISIBLE);
                        showTips.setVisibility(View.GONE);
                    }

                    //有欠款时才显示是否使用押金抵扣
                    if (debtAmount > 0) {
                        // Deduction is offered only for a positive debt, and the box is clickable
                        // only when the deposit is strictly greater than the debt, so a deposit of
                        // 500.0 with a debt of 500.0 leaves it unclickable.
                        showUserDeposit.setVisibility(View.VISIBLE);
                        //判断押金是否大于欠款
                        if (depositAmount > debtAmount) {
                            isUseDeposit.setClickable(true);
                        } else {
                            // If the box was checked, setChecked(false) fires the listener, which
                            // resets refundAmount to the full deposit and disables submit.
                            isUseDeposit.setChecked(false);
                            isUseDeposit.setClickable(false);
                        }
                    } else {
                        showUserDeposit.setVisibility(View.GONE);
                        // With no debt the checkbox row is hidden and refundAmount becomes the
                        // full deposit, for example 3000.0, which submit then sends unchanged.
                        refundAmount = depositAmount;
                    }

                }
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Ending the loading state switches the page holder to its success state.
        showSuccessDialog();
    }


    @OnClick({R.id.back,R.id.form_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Everything except returnMoney is copied from the fetched record, and returnMoney
            // takes refundAmount as the checkbox left it at click time.
            case R.id.form_submit:
                //提交申请
                Gson gson = new Gson();
                SubmitReturnDeposit submitReturnDeposit = new SubmitReturnDeposit();
                submitReturnDeposit.setBillNo(refundDeposit.getBillNo());
                submitReturnDeposit.setBank(refundDeposit.getBank());
                submitReturnDeposit.setCardNo(refundDeposit.getCardNo());
                submitReturnDeposit.setDeposit(refundDeposit.getDeposit());
                submitReturnDeposit.setUnPayMoney(refundDeposit.getUnPayMoney());
                submitReturnDeposit.setReturnMoney(refundAmount);
                submitReturnDeposit.setStatus(refundDeposit.getStatus());
                String jsonString = gson.toJson(submitReturnDeposit);
                // The Gson output is sent as a UTF-8 JSON body.
                RequestBody createData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

                if (presenter != null) {
                    if (presenter.isViewAttached()) {
                        if (presenter.view != null) {
                            presenter.view.showLoading();
                        }
                        // A response goes to OrderPaySuccessConsumer and a failure to
                        // ProfileErrorHandler, both built around the same presenter.
                        ApiClient.getInstance().getApi().addReturnDeposit(createData)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(presenter.view.bindUntilDestroy())
                                .subscribe(new OrderPaySuccessConsumer(presenter), new ProfileErrorHandler(presenter));
                    }
                }
                break;
        }
    }

    @Override
    public void showRefundAction(BaseObjectBean result) {
        // Result code 2 lets the calling screen know a refund was applied; a 200 response with
        // isSuccess() false shows the server message instead, and any other status is ignored.
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {
                ToastUtils.showLong("申请成功！");

                setResult(2);
                finish();
            } else {
                ToastUtils.showLong(result.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A refused connection also shows the warning state, while parsing errors, unknown hosts
        // and timeouts only show a toast.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.please_check_your_network);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.data_parsing_error);
        } else if (throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.network_connection_failed);
        }

        // An HTTP error is checked separately from the chain above: 403 calls handleTokenExpired,
        // 500 shows a toast, and other codes show nothing.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.service_internal_error);
            }
        }
        // Every error is logged to UMCrash with its message, whichever branch matched.
        UMCrash.generateCustomLog(throwable.getMessage(),"自定义异常:ApplyRefundDepositActiv");
    }

}
