/*
 * Shows the signed-in user's account page. On setup it requests user info from the API, and
 * showUserInfo stores the result, caches the phone in SPUtils, shows it masked and shows the
 * company-management entry only to enterprise managers. Clicks on the bound entries start other
 * screens. Logout first asks for confirmation, then clears the stored token and phone, opens
 * LoginActivity and finishes the activities tracked in App. onError maps exception types to short
 * toasts, hands HTTP 403 to handleTokenExpired and logs each error to UMCrash; the userInfo field
 * is written by showUserInfo and read when company management is opened.
 */
package com.velvador.qlccar.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.velvador.qlccar.ui.BillOrderListActivity;
import com.velvador.qlccar.ui.CompanyMangerActivity;
import com.velvador.qlccar.ui.DriverMangerActivity;
import com.velvador.qlccar.ui.ElectronicContractActivity;
import com.velvador.qlccar.ui.LeaseOrderListActivity;
import com.velvador.qlccar.ui.LoginActivity;
import com.velvador.qlccar.ui.PersonalCenterActivity;
import com.velvador.qlccar.ui.truckManger.InvoiceMangerActivity;
import com.velvador.qlccar.ui.truckManger.LeasePledgeActivity;
import com.velvador.qlccar.ui.truckManger.MyAddressActivity;
import com.velvador.qlccar.ui.truckManger.ToBeDevelopActivity;
import com.umeng.umcrash.UMCrash;

import base.ui.BasePresenterFragment;
import app.mine.view.UserInfoView;
import app.account.presenter.CarBrandErrorHandler;
import app.account.presenter.CarBrandObjectHandler;
import app.account.presenter.MessagePresenter;
import app.network.ApiClient;
import app.format.RxUtils;
import com.blankj.utilcode.util.SPUtils;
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
 * @Description 我的
 */
