/*
 * Lets the user apply to return a leased vehicle at another shop: pick a vehicle and a shop on
 * separate screens, see the return time and fee loaded for that vehicle, add a remark and submit.
 * Picking a vehicle clears the order and requests that vehicle's info; the info callback stores
 * orderNo and money; picking a shop stores shopId. Each of these steps calls updateSubmitButton,
 * which enables submit only when the vehicle, order and shop are all known. Submit posts those
 * values as JSON, and a successful reply opens the lease order list and closes this page. Both
 * requests run only while the presenter reports its view attached.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.replace.OtherPlaceReturnCarMsg;
import com.velvador.qlccar.bean.replace.SubmitReturnCarBackMsg;
import com.velvador.qlccar.ui.ChooseCityAndShopActivity;
import com.velvador.qlccar.ui.ChooseOrderVehicleNumActivity;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenter;
import base.ui.LifecycleProvider;
import app.replace.view.OtherPlaceReturnCarView;
import app.presenter.callback.OtherPlaceReturnCarPresenter;
import app.presenter.callback.OtherPlaceReturnResultHandler;
import app.presenter.callback.OtherPlaceReturnResultErrorHandler;
import app.presenter.callback.OtherPlaceReturnStatusHandler;
import app.presenter.callback.OtherPlaceReturnStatusErrorHandler;
import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.uber.autodispose.ObservableSubscribeProxy;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import com.kongzue.dialog.v3.TipDialog;

public class OtherPlaceReturnCarActivity extends BaseMvpActivity<OtherPlaceReturnCarPresenter>
        implements OtherPlaceReturnCarView {

    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.vehicle_num_text)
    public TextView vehicleNumText;
    @BindView(R.id.appointment_return_time)
    public TextView appointmentReturnTime;
    @BindView(R.id.other_place_return_money)
    public TextView otherPlaceReturnMoney;
    @BindView(R.id.return_car_shop_text)
    public TextView returnCarShopText;
    @BindView(R.id.input_return_mark)
    public EditText inputReturnMark;
    @BindView(R.id.enter_submit_data)
    public Button enterSubmitData;
    /**
     * orderNo comes only from the vehicle-info response and vehicleName only from the vehicle
     * picker; updateSubmitButton checks both.
     */
    public String orderNo, vehicleName;
    /**
     * Stays 0 until a shop is picked, and is -1 if the picker's result carried no shopId; both
     * values count as no shop.
     */
    public int shopId;
    /**
     * The fee from the info response, sent back unchanged in the submit body; it is reset to 0
     * whenever another vehicle is picked.
     */
    public double money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_place_return_car;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        showSuccessDialog();
    }

    /**
     * 获取车辆的信息回调
     */
    @Override
    public void showOtherPlaceReturnResult(BaseObjectBean<OtherPlaceReturnCarMsg> otherPlaceReturnCarMsgBaseObjectBean) {
        // Only a 200 status with success and a non-null result updates anything. Otherwise orderNo
        // stays null, because it was cleared when the vehicle was picked, so submit stays
        // disabled. For example, if a vehicle is picked and its info request fails, the button
        // cannot be pressed.
        if (otherPlaceReturnCarMsgBaseObjectBean.getStatus() == 200) {
            if (otherPlaceReturnCarMsgBaseObjectBean.isSuccess()) {
                OtherPlaceReturnCarMsg otherPlaceReturnCarMsg = otherPlaceReturnCarMsgBaseObjectBean.getResult();
                if (otherPlaceReturnCarMsg != null) {
                    orderNo = otherPlaceReturnCarMsg.getOrderNo();
                    money = otherPlaceReturnCarMsg.getMoney();
                    updateSubmitButton();
                    appointmentReturnTime.setText(otherPlaceReturnCarMsg.getEndTime());
                    // Concatenating with "" prints the double's default form, so a fee of 50 shows
                    // as 50.0.
                    otherPlaceReturnMoney.setText(otherPlaceReturnCarMsg.getMoney() + "");
                }
            }
        }
    }

    @Override
    public void initView() {
        titleName.setText("异地还车");
        // No request is sent here; nothing loads until a vehicle is picked.
        presenter = new OtherPlaceReturnCarPresenter();
        presenter.view = this;
    }

    @Override
    public void showOtherPlaceReturnStatus(BaseObjectBean statusBack) {
        // A non-200 status does nothing at all. A 200 status without success shows the server's
        // message in an error tip and keeps the page open so the user can retry.
        if (statusBack.getStatus() == 200) {
            if (statusBack.isSuccess()) {
                TipDialog.show(this, "申请成功！", TipDialog.TYPE.SUCCESS);
                //申请成功进入车辆租赁订单页面
                Intent intent = new Intent().setClass(App.getInstance(), LeaseOrderListActivity.class)
                        .putExtra("showTab", 0);
                startActivity(intent);
                finish();
            } else {
                TipDialog.show(this, statusBack.getMsg(), TipDialog.TYPE.ERROR);
            }
        }
    }

    @OnClick({R.id.back, R.id.real_choose_vehicle_num, R.id.real_choose_return_car_shop, R.id.enter_submit_data})
    public void onViewClicked(View view) {
        // The vehicle picker uses request code 1 and the shop picker uses 11; onActivityResult
        // tells the results apart by these codes.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.real_choose_vehicle_num: //展示车牌
                Intent intentVehicle = new Intent();
                intentVehicle.setClass(App.getInstance(), ChooseOrderVehicleNumActivity.class);
                startActivityForResult(intentVehicle, 1);
                break;
            case R.id.real_choose_return_car_shop: //选择还车的门店
                Intent intentCityAndShop = new Intent();
                intentCityAndShop.setClass(App.getInstance(), ChooseCityAndShopActivity.class);
                startActivityForResult(intentCityAndShop, 11);
                break;
            case R.id.enter_submit_data: //提交申请
                //确认预约信息
                String reason = inputReturnMark.getText().toString().trim();
                Gson helper = new Gson();
                SubmitReturnCarBackMsg bodyParams = new SubmitReturnCarBackMsg();
                bodyParams.setMoney(money);
                bodyParams.setOrderNo(orderNo);
                bodyParams.setRemark(reason);
                bodyParams.setShopId(shopId);
                String confirm = helper.toJson(bodyParams);
                // Serialised with Gson and sent as a UTF-8 JSON body.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        confirm);
                BasePresenter basePresenter = this.presenter;
                if (basePresenter != null) {
                    OtherPlaceReturnCarPresenter returnCarPresenter = (OtherPlaceReturnCarPresenter) basePresenter;
                    // With the view detached, the switch exits: no loading is shown and no request
                    // is sent.
                    if (!returnCarPresenter.isViewAttached()) {
                        break;
                    }
                    LifecycleProvider attachedView = returnCarPresenter.view;
                    if (attachedView != null) {
                        ((OtherPlaceReturnCarView) attachedView).showLoading();
                    }
                    // send the request and deliver the result to the presenter's callbacks
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().returnOtherShop(requestBody).compose(new RxSchedulerTransformer<>())
                            .as(((OtherPlaceReturnCarView) returnCarPresenter.view).bindUntilDestroy()))
                            .subscribe(new OtherPlaceReturnStatusHandler(returnCarPresenter),
                                    new OtherPlaceReturnStatusErrorHandler(returnCarPresenter));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is acted on for either request code, so cancelling a picker keeps the
        // earlier selection and button state.
        if (requestCode == 1) {
            if (resultCode == 2) {
                vehicleName = data.getExtras().getString("vehicleName");
                // Bundle.getInt returns 0 when vehicleId is absent, and that 0 is the id that
                // would be requested.
                int vehicleId = data.getExtras().getInt("vehicleId");
                vehicleNumText.setText(vehicleName);
                // The previous vehicle's order is cleared, so the button stays disabled until the
                // info request for this vehicle succeeds.
                orderNo = null;
                money = 0;
                updateSubmitButton();
                BasePresenter presenter = OtherPlaceReturnCarActivity.this.presenter;
                //展示还车的申请
                if (presenter == null) {
                    // Returning here happens after the reset, so the button stays disabled with no
                    // info request running.
                    return;
                }
                OtherPlaceReturnCarPresenter returnCarPresenter = (OtherPlaceReturnCarPresenter) presenter;
                if (returnCarPresenter.isViewAttached()) {
                    LifecycleProvider attachedView = returnCarPresenter.view;
                    if (attachedView != null) {
                        ((OtherPlaceReturnCarView) attachedView).showLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getOtherPlaceReturnCarMsg(vehicleId).compose(new RxSchedulerTransformer<>())
                            .as(((OtherPlaceReturnCarView) returnCarPresenter.view).bindUntilDestroy()))
                            .subscribe(new OtherPlaceReturnResultHandler(returnCarPresenter),
                                    new OtherPlaceReturnResultErrorHandler(returnCarPresenter));
                }
            }
            //返回的城市地址
        } else if (requestCode == 11) {
            if (resultCode == 2) {
                String cityName = data.getStringExtra("cityName");
                String shopName = data.getStringExtra("shopName");
                // -1 is the fallback when the shop picker sends no shopId, and updateSubmitButton
                // treats it as no shop.
                shopId = data.getIntExtra("shopId", -1);
                returnCarShopText.setText(shopName);
                //刷新提交的状态
                updateSubmitButton();
            }
        }
    }

    /**
     * 刷新提交按钮的状态
     */
    public final void updateSubmitButton() {
        // Submit is enabled only with a vehicle name, a loaded order number and a shopId other
        // than -1 or 0. Until a picker returns, the button keeps the state the layout gives it.
        if (StringUtils.isEmpty(vehicleName) || StringUtils.isEmpty(orderNo) || shopId == -1 || shopId == 0) {
            //信息不完整,按钮是不可以点击的样式
            enterSubmitData.setBackgroundResource(R.drawable.submit_not_click);
            // Disabling the button, not only swapping its background, stops taps from reaching
            // onViewClicked while the data is incomplete.
            enterSubmitData.setEnabled(false);
        } else {
            //信息完整,按钮是可以点击的样式
            enterSubmitData.setBackgroundResource(R.drawable.enter_purchase);
            // For example, with vehicleName set, orderNo loaded and shopId still 0 the button
            // stays disabled; once the shop picker returns id 7, this branch enables it.
            enterSubmitData.setEnabled(true);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are mapped the same way as on the address page: at most one toast for a
        // connection, parse or network failure, then 403 goes to the token handler and 500 shows a
        // server toast.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.string_connect_server_error);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            //解析错误
            ToastUtils.showShort(R.string.string_parse_error);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            //网络错误
            ToastUtils.showShort(R.string.string_network_error);
        }
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int errorCode = httpException.code();
            if (errorCode == 403) {
                handleTokenExpired();
            } else if (errorCode == 500) {
                ToastUtils.showShort(R.string.string_server_error);
            }
        }
        // Every error is logged with its message and this page's tag, whether or not a toast was
        // shown.
        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:OtherPlaceReturnCarActi");
    }
}
