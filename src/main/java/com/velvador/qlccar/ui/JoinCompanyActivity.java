package com.velvador.qlccar.ui;

import android.net.ParseException;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvador.qlccar.R;

import support.app.common.util.text.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.JoinCompanyMsg;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenter;
import app.car.core.base.BaseView;
import app.listener.JoinCompanyLongClick;
import app.listener.JoinCompanySubmitListener;
import app.car.core.loading.LoadingAdapter;
import app.mine.view.JoinCompanyView;
import app.account.presenter.CarRecordFailureHandler;
import app.account.presenter.CarRecordPresenter;
import app.account.presenter.CarRecordResultHandler;
import app.network.ApiClient;
import app.serial.h_2;
import f.j.c.s;
import f.l.a.b.d_2;
import f.l.a.b.e_2;
import f.l.a.b.g_2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONException;

import retrofit2.HttpException;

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
     * Holds the trimmed text of the invite code field, written by the binding's text watcher on
     * every edit; submit sends whatever is stored here.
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
        // onViewClicked can find a non-null presenter with mView set.
        presenter = new CarRecordPresenter();
        ((CarRecordPresenter) presenter).mView = this;
    }

    @Override
    public void initLoadingStatus() {
        // Built at most once; later calls keep the first holder and its retry runnable.
        if (loadingHolder == null) {
            f.d.a.a.a.c_2 holder = f.d.a.a.a.a(new LoadingAdapter()).c(this);
            // The retry runnable only calls onRetry, which does nothing for a non-null activity.
            holder.c = new Runnable() {
                @Override
                public void run() {
                    JoinCompanyActivity.onRetry(JoinCompanyActivity.this);
                }
            };
            loadingHolder = holder;
        }
    }

    @OnClick({R.id.back, R.id.submitBtnMsg})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.submitBtnMsg) {
            //提交邀请码
            BasePresenter basePresenter = this.presenter;
            if (basePresenter != null) {
                CarRecordPresenter recordPresenter = (CarRecordPresenter) basePresenter;
                // The button is enabled only while the trimmed input is non-empty, so this is
                // normally a non-empty code.
                String inviteCode = mInviteCode;
                if (recordPresenter.isViewAttached()) {
                    BaseView baseView = recordPresenter.mView;
                    if (baseView != null) {
                        ((JoinCompanyView) baseView).hideLoading();
                    }
                    ((f.u.a.l_2) f.a.a.a.a.z(ApiClient.getInstance().getApi().getInviteCompanyMsg(inviteCode))
                            .as(((JoinCompanyView) recordPresenter.mView).bindAutoDispose()))
                            .a(new CarRecordResultHandler(recordPresenter), new CarRecordFailureHandler(recordPresenter));
                }
            }
        }
    }

    @Override
    public void showJoinCompanyMsg(BaseObjectBean<JoinCompanyMsg> item) {
        // Only status 200 is handled; any other status shows nothing here, and transport failures
        // arrive in onError instead.
        if (item.getStatus() == 200 && item.isSuccess()) {
            JoinCompanyMsg companyMsg = item.getResult();
            // A successful response with no result is treated the same as a wrong invite code.
            if (companyMsg != null) {
                String name = companyMsg.getName();
                int id = companyMsg.getId();
                // AutoSize density is re-applied with a 667 design size before the dialog is
                // built, unless auto sizing is disabled.
                if (!StringUtils.isAutoSizeDisabled()) {
                    AutoSizeCompat.autoConvertDensity(super.getResources(), 667.0f, true);
                }
                f.l.a.c.b_2 dialog = f.l.a.c.b_2.i(this);
                dialog.l(d_2.STYLE_IOS);

                g_2 colorConfig = new g_2();
                colorConfig.c = getResources().getColor(R.color.text333);
                dialog.o = colorConfig;
                dialog.k();

                g_2 colorConfig1 = new g_2();
                colorConfig1.c = getResources().getColor(R.color.blue3);
                dialog.p = colorConfig1;
                dialog.k();

                e_2 dialogTheme = e_2.LIGHT;
                if (!dialog.g) {
                    dialog.j = dialogTheme;
                    dialog.k();
                }

                dialog.E = "确定要加入" + name + "吗？";

                // The confirm listener carries the company id from this response; the cancel
                // listener gets only the activity.
                JoinCompanySubmitListener dialogItemClickListener = new JoinCompanySubmitListener(this, id);
                dialog.F = "确定";
                dialog.A = dialogItemClickListener;
                dialog.k();

                JoinCompanyLongClick cancelListener = new JoinCompanyLongClick(this);
                dialog.G = "取消";
                dialog.B = cancelListener;
                dialog.k();
                dialog.m();
            } else {
                showMessageDialog("您输入的邀请码不正确！");
            }
        } else if (item.getStatus() == 200 && !item.isSuccess()) {
            // The server message is preferred; a null or empty message falls back to the default
            // wrong-code text.
            String message;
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
        if (item.getStatus() == 200 && item.isSuccess()) {
            h_2.d("提交成功,请等待审核！");
            // Result code 2 is the value JoinCompanyFailureActivity checks, with request code 1,
            // to close itself as well.
            setResult(2);
            finish();
        } else if (item.getStatus() == 200 && !item.isSuccess()) {
            // The server message is passed on unchanged, even if it is null or empty.
            h_2.d(item.getMsg());
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Uses the same styling as the join confirmation dialog, but has a single confirm button and
     * no further action.
     */
    public final void showMessageDialog(final String message) {
        if (!StringUtils.isAutoSizeDisabled()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 667.0f, true);
        }
        f.l.a.c.b_2 dialogBuilder = f.l.a.c.b_2.i(this);
        dialogBuilder.l(d_2.STYLE_IOS);

        g_2 colorConfig = new g_2();
        colorConfig.c = this.getResources().getColor(R.color.text333);
        dialogBuilder.o = colorConfig;
        dialogBuilder.k();

        g_2 colorConfig1 = new g_2();
        colorConfig1.c = this.getResources().getColor(R.color.blue3);
        dialogBuilder.p = colorConfig1;
        dialogBuilder.k();

        e_2 dialogTheme = e_2.LIGHT;
        if (!dialogBuilder.g) {
            dialogBuilder.j = dialogTheme;
            dialogBuilder.k();
        }

        dialogBuilder.E = message;

        f.l.a.a.b_2 dialogItemClickListener = new f.l.a.a.b_2() {
            @Override
            public boolean a(f.l.a.b.a dialog, View v) {
                return false;
            }
        };
        dialogBuilder.F = "确定";
        dialogBuilder.A = dialogItemClickListener;
        dialogBuilder.k();

        dialogBuilder.m();
    }

    @Override
    public void onError(Throwable e) {
        // These type checks pick one network or parse message. The HTTP status checks below run
        // separately.
        if (e instanceof ConnectException) {
            h_2.c(R.string.connect_errer);
            showNetErrorView();
        } else if (e instanceof s || e instanceof JSONException
                || e instanceof ParseException) {
            h_2.c(R.string.parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            h_2.c(R.string.no_net);
        }

        // A 403 goes to onTokenExpired and a 500 gets its own message; other statuses get no
        // message. Every error, handled or not, is then logged to UMCrash.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            onTokenExpired();
        } else if (e instanceof HttpException && ((HttpException) e).code() == 500) {
            h_2.c(R.string.server_500);
        }
        //自定义异常
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:JoinCompanyActivity");
    }

}
