/*
 * Shows the signed-in user's profile (phone, certification state, customer type, bank card,
 * company and contract address) and routes taps to the screens that edit or certify each one. The
 * presenter loads data in initView, again on every onResume, and after a child screen returns
 * result code 2 for request code 1. Its answers come back through the show callbacks, which fill
 * the bound views and keep the latest profile in userInfo and the latest address in
 * contractAddress. Click handlers read those two fields, so taps that need them do nothing or warn
 * until the first successful load. Request failures end in onError.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.lljjcoder.style.citypickerview.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.CheckPersonalAuthObjectBean;
import com.velvador.qlccar.bean.UpdateUserNatureObjectBean;
import com.velvador.qlccar.bean.mine.ContractAddress;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.umeng.umcrash.UMCrash;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import app.mine.view.UserInfoEditView;
import app.account.presenter.ProfilePresenter;
import app.listener.PersonalCenterCustomViewListener;
import app.listener.PersonalCenterTabListener;
import app.widget.center.CenteredLayoutAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.format.RxUtils;
import app.statelayout.PageStateManager;

public class PersonalCenterActivity extends BaseMvpActivity<ProfilePresenter> implements UserInfoEditView {
    /**
     * The view fields are filled by PersonalCenterActivity_ViewBinding and set back to null by its
     * unbind, so they can only be used between binding and unbinding.
     */
    @BindView(2131297513)
    public TextView titleName;
    @BindView(2131297709)
    public TextView userPhoneNum;
    @BindView(2131297157)
    public TextView personalAuth;
    @BindView(2131296616)
    public TextView customerPhoneNum;
    @BindView(2131296371)
    public TextView bankMsg;
    @BindView(2131296598)
    public TextView contractMsg;
    @BindView(2131296938)
    public LinearLayout linearMsg;
    @BindView(2131297039)
    public TextView myCompany;
    @BindView(2131296618)
    public TextView customerType;
    @BindView(2131296579)
    public ImageView companyNature;
    @BindView(2131297705)
    public TextView userCardId;
    /**
     * Holds the latest profile from a successful showUserInfoResult and is null until then;
     * showUserInfoUpdate works on its own local copy and never replaces it.
     */
    public UserInfo userInfo;
    /**
     * Holds the latest address from showContractAddress; it may still be null when the contract
     * row is tapped, and is then sent on as a null extra.
     */
    public ContractAddress contractAddress;
    /**
     * Picker entries in display order: index 0 is individual, index 1 is enterprise.
     */
    public List<String> tabTitles;
    public OptionsPickerView pickerDialog;
    /**
     * Written into customerType only when showUserNatureResult reports success, so the label
     * changes after the server accepts the update rather than when an item is picked.
     */
    public String pendingNature;

    @Override
    public int getLayoutId() {
        return 2131492959;
    }

    @Override
    public void initView() {

        tabTitles = new ArrayList<>();
        tabTitles.add("个人");
        tabTitles.add("企业");
        // The presenter is created and attached before the first loads so that its callbacks can
        // reach this view; onResume repeats the same two loads.
        presenter = new ProfilePresenter();
        presenter.attachView(this);
        if (presenter != null) {
            presenter.loadProfile();
            presenter.loadStatus();
        }
    }

    @Override
    public void initDialog() {
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // Retry is a no-op because nothing on this page is re-requested from the state layout.
            holder.retryRunnable = this::checkActivity;
            dialog = holder;
        }

    }

    private void checkActivity() {
        // 本页无需重试操作
    }

    /**
     * One handler serves every bound clickable view; the switch picks the action by view id, and
     * an id not listed does nothing.
     */
    @OnClick({2131297205, 2131297211, 2131297210, 2131297213, 2131297157, 2131297217, 2131297224, 2131296368})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297157:
                // An empty phone number, or a profile not yet loaded, blocks personal
                // certification, because the certification screen receives it as "phoneNum".
                if (userInfo == null || StringUtils.isEmpty(userInfo.getPhone())) {
                    ToastUtils.showShort("获取手机号码为空！");
                } else {
                    Intent personalAuth = new Intent();
                    personalAuth.putExtra("phoneNum", userInfo.getPhone());
                    personalAuth.setClass(App.getInstance(), PersonalAuthActivity.class);
                    // Request code 1 lets onActivityResult reload the page when this screen
                    // finishes with result code 2; the other child screens below use the same
                    // code.
                    startActivityForResult(personalAuth, 1);
                }
                break;
            case 2131297211:
                if (userInfo != null) {
                    // This is the same test that hides companyNature in showUserInfoResult: once
                    // the company is certified or the join is approved, the customer type is
                    // fixed, so the tap returns before any picker is built.
                    if (userInfo.getCompanyCertificate() == 1 || userInfo.getEnterpriseJoinStatus() == 1) {
                        return;
                    }
                    PersonalCenterTabListener tabListener = new PersonalCenterTabListener(this);
                    PersonalCenterCustomViewListener customViewListener =
                            new PersonalCenterCustomViewListener(this);
                    // A new picker is built on each tap from the two tabTitles entries. It is
                    // embedded rather than shown as a dialog, and cancelable is false, so touches
                    // outside do not dismiss it. A selection goes to PersonalCenterTabListener and
                    // the custom layout to PersonalCenterCustomViewListener.
                    PickerOptions pickerOptions = new PickerOptions(1);
                    pickerOptions.context = this;
                    pickerOptions.optionsSelectListener = tabListener;
                    pickerOptions.layoutRes = 2131493026;
                    pickerOptions.customListener = customViewListener;
                    pickerOptions.isDialog = false;
                    pickerOptions.textSizeContent = 15;
                    pickerOptions.cancelable = false;
                    pickerDialog = new OptionsPickerView<>(pickerOptions);
                    pickerDialog.setPicker(tabTitles);
                    pickerDialog.show();
                }
                break;
            case 2131297210:
                Intent intent = new Intent();
                intent.putExtra("contract", contractAddress);
                intent.setClass(App.getInstance(), ContractAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            case 2131297205:
                // Nothing happens until the profile has loaded.
                if (userInfo == null) {
                    break;
                }
                Intent bankMsg = new Intent();
                bankMsg.putExtra("customerNo", userInfo.getCustomerNo());
                bankMsg.putExtra("bankNo", userInfo.getBank());
                bankMsg.putExtra("bankName", userInfo.getCardNo());
                bankMsg.setClass(App.getInstance(), BankMsgActivity.class);
                startActivityForResult(bankMsg, 1);
                break;
            case 2131297213:
                if (presenter != null) {
                    presenter.handleStatus();
                }

                break;
            case 2131297217:
                // The agreement rows open the link viewer with a fixed page address through a
                // plain start, so returning from them does not trigger the request-code-1 refresh.
                startActivity(new Intent()
                        .setClass(App.getInstance(), UserLinkActivity.class)
                        .putExtra("linkUrl", "http://app.vehicle-portal.example/#/privacyAgreement"));
                break;
            case 2131297224:
                startActivity(new Intent()
                        .setClass(App.getInstance(), UserLinkActivity.class)
                        .putExtra("linkUrl", "http://app.vehicle-portal.example/#/userAgreement"));
                break;
            case 2131296368:
                finish();
                break;
            default:
        }

    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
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
    public void showUserInfoResult(BaseObjectBean<UserInfo> result) {

        // Both status 200 and the success flag must hold; otherwise the views and userInfo keep
        // their previous values.
        if (result.getStatus() == 200 && result.isSuccess()) {
            userInfo = result.getResult();
            // personCertificate drives the header. With 0 it shows the masked phone and an active
            // 立即认证 button. With 1 it shows the real name with a disabled 已认证 badge and reveals the
            // ID row. With 2 it shows the failure text and re-enables the button. Any other value
            // leaves the header as it was.
            if (userInfo != null) {
                //个人
                if (userInfo.getPersonCertificate() == 0) {
                    userPhoneNum.setText(RxUtils.maskPhone(userInfo.getPhone()));
                    //手机号码
                    personalAuth.setText("立即认证");
                    personalAuth.setBackgroundResource(2131231139);
                    personalAuth.setClickable(true);
                    userCardId.setVisibility(View.GONE);
                    linearMsg.setVisibility(View.VISIBLE);
                } else if (userInfo.getPersonCertificate() == 1) {
                    userPhoneNum.setText(userInfo.getName());
                    personalAuth.setText("已认证");
                    personalAuth.setBackgroundResource(2131231140);
                    personalAuth.setClickable(false);
                    userCardId.setVisibility(View.VISIBLE);
                    linearMsg.setVisibility(View.GONE);
                } else if (userInfo.getPersonCertificate() == 2) {
                    userPhoneNum.setText("认证失败");
                    personalAuth.setText("立即认证");
                    personalAuth.setBackgroundResource(2131231139);
                    personalAuth.setClickable(true);
                    userCardId.setVisibility(View.GONE);
                    linearMsg.setVisibility(View.VISIBLE);
                }
                customerType.setText(userInfo.getNature());
                customerPhoneNum.setText(RxUtils.maskPhone(userInfo.getPhone()));
                // An empty value shows 未填写 in the placeholder colour. Otherwise the card number
                // goes through maskMiddle with 4 and 4, and the ID number further down uses 2 and
                // 2.
                if (StringUtils.isEmpty(userInfo.getCardNo())) {
                    bankMsg.setText("未填写");
                    bankMsg.setTextColor(getResources().getColor(2131099827));
                } else {
                    bankMsg.setTextColor(getResources().getColor(R.color.black));
                    bankMsg.setText(RxUtils.maskMiddle(userInfo.getCardNo(), 4, 4));
                }
                if (StringUtils.isEmpty(userInfo.getCompanyName())) {
                    myCompany.setText("未填写");
                    myCompany.setTextColor(getResources().getColor(2131099827));
                } else {
                    myCompany.setTextColor(getResources().getColor(R.color.black));
                    myCompany.setText(userInfo.getCompanyName());

                }
                // companyNature stays visible only while the customer type can still be changed
                // from the picker.
                if (userInfo != null) {
                    if (userInfo.getCompanyCertificate() == 1 || userInfo.getEnterpriseJoinStatus() == 1) {
                        //已认证
                        companyNature.setVisibility(View.GONE);
                    } else {
                        companyNature.setVisibility(View.VISIBLE);
                    }
                } else {
                    companyNature.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(userInfo.getIdNo())) {
                    userCardId.setText("未填写");
                    userCardId.setTextColor(getResources().getColor(2131099827));
                } else {
                    userCardId.setTextColor(getResources().getColor(R.color.black));
                    userCardId.setText(RxUtils.maskMiddle(userInfo.getIdNo(), 2, 2));
                }
            }
        }
    }

    @Override
    public void showUserInfoUpdate(BaseObjectBean<UserInfo> result) {
        // Opens the company screen that matches the returned state instead of refreshing this
        // page. The result is kept in a local variable, so the userInfo field is left unchanged.
        if (result.getStatus() == 200 && result.isSuccess()) {
            UserInfo userInfo = result.getResult();
            if (userInfo != null) {
                // enterpriseAuthType 0 follows the company's own certification. companyCertificate
                // 0 starts certification, 1 shows success and 2 shows the audit failure. State 3
                // is split by actionStatus: "1" opens the passed screen and anything else the
                // in-audit screen. Other values open nothing.
                if (userInfo.getEnterpriseAuthType() == 0) {
                    Intent companyAuth = new Intent();
                    if (userInfo.getCompanyCertificate() == 0) {
                        companyAuth.putExtra("userInfo", userInfo);
                        companyAuth.setClass(App.getInstance(), CompanyAuthActivity.class);
                        startActivityForResult(companyAuth, 1);
                    } else if (userInfo.getCompanyCertificate() == 1) {
                        companyAuth.putExtra("userInfo", userInfo);
                        companyAuth.setClass(App.getInstance(), JoinCompanySuccessActivity.class);
                        startActivityForResult(companyAuth, 1);
                    } else if (userInfo.getCompanyCertificate() == 2) {
                        companyAuth.putExtra("userInfo", userInfo);
                        companyAuth.setClass(App.getInstance(), CompanyMsgAuditFailureAuthActivity.class);
                        startActivityForResult(companyAuth, 1);
                    } else if (userInfo.getCompanyCertificate() == 3) {
                        if (userInfo.getActionStatus().equals("1")) {
                            companyAuth.putExtra("userInfo", userInfo);
                            companyAuth.setClass(App.getInstance(), CompanyMsgPassAuthActivity.class);
                            startActivityForResult(companyAuth, 1);
                        } else {
                            companyAuth.putExtra("userInfo", userInfo);
                            companyAuth.setClass(App.getInstance(), CompanyMsgAuditAuthActivity.class);
                            startActivityForResult(companyAuth, 1);
                        }
                    }
                } else if (userInfo.getEnterpriseAuthType() == 1) {
                    // enterpriseAuthType 1 follows joining an existing company: join status 0
                    // opens the audit screen, 1 success, 2 failure, and -1 company certification.
                    // For example, type 1 with status -1 lands on CompanyAuthActivity.
                    Intent joinCompany = new Intent();
                    if (userInfo.getEnterpriseJoinStatus() == 0) {
                        joinCompany.putExtra("userInfo", userInfo);
                        joinCompany.setClass(App.getInstance(), JoinCompanyAuditActivity.class);
                        startActivityForResult(joinCompany, 1);
                    } else if (userInfo.getEnterpriseJoinStatus() == 1) {
                        joinCompany.putExtra("userInfo", userInfo);
                        joinCompany.setClass(App.getInstance(), JoinCompanySuccessActivity.class);
                        startActivityForResult(joinCompany, 1);
                    } else if (userInfo.getEnterpriseJoinStatus() == 2) {
                        joinCompany.putExtra("userInfo", userInfo);
                        joinCompany.setClass(App.getInstance(), JoinCompanyFailureActivity.class);
                        startActivityForResult(joinCompany, 1);
                    } else if (userInfo.getEnterpriseJoinStatus() == -1) {
                        joinCompany.putExtra("userInfo", userInfo);
                        joinCompany.setClass(App.getInstance(), CompanyAuthActivity.class);
                        startActivityForResult(joinCompany, 1);
                    }
                }
            }
        }
    }

    @Override
    public void showUserNatureResult(UpdateUserNatureObjectBean result) {
        // A 200 reply with a failed flag shows 修改失败; any other status shows nothing and leaves
        // customerType as it was.
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {
                ToastUtils.showShort("提交成功！");
                customerType.setText(pendingNature);
            } else {
                ToastUtils.showShort("修改失败！");
            }
        }
    }

    @Override
    public void showContractAddress(BaseObjectBean<ContractAddress> result) {
        // A successful reply with no address object, or with an empty address, shows 未填写 in the
        // placeholder colour; a failed reply leaves the row untouched.
        if (result.getStatus() == 200 && result.isSuccess()) {
            contractAddress = result.getResult();
            if (contractAddress != null) {
                if (StringUtils.isEmpty(contractAddress.getAddress())) {
                    contractMsg.setText("未填写");
                    contractMsg.setTextColor(getResources().getColor(2131099827));
                } else {
                    contractMsg.setTextColor(getResources().getColor(R.color.black));
                    contractMsg.setText(contractAddress.getAddress());
                }
            } else {
                contractMsg.setText("未填写");
                contractMsg.setTextColor(getResources().getColor(2131099827));
            }
        }
    }

    @Override
    public void showPersonalAuthResult(CheckPersonalAuthObjectBean result) {
        // A true result makes the presenter go on with loadAuthPass. A false one opens personal
        // certification with the phone number, as the personal-auth row does, but through a plain
        // start without request code 1, so only onResume refreshes the page afterwards.
        if (result.getStatus() == 200 && result.isSuccess()) {
            if (result.isResult()) {
                if (presenter != null) {
                    presenter.loadAuthPass();
                }
            } else {
                if (userInfo == null || StringUtils.isEmpty(userInfo.getPhone())) {
                    ToastUtils.showShort("手机号码为空！");
                } else {
                    Intent unbindPersonal = new Intent();
                    unbindPersonal.putExtra("phoneNum", userInfo.getPhone());
                    unbindPersonal.setClass(App.getInstance(), PersonalAuthActivity.class);
                    startActivity(unbindPersonal);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every return to the foreground shows edits made on child screens even when
        // they did not finish with result code 2.
        if (presenter != null) {
            presenter.loadProfile();
            presenter.loadStatus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 reloads here; any other result relies on the
        // onResume reload.
        if (requestCode == 1 && resultCode == 2) {
            //刷新个人信息
            if (presenter != null) {
                presenter.loadStatus();
                presenter.loadProfile();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The first chain picks at most one toast by failure type, and a lost connection also
        // shows the warning page. HTTP errors are checked separately: 403 goes to
        // handleTokenExpired and 500 shows its own message. Other codes and exception types are
        // only logged.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 403) handleTokenExpired();
            else if (httpException.code() == 500) ToastUtils.showShort(2131820803);
        }
        // Every error, whether or not it got a toast, is sent to the crash log with its message
        // and a tag naming this screen.
        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:PersonalCenterActivity");
    }

}
