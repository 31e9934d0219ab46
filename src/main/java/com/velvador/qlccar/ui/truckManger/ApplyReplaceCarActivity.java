/*
 * Collects a replacement-vehicle request: the user picks the original vehicle and a replacement
 * shop on two child screens, types a contact name, phone and reason, and submits them as a JSON
 * body through the presenter. Text watchers and activity results copy each input into the fields
 * vehicleNo, contactName, contactPhone, replaceReason and shopId, and every change calls
 * updateSubmitButtonState, which enables submit only when all five are set. Choosing a vehicle
 * also asks the presenter for that vehicle's order, and its callback fills orderNo and pre-fills
 * the driver's name and phone. A successful submission posts an UpdateEvent on EventBus, then
 * closes the screen with result code 2 two seconds later.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kongzue.dialog.v3.TipDialog;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderInfo;
import com.velvador.qlccar.bean.replace.SubmitReplaceMsg;
import app.widget.center.CenteredLayoutAdapter;
import app.replace.view.ReplaceCarOrderInfoView;
import app.presenter.callback.ReplaceCarOrderInfoPresenter;
import com.velvador.qlccar.ui.ChooseCityAndShopActivity;
import com.velvador.qlccar.ui.ChooseOrderVehicleNumActivity;
import app.util.StringUtils;
import com.umeng.umcrash.UMCrash;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class ApplyReplaceCarActivity extends BaseMvpActivity<ReplaceCarOrderInfoPresenter> implements ReplaceCarOrderInfoView {
    @Override
    public void initDialog() {
        // The page-state wrapper is built on the first call only; later calls keep the existing
        // one.
        if (dialog == null) {
            dialog = PageStateManager
                    .create(new CenteredLayoutAdapter())
                    .wrapActivity(this);
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkActivity(ApplyReplaceCarActivity.this);
                }
            };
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
    public void showReplaceCarResult(BaseObjectBean result) {
        // Only status 200 is handled; any other status shows nothing here, and errors thrown by
        // the request arrive in onError instead.
        if (result.getStatus()==200) {
            if (result.isSuccess()) {
                TipDialog.show(this, "申请成功！", TipDialog.TYPE.SUCCESS);
                UpdateEvent updateEvent = new UpdateEvent();
                updateEvent.setUpdate(true);
                EventBus.getDefault().post(updateEvent);
                // The Handler runs on the calling thread's looper and delays the close by 2000 ms
                // so the success tip stays visible; the caller then receives result code 2.
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        setResult(2);
                        finish();
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 2000);
            } else {
                TipDialog.show(this, result.getMsg(), TipDialog.TYPE.ERROR);
            }
        }
    }

    @Override
    public void showReplaceCarOrderInfo(BaseObjectBean<ReplaceCarOrderInfo> result) {
        // Both status 200 and isSuccess are required; a failed response is silently ignored, while
        // a successful one with no body shows a toast asking for manual input.
        if (result.getStatus() == 200 && result.isSuccess()) {
            ReplaceCarOrderInfo replaceCarOrderInfo = result.getResult();
            if (replaceCarOrderInfo != null) {
                // orderNo is assigned here only when order info comes back; picking a new vehicle
                // clears it first.
                orderNo = replaceCarOrderInfo.getOrderNo();
                // setText fires the afterTextChanged watchers added in initView, so contactName
                // and contactPhone are updated and the button state is re-evaluated without any
                // separate assignment.
                contactUserName.setText(replaceCarOrderInfo.getDriverName());
                inputContactPhone.setText(replaceCarOrderInfo.getDriverPhone());
            } else {
                ToastUtils.showShort(" 获取信息失败，请手动输入");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_replace_car;
    }

    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.replace_shop_text)
    public TextView replaceShopText;
    @BindView(R.id.contact_user_name)
    public EditText contactUserName;
    @BindView(R.id.input_contact_phone)
    public EditText inputContactPhone;
    @BindView(R.id.input_replace_reason)
    public EditText inputReplaceReason;
    @BindView(R.id.enter_submit_data)
    public Button enterSubmitData;
    @BindView(R.id.choose_vehicle_num_text)
    public TextView vehicleNumText;

    @Override
    public void initView() {
        titleName.setText("替换车申请");
        // The presenter is created and attached before any request is made; later calls check
        // isViewAttached before using it.
        presenter = new ReplaceCarOrderInfoPresenter();
        presenter.attachView(this);

        // Each watcher stores the trimmed text and rechecks the button. Leading and trailing
        // spaces are therefore never counted toward the required fields.
        contactUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                contactName = s.toString().trim();
                updateSubmitButtonState();
            }
        });
        inputContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                contactPhone = s.toString().trim();
                updateSubmitButtonState();
            }
        });
        inputReplaceReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                replaceReason = s.toString().trim();
                updateSubmitButtonState();
            }
        });
    }

    /**
     * 更新提交按钮的状态
     */
    public final void updateSubmitButtonState() {
        // shopId -1 means no shop has been chosen; it is both the field's default and the fallback
        // when the shop picker returns no id. orderNo is not part of this check, so a request can
        // be sent while the order lookup is still pending or after it returned nothing.
        if (StringUtils.isEmpty(contactName) || StringUtils.isEmpty(contactPhone) || StringUtils.isEmpty(replaceReason) || StringUtils.isEmpty(vehicleNo) || shopId == -1) {
            enterSubmitData.setBackgroundResource(R.drawable.rect_submit_disable_btn);
            enterSubmitData.setEnabled(false);
        } else {
            enterSubmitData.setBackgroundResource(R.drawable.rect_submit_btn);
            enterSubmitData.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        // Request code 1 is the vehicle picker and 11 the shop picker, as started in
        // onViewClicked. Both count only when the child returns result code 2; other codes leave
        // the form unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    bundle = data.getExtras();
                    vehicleNo = bundle.getString("vehicleName");
                    // Bundle.getInt returns 0 when the key is absent, so a missing id would
                    // request order info for vehicle 0.
                    int vehicleId = bundle.getInt("vehicleId");
                    vehicleNumText.setText(vehicleNo);
                    // Clearing orderNo before the new lookup stops a submission made in the
                    // meantime from carrying the previous vehicle's order.
                    orderNo = null;
                    updateSubmitButtonState();
                    if (presenter != null && presenter.isViewAttached())
                        presenter.getReplaceCarOrderInfo(vehicleId);
                }
                break;
            case 11:
                if (resultCode == 2) {
                    // The city name and shop name are read, but only the shop name is shown and
                    // only shopId is kept for the request.
                    final String replaceCityName = data.getStringExtra("cityName");
                    final String replaceShopName = data.getStringExtra("shopName");
                    this.shopId = data.getIntExtra("shopId", -1);
                    replaceShopText.setText(replaceShopName);
                    updateSubmitButtonState();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // This first chain turns network and parse failures into toasts, and only a refused
        // connection also shows the warning page. HttpException matches none of these types, so it
        // is handled by the separate check below.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.error_network_exception);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.error_request_result_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.error_request_network_timeout);
        }
        if (e instanceof HttpException) {
            HttpException requestException = (HttpException) e;
            // 403: token expired, 500: server error
            if (requestException.code() == 403) {
                handleTokenExpired();
            } else if (requestException.code() == 500) {
                ToastUtils.showShort(R.string.error_server_error);
            }
        }
        // Every error, of any type, is logged to UMCrash with its message; HTTP codes other than
        // 403 and 500 get only this log.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ApplyReplaceCarActivity");
    }

    /**
     * Form state read by updateSubmitButtonState and by the submit branch; orderNo may be null
     * when no order was found for the chosen vehicle.
     */
    public String orderNo;
    public String vehicleNo;
    public String contactName;
    public String contactPhone;
    public String replaceReason;
    public int shopId = -1;

    @OnClick({R.id.back, R.id.choose_vehicle_num, R.id.enter_submit_data, R.id.choose_replace_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_vehicle_num:
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), ChooseOrderVehicleNumActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.choose_replace_shop:
                Intent replaceShopIntent = new Intent();
                replaceShopIntent.setClass(App.getInstance(), ChooseCityAndShopActivity.class);
                startActivityForResult(replaceShopIntent, 11);
                break;

            case R.id.enter_submit_data:
                // The name, phone and reason are re-read and trimmed from the views here rather
                // than taken from the watched fields, while shopId, orderNo and vehicleNo come
                // from the fields. With Gson's default settings a null orderNo is left out of the
                // JSON.
                Gson gson = new Gson();

                SubmitReplaceMsg msg = new SubmitReplaceMsg();
                msg.setStoreId(shopId);
                msg.setContractName(contactUserName.getText().toString().trim());
                msg.setContractPhone(inputContactPhone.getText().toString().trim());
                msg.setOrderNo(orderNo);
                msg.setOriginVehicleNo(vehicleNo);
                msg.setReason(inputReplaceReason.getText().toString().trim());
                String strEntity = gson.toJson(msg);

                // The body is sent as JSON with a UTF-8 charset, so the Chinese text in the fields
                // is encoded as UTF-8.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

                // If the presenter is missing or detached, the tap does nothing and shows no
                // message.
                if (presenter != null && presenter.isViewAttached())
                    presenter.postSubmitReplaceCar(body);
                break;
            default:
                break;
        }
    }

    // Retry on the loading page has nothing to reload here
    public static void checkActivity(ApplyReplaceCarActivity activity) {
    }
}
