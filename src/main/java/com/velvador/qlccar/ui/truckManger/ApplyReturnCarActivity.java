/*
 * Shows an early-return request screen for a vehicle order and submits the request. initView
 * attaches a ReturnCarPresenter and asks it for the order named by the intent's "id" extra, and
 * showReturnCarResult fills the order card and keeps orderNo. Choosing a return time opens a
 * date-time picker whose choice goes to an ApplyReturnCarTimeListener, and showBreakCaleDetail
 * stores the penalty amount and enables the submit button. Submitting serializes orderNo,
 * breakMoney and selectedReturnTime to JSON for the presenter, and showReturnCarStatus closes the
 * screen with result code 2 on success.
 */
package com.velvador.qlccar.ui.truckManger;

import android.graphics.Color;
import android.net.ParseException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.statelayout.PageStateManager;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.replace.BreakCale;
import com.velvador.qlccar.bean.replace.ReturnCarMsg;
import com.velvador.qlccar.bean.replace.SubmitReturnCar;
import app.truck.ui.ApplyReturnCarTimeListener;
import app.widget.center.CenteredLayoutAdapter;
import app.replace.view.ReturnCarView;
import app.presenter.callback.ReturnCarPresenter;
import com.umeng.umcrash.UMCrash;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 申请提前还车
 */

public class ApplyReturnCarActivity extends BaseMvpActivity<ReturnCarPresenter> implements ReturnCarView {

    /**
     * Return time sent on submit; this class reads it but does not assign it.
     */
    public String selectedReturnTime;
    /**
     * Set to the order's end time once the order loads.
     */
    public String endTime;
    /**
     * Penalty amount from the latest successful break calculation; stays 0.0 until one arrives.
     */
    public double breakMoney;
    /**
     * Order number taken from the loaded order rather than from the intent, and sent back on
     * submit; null until showReturnCarResult succeeds with a result.
     */
    public String orderNo;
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
    @BindView(R.id.leaseDays)
    public TextView leaseDays;
    @BindView(R.id.date_of_return)
    public TextView dateOfReturn;
    @BindView(R.id.shop_name)
    public TextView shopName;
    @BindView(R.id.shop_address)
    public TextView shopAddress;
    @BindView(R.id.truck_total_money)
    public TextView truckTotalMoney;
    @BindView(R.id.form_submit)
    public Button formSubmit;
    @BindView(R.id.return_time)
    public TextView returnTime;
    @BindView(R.id.break_days)
    public TextView breakDays;

