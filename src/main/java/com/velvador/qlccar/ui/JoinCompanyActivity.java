/*
 * Lets a user type an invitation code and ask to join the company it belongs to. The bound text
 * watcher keeps mInviteCode and the submit button's state in step with the input. A tap on submit
 * sends the code through the CarRecordPresenter created in initView, so initView must run before
 * any click. Answers reach the JoinCompanyView callbacks: showJoinCompanyMsg asks the user to
 * confirm the named company, and showJoinCompanyResult finishes with result code 2 once the join
 * is accepted, which the screen that started this one checks for.
 */
package com.velvador.qlccar.ui;

import android.net.ParseException;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvador.qlccar.R;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.JoinCompanyMsg;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenter;
import base.ui.LifecycleProvider;
import app.listener.JoinCompanyLongClick;
import app.listener.JoinCompanySubmitListener;
import app.widget.center.CenteredLayoutAdapter;
import app.mine.view.JoinCompanyView;
import app.account.presenter.CarRecordFailureHandler;
import app.account.presenter.CarRecordPresenter;
import app.account.presenter.CarRecordResultHandler;
import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;

/**
 * @description: 加入企业
 */
public class JoinCompanyActivity extends BaseMvpActivity<CarRecordPresenter> implements JoinCompanyView {


    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.submitBtnMsg)
    public Button submitBtnMsg;
    /**
     * Set by the input field's text watcher to the trimmed text and read once per submit tap; it
     * stays null until the watcher first fires.
     */
    public String mInviteCode;

    /**
     * Returns the presenter of the given activity.
     */
    public static BasePresenter presenterOf(JoinCompanyActivity activity) {
        return activity.presenter;
    }

    /**
     * Retry hook of the loading holder; there is nothing to reload here.
     */
    public static void onRetry(JoinCompanyActivity activity) {
        // A null activity leads to a NullPointerException, because throw null throws one;
        // otherwise nothing happens.
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_company;
    }

    @Override
    public void initView() {
        titleName.setText("加入企业");
        // The presenter is built here and given this activity as its view directly, so
        // onViewClicked can find a non-null presenter with view set.
        presenter = new CarRecordPresenter();
        ((CarRecordPresenter) presenter).view = this;
    }

    @Override
    public void initDialog() {
        // Only the first call builds the page-state holder, so later calls keep the same wrapper
        // around the activity's content.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // The retry action of the wrapper goes through the static onRetry with this activity.
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    JoinCompanyActivity.onRetry(JoinCompanyActivity.this);
                }
            };
            // The holder is kept in the inherited dialog field, which is also what makes the null
            // check above skip later builds.
            dialog = holder;
        }
    }

    @OnClick({R.id.back, R.id.submitBtnMsg})
    public void onViewClicked(View view) {
        // Both bound views route here, and the view id decides between closing the screen and
        // submitting the code.
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.submitBtnMsg) {
            //提交邀请码
            BasePresenter basePresenter = this.presenter;
            // When initView has not run, the presenter is null and a submit tap does nothing.
            if (basePresenter != null) {
                CarRecordPresenter recordPresenter = (CarRecordPresenter) basePresenter;
                // The code is read at tap time and sent as it stands; no check on it is made here.
                String inviteCode = mInviteCode;
                // Nothing is sent unless the presenter reports an attached view. When attached,
                // the request passes through RxSchedulerTransformer, is bound by bindUntilDestroy
                // to the view's lifetime, and reports its success and failure to handlers built
                // around the presenter.
                if (recordPresenter.isViewAttached()) {
                    LifecycleProvider baseView = recordPresenter.view;
                    if (baseView != null) {
                        ((JoinCompanyView) baseView).hideLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getJoinCompanyByInviteCode(inviteCode).compose(new RxSchedulerTransformer<>())
                            .as(((JoinCompanyView) recordPresenter.view).bindUntilDestroy()))
                            .subscribe(new CarRecordResultHandler(recordPresenter), new CarRecordFailureHandler(recordPresenter));
                }
            }
        }
    }

    @Override
    public void showJoinCompanyMsg(BaseObjectBean<JoinCompanyMsg> item) {
        // Three outcomes: status 200 with success shows a confirm dialog, or the invalid-code
        // message when the result is null; status 200 without success shows the server's message
        // or that same fallback; any other status shows nothing.
        if (item.getStatus() == 200 && item.isSuccess()) {
            JoinCompanyMsg companyMsg = item.getResult();
            if (companyMsg != null) {
                String name = companyMsg.getName();
                int id = companyMsg.getId();
                // The AutoSize density conversion is applied only when
                // StringUtils.isOnBackgroundThread reports false, and always before the dialog is
                // built.
                if (!StringUtils.isOnBackgroundThread()) {
                    AutoSizeCompat.autoConvertDensity(super.getResources(), 667.0f, true);
                }
                // Styled the same way as showMessageDialog, with the same title and message
                // colours, but with both an OK and a cancel button.
                MessageDialog dialog = MessageDialog.build(this);
                dialog.setStyle(DialogSettings.STYLE.STYLE_IOS);

                TextInfo colorConfig = new TextInfo();
                colorConfig.setFontColor(getResources().getColor(R.color.text333));
                dialog.setTitleTextInfo(colorConfig);

                TextInfo colorConfig1 = new TextInfo();
                colorConfig1.setFontColor(getResources().getColor(R.color.blue3));
                dialog.setMessageTextInfo(colorConfig1);

                dialog.setTheme(DialogSettings.THEME.LIGHT);

                dialog.setMessage("确定要加入" + name + "吗？");

                // The OK listener is given the company id from this answer, so confirming acts on
                // exactly the company named in the message.
                JoinCompanySubmitListener dialogItemClickListener = new JoinCompanySubmitListener(this, id);
                dialog.setOkButton("确定", dialogItemClickListener);

                JoinCompanyLongClick cancelListener = new JoinCompanyLongClick(this);
                dialog.setCancelButton("取消", cancelListener);
                dialog.show();
            } else {
                // A successful answer that carries no company is treated as an unknown code.
                showMessageDialog("您输入的邀请码不正确！");
            }
        } else if (item.getStatus() == 200 && !item.isSuccess()) {
            String message;
            // Example: a failure answer with msg "" or null shows the fallback text, while msg
            // "已失效" is shown as given.
            if (!StringUtils.isEmpty(item.getMsg())) {
                message = item.getMsg();
            } else {
                message = "您输入的邀请码不正确！";
            }
            showMessageDialog(message);
        }
    }

    @Override
    public void showJoinCompanyResult(BaseObjectBean item) {
        // On success, result code 2 is set before finishing, so a caller that started this screen
        // can tell a completed join from a back press.
        if (item.getStatus() == 200 && item.isSuccess()) {
            ToastUtils.showShort("提交成功,请等待审核！");
            setResult(2);
            finish();
        } else if (item.getStatus() == 200 && !item.isSuccess()) {
            // A failure answer shows the server's msg in a toast as given.
            ToastUtils.showShort(item.getMsg());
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
     * Shows a one-button message dialog with the shared iOS-style, light-theme look; the OK
     * listener does nothing itself and returns false.
     */
    public final void showMessageDialog(final String message) {
        if (!StringUtils.isOnBackgroundThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 667.0f, true);
        }
        MessageDialog dialogBuilder = MessageDialog.build(this);
        dialogBuilder.setStyle(DialogSettings.STYLE.STYLE_IOS);

        TextInfo colorConfig = new TextInfo();
        colorConfig.setFontColor(this.getResources().getColor(R.color.text333));
        dialogBuilder.setTitleTextInfo(colorConfig);

        TextInfo colorConfig1 = new TextInfo();
        colorConfig1.setFontColor(this.getResources().getColor(R.color.blue3));
        dialogBuilder.setMessageTextInfo(colorConfig1);

        dialogBuilder.setTheme(DialogSettings.THEME.LIGHT);

        dialogBuilder.setMessage(message);

        OnDialogButtonClickListener dialogItemClickListener = new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog dialog, View v) {
                return false;
            }
        };
        dialogBuilder.setOkButton("确定", dialogItemClickListener);

        dialogBuilder.show();
    }

    @Override
    public void onError(Throwable e) {
        // Connection, parse and network failures each get a toast first, and only a
        // ConnectException also shows the warning dialog.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.connect_errer);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.no_net);
        }

        // A 403 goes to handleTokenExpired and a 500 gets its own message; other statuses get no
        // message. Every error, handled or not, is then logged to UMCrash.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            handleTokenExpired();
        } else if (e instanceof HttpException && ((HttpException) e).code() == 500) {
            ToastUtils.showShort(R.string.server_500);
        }
        //自定义异常
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:JoinCompanyActivity");
    }

}
