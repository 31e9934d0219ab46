/*
 * Lets the user complete a company's invoice title details (registration address, phone, bank name
 * and account) and submit them. initView requests the user's profile, and showUserInfo fills in
 * the read-only company name and registration number and keeps the enterprise id. Text watchers in
 * the view binding copy each input into a string field and call updateSubmitButton, so the submit
 * button is enabled only while all four fields hold text. onViewClicked validates the inputs again
 * and posts them as JSON with the stored enterprise id. showUserAction reports the result and, on
 * success, closes the page with result code 2.
 */
package com.velvador.qlccar.ui.truckManger;

import android.net.ParseException;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.SubmitSupplementInvoice;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.umeng.umcrash.UMCrash;

import app.car.presenter.ReservationFailureHandler;
import app.car.presenter.ReservationFetchFailureHandler;
import app.car.presenter.ReservationPresenter;
import app.car.presenter.ReservationResultHandler;
import app.car.presenter.ReservationSuccessHandler;
import app.mvp.view.record.UserInfoView;
import app.network.ApiClient;
import app.widget.center.CenteredLayoutAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.TipDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;

public class SupplementInvoiceTitleActivity extends BaseMvpActivity<ReservationPresenter> implements UserInfoView {

    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.companyNameTv)
    public TextView companyNameTv;
    @BindView(R.id.companyNumTv)
    public TextView companyNumTv;
    @BindView(R.id.companyRegisterAddressEdit)
    public EditText companyRegisterAddressEdit;
    @BindView(R.id.companyRegisterPhoneEdit)
    public EditText companyRegisterPhoneEdit;
    @BindView(R.id.companyRegisterBankNameEdit)
    public EditText companyRegisterBankNameEdit;
    @BindView(R.id.companyRegisterBankNumEdit)
    public EditText companyRegisterBankNumEdit;
    @BindView(R.id.enterSubmitData)
    public Button enterSubmitData;
    /**
     * Enterprise id copied from the loaded profile. It stays 0 until showUserInfo receives a
     * successful non-null result, and onViewClicked sends whatever value it holds as the record
     * id.
     */
    public int enterpriseId;
    /**
     * The profile from the last response with status 200 and success set; null before then.
     */
    public UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplement_invoice_title;
    }

    @Override
    public void initDialog() {
        if (dialog == null) {
            // The null check keeps a repeat call from wrapping the activity a second time. The
            // retry action does nothing because retryLoad is empty.
            dialog = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            dialog.retryRunnable = this::retryLoad;
        }
    }

    @Override
    public void initView() {
        titleName.setText("补充发票抬头");
        // The presenter is created here, and setting view attaches this activity. The
        // isViewAttached check below depends on that assignment coming first.
        presenter = new ReservationPresenter();
        presenter.view = this;
        // The loading dialog is shown before the request starts. Its result and failure go to the
        // presenter's handlers, and the subscription is bound to this view through
        // bindUntilDestroy.
        if (presenter.isViewAttached()) {
            if (presenter.view != null) {
                ((UserInfoView) presenter.view).hideLoading();
            }
            ApiClient.getInstance().getApi().getUserInfo().compose(new RxSchedulerTransformer<>())
                    .as(((UserInfoView) presenter.view).bindUntilDestroy())
                    .subscribe(new ReservationResultHandler(presenter), new ReservationFetchFailureHandler(presenter));
        }
    }

    private void retryLoad() {
        // Nothing to reload on this page.
    }

    /**
     * Picks a toast by failure type. A refused connection also opens the warning dialog, parse
     * errors from Gson, org.json or Android get the parse message, and an unknown host or a
     * timeout gets the network message. HTTP errors are checked in a separate branch: 403 goes to
     * handleTokenExpired, 500 shows the server error, and other codes show nothing. Every error,
     * whether shown or not, is logged to UMCrash with this page's tag.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.io_exception);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_exception);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.net_error);
        }
        if (e instanceof HttpException) {
            HttpException httpE = (HttpException) e;
            if (httpE.code() == 403) {
                handleTokenExpired();
            } else if (httpE.code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:SupplementInvoiceTitleA");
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
    public void showUserInfo(BaseObjectBean<UserInfo> result) {
        // Changes state only on status 200 with the success flag. Any other response leaves the
        // text views and enterpriseId as they were.
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {
                userInfo = result.getResult();
                if (userInfo != null) {
                    enterpriseId = userInfo.getEnterpriseId();
                    companyNameTv.setText(userInfo.getCompanyName());
                    companyNumTv.setText(userInfo.getRegisterNo());
                }
            }
        }
    }

    @Override
    public void showUserAction(BaseObjectBean result) {
        // On status 200 with success, shows a success tip and schedules the close. On status 200
        // without success, shows the server's message as an error. Any other status shows nothing.
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {
                TipDialog.show(this, "保存成功", TipDialog.TYPE.SUCCESS);
                Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        setResult(2);
                        finish();
                        return false;
                    }
                });
                // The 2000 ms delay keeps the success tip on screen before the page sets result
                // code 2 for the caller and finishes.
                handler.sendEmptyMessageDelayed(0, 2000);
            } else {
                TipDialog.show(this, result.getMsg(), TipDialog.TYPE.ERROR);
            }
        }
    }

    /**
     * Trimmed copies of the four inputs, written by the binding's text watchers after every edit.
     * Only updateSubmitButton reads them; onViewClicked reads the EditTexts directly.
     */
    public String registerAddress, registerPhone, bankName, bankAccountNo;

    @OnClick({R.id.back, R.id.enterSubmitData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.enterSubmitData:
                // The inputs are read and trimmed again here rather than taken from the watcher
                // fields, so validation uses exactly what is on screen.
                String companyRegisterAddress = companyRegisterAddressEdit.getText().toString().trim();
                String companyRegisterPhone = companyRegisterPhoneEdit.getText().toString().trim();
                String companyRegisterBankNum = companyRegisterBankNumEdit.getText().toString().trim();
                String companyRegisterBankName = companyRegisterBankNameEdit.getText().toString().trim();
                // Checks run in field order and stop at the first failure, which shows a toast.
                // The phone must be exactly 11 characters after trimming, so a 10-character entry
                // is rejected. The account number needs at least 16 characters, so 15 fails and 16
                // passes. Only lengths are checked, not which characters are used.
                if (StringUtils.isEmpty(companyRegisterAddress)) {
                    ToastUtils.showLong("请输入企业注册地址！");
                } else if (StringUtils.isEmpty(companyRegisterPhone)) {
                    ToastUtils.showLong("请输入企业注册电话！");

                } else if (companyRegisterPhone.length() != 11) {
                    ToastUtils.showLong("请输入正确的11位手机号码！");

                } else if (StringUtils.isEmpty(companyRegisterBankName)) {
                    ToastUtils.showLong("请输入开户银行名称！");

                } else if (StringUtils.isEmpty(companyRegisterBankNum)) {
                    ToastUtils.showLong("请输入企业银行账户号！");

                } else if (companyRegisterBankNum.length() < 16) {
                    ToastUtils.showLong("企业银行账户号不低于16位！");
                } else {
                    // Builds the JSON body from the validated values, using enterpriseId from the
                    // loaded profile as the id.
                    Gson gson = new Gson();
                    SubmitSupplementInvoice submitSupplementInvoice = new SubmitSupplementInvoice();
                    submitSupplementInvoice.setId(enterpriseId);
                    submitSupplementInvoice.setBank(companyRegisterBankName);
                    submitSupplementInvoice.setCardNo(companyRegisterBankNum);
                    submitSupplementInvoice.setRegistAddress(companyRegisterAddress);
                    submitSupplementInvoice.setRegisterPhone(companyRegisterPhone);
                    String jsonStr = gson.toJson(submitSupplementInvoice);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                    // Nothing is sent, and no message is shown, when the presenter is missing or
                    // this view is no longer attached. Otherwise the request follows the same
                    // pattern as in initView, with the presenter's success and failure handlers.
                    if (presenter != null) {
                        if (presenter.isViewAttached()) {
                            if (presenter.view != null) {
                                ((UserInfoView) presenter.view).hideLoading();
                            }
                            ApiClient.getInstance().getApi().updateEnterpriseInfo(requestBody).compose(new RxSchedulerTransformer<>())
                                    .as(((UserInfoView) presenter.view).bindUntilDestroy())
                                    .subscribe(new ReservationSuccessHandler(presenter), new ReservationFailureHandler(presenter));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs after every edit of the four inputs. The button is enabled only when none of the four
     * trimmed fields passes the StringUtils.isEmpty check, and the background shows which state it is in.
     */
    public final void updateSubmitButton() {
        if (StringUtils.isEmpty(registerAddress) || StringUtils.isEmpty(registerPhone) || StringUtils.isEmpty(bankName) || StringUtils.isEmpty(bankAccountNo)) {
            enterSubmitData.setEnabled(false);
            enterSubmitData.setBackgroundResource(R.drawable.input_error_shape);
        } else {
            enterSubmitData.setEnabled(true);
            enterSubmitData.setBackgroundResource(R.drawable.activity_login_button_shape);
        }
    }
}
