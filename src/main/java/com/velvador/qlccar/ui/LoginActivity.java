/*
 * Drives a phone-number login screen. On first launch it shows a privacy dialog that cannot be
 * dismissed any other way: its agree button stores a preference flag, and its refuse button exits
 * the app. When a token is already stored, it goes straight to MainActivity. The code button
 * validates the phone number and calls sendCode, and a successful reply starts a per-second
 * countdown whose ticks are handled by presenter-based handlers. Submitting validates phone and
 * code, calls login, and on success stores the returned token and opens MainActivity; request and
 * timer subscriptions are disposed with the activity, and onError turns failures into toasts and
 * crash-log entries.
 */
package com.velvador.qlccar.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.ParseException;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import app.mvp.view.action.ActionView;
import app.presenter.countdown.CountdownErrorHandler;
import app.presenter.countdown.CountdownBeanSuccessHandler;
import app.presenter.countdown.CountdownMapper;
import app.presenter.countdown.CountdownPresenter;
import app.presenter.countdown.CountdownSubscribeHandler;
import app.presenter.countdown.CountdownSubscriber;
import app.presenter.countdown.CountdownFailureHandler;
import app.presenter.countdown.CountdownSuccessHandler;
import app.network.ApiClient;
import app.widget.center.CenteredLayoutAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;
import com.velvador.qlccar.R;

public class LoginActivity extends BaseMvpActivity<CountdownPresenter> implements ActionView,View.OnClickListener{

    /**
     * Holds the dialog built by getDialog; initView shows it, and onClick cancels it after either
     * the agree or the refuse button.
     */
    public Dialog dialog2;

