/*
 * Edits a customer's bank details. The screen opens prefilled from intent extras, checks the card
 * number and bank name, and posts them as JSON to the card-update call together with the customer
 * number from the same intent. initDialog wraps the activity in a page-state holder whose retry
 * action calls checkActivity. A successful update sets result code 2 and closes the screen;
 * otherwise the server's message is shown. onError turns network and HTTP failures into toasts.
 */
package com.velvador.qlccar.ui;

import android.net.ParseException;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.widget.center.CenteredLayoutAdapter;
import app.mine.view.MineResultView;
import app.account.presenter.SettingsUpdateErrorHandler;
import app.account.presenter.SettingsUpdateHandler;
import app.account.presenter.SettingsPresenter;
import app.network.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.SubmitBankMsg;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import app.util.StringUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;

public class BankMsgActivity extends BaseMvpActivity<SettingsPresenter> implements MineResultView {
    @BindView(R.id.inputBankNum)
    public EditText inputBankNum;
    @BindView(R.id.inputBankName)
    public EditText inputBankName;
    @BindView(R.id.titleName)
    public TextView titleName;

    /**
     * The page-state wrapper is built once; later calls keep the existing dialog.
     */
    @Override
    public void initDialog() {
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter())
                    .wrapActivity(this);
            // The lambda captures this activity so the retry action can hand it to checkActivity.
            holder.retryRunnable = () -> checkActivity(this);
            dialog = holder;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492903;
    }

    @Override
    public void initView() {
        titleName.setText("银行信息");
        presenter = new SettingsPresenter();
        presenter.view = this;

        inputBankName.setText(getIntent().getStringExtra("bankNo"));
        inputBankNum.setText(getIntent().getStringExtra("bankName"));
    }

    /**
     * Chooses a toast by exception type, and a refused connection also opens the warning dialog.
     * The HTTP check runs independently: 403 triggers token-expiry handling and 500 a server-error
     * toast. Every error is logged to UMCrash.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }

        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) e).code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }

        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:BankMsgActivity");
    }

    @OnClick({R.id.back, R.id.saveNewDriver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.saveNewDriver:
                // Values are trimmed before both validation and submission.
                String bankName = inputBankName.getText().toString().trim();
                String bankNum = inputBankNum.getText().toString().trim();
                // The first failing check wins. The card number must be present and at least 15
                // characters long, so 16 characters pass and 14 fail; there is no upper limit or
                // digit check. After that, a bank name is required.
                if (StringUtils.isEmpty(bankNum)) {
                    ToastUtils.showShort("请输入银行卡号");
                } else if (bankNum.length() < 15) {
                    ToastUtils.showShort("请输入银行正确的银行卡号");
                } else if (StringUtils.isEmpty(bankName)) {
                    ToastUtils.showShort("请输入开户银行名称");
                } else {
                    Gson gsonHelper = new Gson();
                    SubmitBankMsg submitBankMsg = new SubmitBankMsg();
                    submitBankMsg.setBank(bankName);
                    submitBankMsg.setCardNo(bankNum);
                    // customerNo is read from the launching intent at submit time; if that extra
                    // is absent, getStringExtra returns null and Gson leaves the field out of the
                    // JSON by default.
                    submitBankMsg.setCustomerNo(getIntent().getStringExtra("customerNo"));
                    String json = gsonHelper.toJson(submitBankMsg);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    if (presenter == null)
                        return;
                    // No request is sent while the presenter's view is detached; the request is
                    // disposed with the screen.
                    if (presenter.isViewAttached()) {
                        if (presenter.view != null) {
                            ((MineResultView) presenter.view).hideLoading();
                        }
                        // Disposed with the screen through bindUntilDestroy.
                        ApiClient.getInstance().getApi().updateCard(body).compose(new RxSchedulerTransformer<>())
                                .as(((MineResultView) presenter.view).bindUntilDestroy())
                                .subscribe(new SettingsUpdateHandler(presenter), new SettingsUpdateErrorHandler(presenter));
                    }
                }
                break;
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
     * Only status 200 is acted on; isSuccess then chooses between finishing with result code 2 and
     * toasting the server's message.
     */
    @Override
    public void showMineStatusResult(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                ToastUtils.showShort("提交成功！");
                setResult(2);
                finish();
            } else {
                ToastUtils.showShort(baseObjectBean.getMsg());
            }
        }
    }

    public static void checkActivity(BankMsgActivity activity) {
    }
}