public class MineFragment extends BasePresenterFragment<MessagePresenter> implements UserInfoView {
    /**
     * Last result accepted by showUserInfo and null until then; it is sent as the "userInfo" extra
     * to CompanyMangerActivity, so its type must remain one that putExtra accepts.
     */
    public UserInfo userInfo;
    /**
     * Filled by MineFragment_ViewBinding; showUserInfo writes the masked phone into it.
     */
    @BindView(R.id.userPhoneNum)
    public TextView userPhoneNum;
    /**
     * Shown only when showUserInfo finds the user is an enterprise manager.
     */
    @BindView(R.id.companyManger)
    public RelativeLayout companyManger;//公司管理键
    /**
     * Toggled together with companyManger, so no stray divider remains when the entry is gone.
     */
    @BindView(R.id.companyMangerLine)
    public View companyMangerLine;//分割线

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine1;
    }

    @Override
    public void initImmersionBar() {
        // FLAG_SHOW_BAR keeps the status and navigation bars visible on this page.
        ImmersionBar.with(this).hideBar(
                BarHide.FLAG_SHOW_BAR)
                .init();
    }
    @Override
    public void initView(View rootView) {
        // A new presenter is created on each initView and linked by assigning its view field
        // directly; that link must exist before the isViewAttached check below, which guards the
        // request.
        presenter = new MessagePresenter();
        presenter.view = this;
        // With a view attached, it calls hideLoading and starts the user-info request. The request
        // goes through RxSchedulerTransformer, is disposed when this view is destroyed via
        // bindUntilDestroy, and passes success and failure to the two handlers built on the
        // presenter.
        if (presenter.isViewAttached()) {
            if (presenter.view != null) {
                ((UserInfoView) presenter.view).hideLoading();
            }
            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getUserInfo().compose(new RxSchedulerTransformer<>())
                    .as(((UserInfoView) presenter.view).bindUntilDestroy()))
                    .subscribe(new CarBrandObjectHandler(presenter), new CarBrandErrorHandler(presenter));
        }
    }

    @OnClick({R.id.leaseOrder, R.id.billOrder, R.id.leasePledge, R.id.driverManger,
            R.id.personalCenter, R.id.logout, R.id.myAddress, R.id.invoice, R.id.toBeDevelop,R.id.electronicContract,R.id.companyManger})
    public void onViewClicked(View view) {
        // Each id in the annotation has a case, and an id added there without one does nothing
        // when clicked. The Context given to setClass only supplies the package, so App and the
        // host activity resolve the same component.
        switch (view.getId()) {
            case R.id.personalCenter:
                startActivity(new Intent().setClass(App.getInstance(), PersonalCenterActivity.class));
                break;
            case R.id.leaseOrder:
                // showTab is 0 here, while TruckMangerFragment opens the same list with 1 from its
                // leaseOrderList entry.
                startActivity(new Intent().setClass(App.getInstance(), LeaseOrderListActivity.class).putExtra("showTab", 0));
                break;
            case R.id.billOrder:
                startActivity(new Intent().setClass(App.getInstance(), BillOrderListActivity.class).putExtra("showTab", 0));
                break;
            case R.id.leasePledge:
                startActivity(new Intent().setClass(App.getInstance(), LeasePledgeActivity.class));
                break;
            case R.id.driverManger:
                startActivity(new Intent().setClass(App.getInstance(), DriverMangerActivity.class));
                break;
            case R.id.toBeDevelop:
                startActivity(new Intent().setClass(App.getInstance(), ToBeDevelopActivity.class));
                break;
            case R.id.electronicContract:
                startActivity(new Intent().setClass(App.getInstance(), ElectronicContractActivity.class));
                break;
            case R.id.logout:
                // Applies AutoSize density with 667 as the size, based on width, before the dialog
                // is built. This is skipped when StringUtils.isOnBackgroundThread() returns true.
                if (!StringUtils.isOnBackgroundThread()) {
                    AutoSizeCompat.autoConvertDensity(getResources(), 667, true);
                }
                // show() runs last, after every setting.
                MessageDialog builder = MessageDialog.build(activity);
                builder.setStyle(DialogSettings.STYLE.STYLE_IOS);
                TextInfo okTextInfo = new TextInfo();
                okTextInfo.setFontColor(getResources().getColor(R.color.ios_blue_dialog_light));
                builder.setTitleTextInfo(okTextInfo);
                TextInfo cancelTextInfo = new TextInfo();
                cancelTextInfo.setFontColor(getResources().getColor(R.color.gray));
                builder.setMessageTextInfo(cancelTextInfo);
                builder.setTheme(DialogSettings.THEME.LIGHT);
                builder.setMessage("确定要退出登录？");
                // Confirm handler. It removes the "token" and "phone" keys from SPUtils, starts
                // LoginActivity, and then finishes every activity in app.activities. LoginActivity
                // is started before the loop, so closing the tracked activities does not leave the
                // user without a screen.
                builder.setOkButton("确定", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog dialog, View view) {
                        // Token and phone are removed before navigation, so both are already gone
                        // when LoginActivity starts.
                        SPUtils.getInstance().remove("token");
                        SPUtils.getInstance().remove("phone");
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                        App app = App.getInstance();
                        // If activities is null, only LoginActivity is started and the current
                        // screens stay open. Locking the list stops other code that synchronizes
                        // on it from changing it during the loop.
                        if (null != app.activities) {
                            synchronized (app.activities) {
                                for (Activity activity : app.activities) {
                                    activity.finish();
                                }
                            }
                        }
                        return false;
                    }
                });
                // Cancel does nothing itself, and the token and phone stay stored.
                builder.setCancelButton("取消", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog dialog, View view) {
                        return false;
                    }
                });
                builder.show();
                break;
            case R.id.myAddress:
                startActivity(new Intent().setClass(getActivity(), MyAddressActivity.class));
                break;
            case R.id.invoice:
                startActivity(new Intent().setClass(getActivity(), InvoiceMangerActivity.class));
                break;
            case R.id.companyManger:
                // Passes the cached userInfo, which is null if no successful response has arrived
                // yet.
                startActivity(new Intent().setClass(getActivity(), CompanyMangerActivity.class).putExtra("userInfo", userInfo));
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
        // Only the first matching group shows a toast, and other types show none. For example, an
        // HttpException with code 404 matches nothing here or below, so no toast appears, but it
        // is still logged.
        if (error instanceof ConnectException) {
            ToastUtils.showShort(R.string.module_mine_no_network);
        } else if (error instanceof JsonParseException || error instanceof JSONException || error instanceof ParseException) {
            ToastUtils.showShort(R.string.module_mine_parse_error);
        } else if (error instanceof UnknownHostException || error instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.module_mine_timeout_error);
        }
        // HttpException matches none of the types above, so at most one toast shows. A 403 is
        // treated as an expired session and goes to the inherited handleTokenExpired.
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.module_mine_server_error);
            }
        }
        // Every error is logged with its message, whichever branch ran.
        UMCrash.generateCustomLog(error.getMessage(), "自定义异常:MineFragment");
    }

    @Override
    public void showLoading() {
        showContentState();
    }

    @Override
    public void hideLoading() {
        showLoadingState();
    }

    @Override
    public void showUserInfo(BaseObjectBean<UserInfo> info) {
        // Both the 200 status and the success flag must hold; otherwise userInfo and the views
        // stay as they were. When both hold, userInfo is replaced even by a null result, and the
        // view updates are then skipped.
        if (info.getStatus() == 200 && info.isSuccess()) {
            userInfo = info.getResult();
            if (null != userInfo) {
                // Uses the same "phone" key that logout removes.
                SPUtils.getInstance().put("phone",userInfo.getPhone());
                // The stored number is unmasked, and only the displayed one goes through
                // RxUtils.maskPhone.
                userPhoneNum.setText(RxUtils.maskPhone(userInfo.getPhone()));
                if (userInfo.isEnterpriseManage()) {
                    companyManger.setVisibility(View.VISIBLE);
                    companyMangerLine.setVisibility(View.VISIBLE);
                } else {
                    // GONE takes the entry out of the layout instead of leaving blank space.
                    companyManger.setVisibility(View.GONE);
                    companyMangerLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initLoadingDialog() {
        // Built only once; later calls keep the first wrapper around the host activity.
        if (loadingDialog == null) {
            PageStateManager.PageState dialog = PageStateManager.getInstance().wrapActivity(getActivity());
            // retrying does nothing on this page
            dialog.retryRunnable = () -> {
            };
            loadingDialog = dialog;
        }
    }
}