    /**
     * Registers this activity as click listener on all four dialog controls, so dialog taps reach
     * onClick rather than onViewClicked. With both cancel-on-touch-outside and cancelable turned
     * off, only the agree or refuse button can close the dialog.
     */
    private Dialog getDialog(){
        dialog2 = new Dialog(this,R.style.AgreementDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_agreement, null);

        TextView tip_showtext = view.findViewById(R.id.privacy_msg);
        TextView tip_showtext2 = view.findViewById(R.id.privacy_msg_last);
        LinearLayout tv_agree = view.findViewById(R.id.navigation_confirm_use);
        LinearLayout tv_agree_refuse = view.findViewById(R.id.navigation_cancer);
        TextView tv_userprotocol = view.findViewById(R.id.user_service_msg);

        TextView tv_userinfo = view.findViewById(R.id.agreement_privacy);
        tv_agree.setOnClickListener(this);
        tv_userprotocol.setOnClickListener(this);
        tv_userinfo.setOnClickListener(this);
        tv_agree_refuse.setOnClickListener(this);

        String bodycontent = "感谢您对易运达一直以来的信任！我们非常重视您的个人信息和隐私保护。为了有效保障您的个人权益, 请您务必仔细阅读,充分理解协议中的条款内容后点击同意(尤其是以粗体或下换线表示的条款，因为这些条款可能会明确您应履行的义务或对您的权利有所限制):";
        tip_showtext.setText(Html.fromHtml(bodycontent));

        // Html.fromHtml turns the br tags, font color, strong and &quot; entities here into line
        // breaks, colored bold text and quote marks; the body text above has no markup.
        String end_text = "<br><font color= \"#333333\"><strong>[请您注意]</strong></font> 如果您同意上述协议的内容,请点击&quot;同意并继续&quot;开始使用产品和服务。否则，请退出本应用程序并建议删除卸载本应用。<br>" +
                "<br>感谢您对易运达的理解、支持和关注！";
        tip_showtext2.setText(Html.fromHtml(end_text));

        dialog2.setContentView(view);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setCancelable(false);

        Window dialogWindow = dialog2.getWindow();
        if (dialog2 != null && dialogWindow != null) {
            // The 70-pixel left and right padding insets the content from the screen edges, since
            // the width set below is MATCH_PARENT.
            dialogWindow.getDecorView().setPadding(70, 0, 70, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {

                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
            }

        }

        return dialog2;
    }

    @BindView(R.id.edit_phone_number)
    public EditText editPhoneNumber;
    @BindView(R.id.edit_auth_code)
    public EditText editAuthCode;
    @BindView(R.id.get_auth_code)
    public TextView getAuthCode;

    @Override
    public void showEmpty() {

        // Puts the code button back into its clickable state with the selected color and its
        // original label; hideEmpty is the counterpart that grays and disables it.
        getAuthCode.setTextColor(getResources().getColor(R.color.tab_title_selected));
        getAuthCode.setText("获取验证码");
        getAuthCode.setEnabled(true);
    }

    @Override
    public void hideEmpty() {
        getAuthCode.setTextColor(getResources().getColor(R.color.tab_title_normal));
        getAuthCode.setEnabled(false);
    }


    @Override
    public void showCountdown(long time) {
        // Shows the remaining seconds followed by a retry suffix; for a time of 42 the label
        // starts with "42s ".
        getAuthCode.setText(time + "s " + "后重试");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {


        //初始化 陷私政策弹框
        getDialog();
        // The flag defaults to false when never stored, so the dialog keeps appearing until the
        // agree button in onClick stores true.
        if(!SPUtils.getInstance().getBoolean("isFirstShow",false)){
            if(dialog2 != null){
                dialog2.show();
            }
        }

        // The presenter is created here and given this activity as its view, before onViewClicked
        // can use it.
        presenter = new CountdownPresenter();
        presenter.view = this;


        // A non-empty saved token, written by showActionResult after a successful login, skips
        // this screen; finish removes the login screen from the back stack.
        String token = SPUtils.getInstance().getString("token");
        if(!StringUtils.isEmpty(token)){
            startActivity(new Intent().setClass(this,MainActivity.class));
            finish();
        }
    }

    @OnClick({R.id.form_submit, R.id.get_auth_code, R.id.service_agreement, R.id.agreement_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_auth_code:

                // Only emptiness and a length of exactly 11 characters are checked, so a
                // 10-character input is rejected while any 11 characters pass.
                String phoneNum = this.editPhoneNumber.getText().toString().trim();

                if(StringUtils.isEmpty(phoneNum)){
                    ToastUtils.showShort("请输入手机号！");
                    return;
                }
                if(phoneNum.length() !=11){
                    ToastUtils.showShort("请输入正确11位手机号码！");
                    return;
                }

                // The request is skipped silently if the presenter is null or its view is no
                // longer attached.
                if (presenter != null) {
                    if (!presenter.isViewAttached()) {
                        return;
                    }
                    // hideLoading in this class calls showLoadingDialog. The sendCode call then
                    // runs on the schedulers set by RxSchedulerTransformer, bindUntilDestroy
                    // disposes it when the activity is destroyed, and handlers built on the
                    // presenter receive the reply and any error.
                    presenter.view.hideLoading();
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().sendCode(phoneNum).compose(new RxSchedulerTransformer<>())
                            .as(((ActionView) presenter.view).bindUntilDestroy()))
                            .subscribe(new CountdownBeanSuccessHandler(presenter), new CountdownErrorHandler(presenter));
                }
                break;
            case R.id.form_submit:
                String phoneNum2 = this.editPhoneNumber.getText().toString().trim();
                String authCode = this.editAuthCode.getText().toString().trim();

                // Same phone checks as the code button, plus a non-empty code; the code's length
                // and format are not checked here.
                if(StringUtils.isEmpty(phoneNum2)){
                    ToastUtils.showShort("请输入手机号码！");
                    return;
                }
                if(phoneNum2.length() !=11){
                    ToastUtils.showShort("请输入正确的11位手机号码！");
                    return;
                }
                if(StringUtils.isEmpty(authCode)){
                    ToastUtils.showShort("请输入验证码！");
                    return;
                }

                if (presenter != null) {
                    if (!presenter.isViewAttached()) {
                        return;
                    }
                    // The login reply goes to the success and failure handlers built on the
                    // presenter, and the subscription is disposed with the activity, as for the
                    // code request.
                    presenter.view.hideLoading();
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().login(phoneNum2, authCode).compose(new RxSchedulerTransformer<>())
                            .as(((ActionView) presenter.view).bindUntilDestroy()))
                            .subscribe(new CountdownSuccessHandler(presenter), new CountdownFailureHandler(presenter));
                }

                break;
            // The privacy dialog reaches the same two agreement pages through onClick.
            case R.id.agreement_privacy:
                startActivity(new Intent().setClass(App.getInstance(), UserLinkActivity.class)
                        .putExtra("linkUrl", "http://app.haulage-hire.example/#/privacyAgreement"));
                break;
            case R.id.service_agreement:
                startActivity(new Intent().setClass(App.getInstance(), UserLinkActivity.class)
                        .putExtra("linkUrl", "http://app.haulage-hire.example/#/userAgreement"));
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

    @Override
    public void showActionResult(BaseObjectBean bean) {
        // Status 200 with isSuccess false carries the server's message in msg, which is shown as it
        // is.
        if (bean.getStatus() == 200){
            // Only status 200 with isSuccess true counts as a login; the result is stored as the
            // token, or an empty string when the result is empty.
            if(bean.isSuccess()) {
                SPUtils.getInstance().put("token", !StringUtils.isEmpty((String) bean.getResult()) ? (String) bean.getResult() : "");
                //登入成功后，跳转到主界面
                startActivity(new Intent().setClass(this, MainActivity.class));
                finish();
            }else{
                ToastUtils.showShort(bean.getMsg());
            }
        }else{
            // Any status other than 200 gives a fixed failure toast without reading msg.
            ToastUtils.showShort("登录失败！");
        }
    }

    @Override
    public void showResult(BaseObjectBean bean) {
        // Status 200 with isSuccess true starts the countdown, status 200 otherwise shows the
        // server's msg, and any other status shows a fixed toast.
        if (bean.getStatus() == 200){
            String result = bean.getMsg();
            // interval(0, 1 s).take(61) emits 0 through 60, the first at once and the last after
            // 60 seconds, each mapped by CountdownMapper. observeOn moves delivery to the main
            // thread because interval emits on RxJava's computation scheduler, and
            // bindUntilDestroy stops the timer if the activity is destroyed mid-count.
            if(bean.isSuccess()) {
                //获取验证码成功 倒计时
                if (presenter != null) {
                    ((ObservableSubscribeProxy) Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L).map(new CountdownMapper(presenter))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new CountdownSubscribeHandler(presenter))
                            .as(bindUntilDestroy()))
                            .subscribe(new CountdownSubscriber(presenter));
                }
            }else{
                ToastUtils.showShort(result);
            }
        }else{
            ToastUtils.showShort("获取验证码失败！");
        }
    }

