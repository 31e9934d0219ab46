/*
 * Shows one deposit record of a truck lease. The status passed in the intent picks the status
 * label, the icon and which of two panels is visible, and then a ReviewPresenter is asked for the
 * record whose id comes from the intent. showDepositDetail fills the order, vehicle, shop, amount
 * and bank fields from a response, and onError turns failures into short messages and a crash-log
 * entry. The page state wrapper made in initDialog retries the request through checkActivity. Both
 * initView and checkActivity read the same id extra, which defaults to 0.
 */
package com.velvador.qlccar.ui.truckManger;

import android.annotation.SuppressLint;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;

import app.widget.center.CenteredLayoutAdapter;
import app.mvp.view.record.DepositDetailView;
import app.car.presenter.ReviewPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.DepositDetail;
import com.velvador.qlccar.bean.DepositOrderInfo;
import com.umeng.umcrash.UMCrash;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class LeasePledgeDetailActivity extends BaseMvpActivity<ReviewPresenter> implements DepositDetailView {


    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.status_image)
    public ImageView statusImage;
    @BindView(R.id.order_status)
    public TextView orderStatus;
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
    @BindView(R.id.pledge_total_money)
    public TextView pledgeTotalMoney;
    @BindView(R.id.pledge_deduct_total_money)
    public TextView pledgeDeductTotalMoney;
    @BindView(R.id.pledge_refundable_money)
    public TextView pledgeRefundableMoney;
    @BindView(R.id.bank_account)
    public TextView bankAccount;
    @BindView(R.id.bank_account_name)
    public TextView bankAccountName;
    @BindView(R.id.apply_refund_time)
    public TextView applyRefundTime;
    @BindView(R.id.apply_operating_time)
    public TextView applyOperatingTime;
    @BindView(R.id.tab_one)
    public LinearLayout tabOne;
    @BindView(R.id.tab_two)
    public LinearLayout tabTwo;
    @BindView(R.id.pay_ables_money)
    public TextView payAblesMoney;
    @BindView(R.id.actual_pay_ables_money)
    public TextView actualPayAblesMoney;

    /**
     * Layout inflated for this screen; its view ids must match the bindings made for the fields
     * above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_lease_pledge_detail;
    }

    /**
     * Creates the page state wrapper only on the first call, so repeated calls keep the same
     * wrapper and retry hook.
     */
    @Override
    public void initDialog() {
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter())
                    .wrapActivity(this);
            // A retry re-requests the detail through checkActivity, which does nothing once the
            // activity is finishing.
            dialog.retryRunnable = this::checkActivity;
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

    /**
     * Fills the screen only when the response status is 200 and the success flag is set; any other
     * response, or a null result, leaves every field as it was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDepositDetail(BaseObjectBean<DepositDetail> baseBean) {
        if (baseBean.getStatus() ==200&&baseBean.isSuccess()){
            DepositDetail depositDetail = baseBean.getResult();
            if (depositDetail != null) {
                // Amounts are shown as the raw value after a yen sign and a space, e.g. a deposit
                // of 500 becomes "¥ 500"; the deposit fills both the payable field and the total
                // deposit field.
                payAblesMoney.setText("¥ " + depositDetail.getDeposit());

                actualPayAblesMoney.setText("¥ " + depositDetail.getPaymentAmount());
                pledgeTotalMoney.setText("¥ " + depositDetail.getDeposit());
                pledgeDeductTotalMoney.setText("¥ " + depositDetail.getUnPayMoney());

                pledgeRefundableMoney.setText("¥ " + depositDetail.getRefundMoney());
                bankAccount.setText(depositDetail.getCardNo());
                bankAccountName.setText(depositDetail.getBank());

                applyRefundTime.setText(depositDetail.getCreateTime());
                applyOperatingTime.setText(depositDetail.getLastModifiedTime());

                DepositOrderInfo orderInfo = depositDetail.getOrderInfo();

                // Order, vehicle and shop fields are filled only when the record carries order
                // info.
                if (orderInfo!=null){
                    orderNum.setText("订单号："+orderInfo.getOrderNo());

                    orderTime.setText(orderInfo.getCreateTime());
                    // An empty image URL shows the bundled truck icon; otherwise Glide loads the
                    // URL and shows that icon until the image arrives.
                    if (StringUtils.isEmpty(orderInfo.getVehicleTypeImg())) {
                        truckPic.setImageResource(R.drawable.qlc_truck_icon);
                    } else {
                        Glide.with(LeasePledgeDetailActivity.this).load(orderInfo.getVehicleTypeImg())
                                .placeholder(R.drawable.qlc_truck_icon).into(truckPic);
                    }

                    truckNum.setText(orderInfo.getVehicleNo());
                    truckType.setText(orderInfo.getName());
                    dateOfPick.setText(orderInfo.getStartTime());
                    dateOfReturn.setText(orderInfo.getEndTime());
                    // The day count is wrapped in fixed text, e.g. 3 becomes "共3天".
                    leaseDays.setText("共" + orderInfo.getDays() + "天");
                    shopName.setText(orderInfo.getShopName());
                    shopAddress.setText(orderInfo.getAddress());
                    truckDisplacement.setText(orderInfo.getDisplacement());

                    orderTime.setText(orderInfo.getCreateTime());
                }
            }
        }
    }

    /**
     * Sets the title, applies the status from the intent, then attaches a new presenter and
     * requests the record.
     */
    @Override
    public void initView() {
        titleName.setText("押金详情");

        // The intent must carry the orderStatus extra, since equals is called on it directly. The
        // first two statuses show tabOne and hide tabTwo, and the last two do the reverse; any
        // other value leaves the label, icon and panels as the layout defines them.
        if (getOrderStatus().equals("未申请")) {
            orderStatus.setText("未申请");
            statusImage.setImageResource(R.drawable.qlc_look_complete_icon);
            tabOne.setVisibility(View.VISIBLE);
            tabTwo.setVisibility(View.GONE);
        } else if (getOrderStatus().equals("未还车")) {

            orderStatus.setText("未还车");
            statusImage.setImageResource(R.drawable.qlc_lease_pledge_lease_status_view);
            tabOne.setVisibility(View.VISIBLE);
            tabTwo.setVisibility(View.GONE);
        } else if (getOrderStatus().equals("退款中")) {


            orderStatus.setText("退款中");
            statusImage.setImageResource(R.drawable.qlc_lease_pledge_refunded_icon);
            tabOne.setVisibility(View.GONE);
            tabTwo.setVisibility(View.VISIBLE);
        } else if (getOrderStatus().equals("已退款")) {
            orderStatus.setText("已退款");
            statusImage.setImageResource(R.drawable.qlc_look_complete_done_icon);
            tabOne.setVisibility(View.GONE);
            tabTwo.setVisibility(View.VISIBLE);

        }
        // A fresh presenter is made and attached on each initView call, before the request is
        // sent.
        presenter = new ReviewPresenter();
        presenter.attachView(this);
        if (presenter != null) {
            presenter.getDepositDetail(getIntent().getIntExtra("id",0));
        }
    }
    /**
     * Reads the orderStatus extra on each call; the result is null when the intent has none.
     */
    public final String getOrderStatus() {
        return getIntent().getStringExtra("orderStatus");
    }

    /**
     * Retry action of the page state: while the activity is still showing, asks for the detail of
     * the record in the "id" extra again.
     */
    public void checkActivity() {
        if (!isFinishing() && presenter != null) {
            presenter.getDepositDetail(getIntent().getIntExtra("id", 0));
        }
    }



    @Override
    public void onError(Throwable t) {
        // The first chain shows at most one message, chosen by exception type. Only a connection
        // failure also calls showWarningDialog.
        if (t instanceof ConnectException) {
            ToastUtils.showShort(R.string.connecterror);
            showWarningDialog();
        } else if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException) {

            ToastUtils.showShort(R.string.parseerror);
        } else if (t instanceof UnknownHostException
                || t instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.neterror);
        }
        // Checked separately from the chain above: a 403 calls handleTokenExpired, a 500 shows the
        // server-error message, and any other code shows nothing here.
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            int code = httpException.code();
            if (code == 403) {

                handleTokenExpired();
            } else if (code == 500) {
                ToastUtils.showShort(R.string.servererror);
            }
        }

        // Every error, whether or not a message was shown above, is also sent as a custom crash
        // log with the exception message.
        UMCrash.generateCustomLog(t.getMessage(),"自定义异常:LeasePledgeDetailActivi");

    }
}