    @Override
    public void initDialog() {
        // The page-state wrapper is created only once and covers the whole activity, so later
        // calls keep the first one.
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // Nothing is reloaded on retry.
                }
            };
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_return_car;
    }

    @Override
    public void initView() {
        titleName.setText("申请提前还车");
        // Attached before the order request is issued, so the view is set before any response
        // comes back.
        presenter = new ReturnCarPresenter();
        presenter.attachView(this);
        if (presenter != null) {
            // Falls back to 0 when the launching intent carries no "id" extra.
            final int id = getIntent().getIntExtra("id", 0);
            presenter.getReturnCarInfo(id);
        }
    }

    @Override
    public void onError(Throwable e) {
        // At most one of the three toast branches runs per error, and other exception types get no
        // toast. The HTTP check below is a separate test: a 403 triggers token handling and a 500
        // shows a server-error toast.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.net_disconnect);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            ToastUtils.showShort(R.string.parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.network_error);
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }
        // Every error, whether or not a branch above matched, goes to the crash reporter as a
        // custom log tagged with this screen.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ApplyReturnCarActivity");
    }

    @OnClick({R.id.back, R.id.choose_return_time, R.id.form_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_return_time:
                // The picker range runs from the current moment to the upper bound set below.
                Calendar calendar = Calendar.getInstance();
                Calendar endData = Calendar.getInstance();
                // Calendar months are zero-based, so month 1 is February: the upper bound is 1
                // February 2100 at the current time of day.
                endData.set(2100, 1,1);

                // The type array shows year, month, day, hour and minute and hides seconds, and
                // only the first three columns carry labels. The picked time is delivered to
                // ApplyReturnCarTimeListener, which is given this activity.
                final TimePickerView pvTime = new TimePickerBuilder(ApplyReturnCarActivity.this, new ApplyReturnCarTimeListener(this))
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.appTheme))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.text_gray))//取消按钮文字颜色
                        .setLabel("年","月","日","","","")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setRangDate(calendar, endData)//起始终止年月日设定
                        .build();
                pvTime.show();
                break;
            case R.id.form_submit:
                // The request is built from the three stored fields. If no time was picked,
                // selectedReturnTime is null and default Gson leaves that key out of the JSON.
                Gson gson = new Gson();
                SubmitReturnCar submitReturnCar = new SubmitReturnCar();
                submitReturnCar.setOrderNo(orderNo);
                submitReturnCar.setBreakMoney(breakMoney);
                submitReturnCar.setReturnTime(selectedReturnTime);
                String json = gson.toJson(submitReturnCar);
                // Sends the JSON as a UTF-8 application/json body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                if (presenter != null) {
                    presenter.submitReturnCar(body);
                }
                break;
        }
    }

    @Override
    public void showReturnCarResult(BaseObjectBean<ReturnCarMsg> bean) {
        // Only a 200 status with the success flag and a non-null result updates the screen.
        // Anything else leaves it unchanged and shows no message.
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                ReturnCarMsg rcMsg = bean.getResult();
                if (rcMsg != null) {
                    // Kept for the submit request.
                    orderNo = rcMsg.getOrderNo();
                    orderNum.setText(new StringBuilder().append("订单号：").append(rcMsg.getOrderNo()).toString());
                    orderTime.setText(rcMsg.getCreateTime());
                    truckNum.setText(rcMsg.getVehicleNo());
                    truckType.setText(rcMsg.getName());
                    truckDisplacement.setText(rcMsg.getDisplacement());
                    // Shows a placeholder while the vehicle image loads.
                    Glide.with(ApplyReturnCarActivity.this)
                            .load(rcMsg.getVehicleTypeImg())
                            .placeholder(R.mipmap.no_photo)
                            .into(truckPic);
                    dateOfPick.setText(rcMsg.getStartTime());
                    dateOfReturn.setText(rcMsg.getEndTime());
                    // Example: 5 days renders as 共5天.
                    leaseDays.setText(new StringBuilder().append("共").append(rcMsg.getDays()).append("天").toString());
                    shopName.setText(rcMsg.getShopName());
                    shopAddress.setText(rcMsg.getAddress());
                    endTime = rcMsg.getEndTime();
                }
            }
        }
    }

    @Override
    public void showBreakCaleDetail(BaseObjectBean<BreakCale> bean) {
        // With status 200 the submit button is enabled whether or not the calculation succeeded or
        // returned a result. Only the success-with-result path updates the amount and days, and a
        // non-200 status changes nothing.
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                BreakCale breakCale = bean.getResult();
                if (breakCale != null) {
                    breakMoney = breakCale.getMoney();
                    // The double is appended directly, so 150.0 shows as ¥ 150.0.
                    truckTotalMoney.setText(new StringBuilder().append("¥ ").append(breakCale.getMoney()).toString());
                    truckTotalMoney.setTextColor(getResources().getColor(R.color.orange));
                    // Example: 3 penalty days show as 违约3天.
                    breakDays.setText(new StringBuilder().append("违约")
                            .append(breakCale.getDays()).append("天").toString());
                    formSubmit.setEnabled(true);
                    formSubmit.setBackgroundResource(R.color.button_bg);
                } else {
                    formSubmit.setEnabled(true);
                    formSubmit.setBackgroundResource(R.color.button_bg);
                }
            } else {
                formSubmit.setEnabled(true);
                formSubmit.setBackgroundResource(R.color.button_bg);
            }
        }
    }

    @Override
    public void showReturnCarStatus(BaseObjectBean statusBean) {
        // On success the activity returns result code 2 with no data and closes. A failure shows
        // the server message and stays open, and non-200 statuses are ignored.
        if (statusBean.getStatus() == 200) {
            if (statusBean.isSuccess()) {
                ToastUtils.showShort("申请成功！");
                setResult(2);
                finish();
            } else {
                ToastUtils.showShort(statusBean.getMsg());
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Ending a load switches the wrapper to its success state.
        showSuccessDialog();
    }

}