    //嵌入 状态栏
    @Override
    public void initStatusBar() {
        // BarHide.FLAG_SHOW_BAR keeps the system bars shown while ImmersionBar applies its setup.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
    }

    @Override
    public void initDialog() {
        // The page-state holder is created only once and kept in the inherited dialog field. Its
        // retry action only checks that this activity is non-null, throwing NullPointerException
        // otherwise.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkActivity(LoginActivity.this);
                }
            };
            dialog = holder;
        }
    }

    public static void checkActivity(LoginActivity activity) {
        if (activity == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void onError(Throwable e) {

        // ConnectException also shows the warning dialog, while parse, unknown-host and timeout
        // errors only toast. The HttpException check is a separate if, so its 403 and 500 handling
        // runs apart from this chain; other HTTP codes and other exception types get no toast.
        if(e instanceof ConnectException){
            ToastUtils.showShort(R.string.toast_connect_failed);
            showWarningDialog();
        }else if(e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException){
            ToastUtils.showShort(R.string.toast_data_parse_failed);
        }else if(e instanceof UnknownHostException || e instanceof SocketTimeoutException){
            ToastUtils.showShort(R.string.toast_network_timeout);
        }
        if (e instanceof HttpException){     //   HTTP错误

            HttpException httpException = (HttpException) e;
            // 403 is treated as an expired token and passed to the inherited handleTokenExpired.
            if(httpException.code() == 403){
                handleTokenExpired();
            }else if(httpException.code() == 500){
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }
        // Every error, whether or not it produced a toast, is logged as a custom crash entry with
        // the exception message and a label naming this screen.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:LoginActivity");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.navigation_confirm_use:
                //表明已经 同意 用户协议
                Map<String,Object> jsonmap = new HashMap<>();
                jsonmap.put("page", "MainActivity");
                jsonmap.put("event", "PrivacyButton");
                MobclickAgent.onEventObject(this, "qlc_privacy_btn", jsonmap);

                SPUtils.getInstance().put("isFirstShow",true);
                if(dialog2 != null){
                    dialog2.cancel();
                }
                break;
            case R.id.navigation_cancer:
                //点击拒绝
                App.getInstance().exitApp();
                if(dialog2 != null){
                    dialog2.cancel();
                }
                break;
            case R.id.user_service_msg:
                startActivity(new Intent().setClass(App.getInstance(), UserLinkActivity.class)
                        .putExtra("linkUrl", "http://app.haulage-hire.example/#/userAgreement"));

                break;
            case R.id.agreement_privacy:
                startActivity(new Intent().setClass(App.getInstance(), UserLinkActivity.class)
                        .putExtra("linkUrl", "http://app.haulage-hire.example/#/privacyAgreement"));
                break;
        }
    }
}
