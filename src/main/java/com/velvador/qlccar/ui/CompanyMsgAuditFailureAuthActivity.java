/*
 * Shows a company's rejected verification: the company details and the rejection reason, all read
 * from the UserInfo in the launching intent, plus the company card image found through
 * CarTypePresenter's picture list. showPictureListItems stores the URL of the entry matching the
 * licence code in pictureUrl, and the card tap needs that URL before it opens the full-screen
 * viewer. Two buttons open CompanyAuthSubmitMsgActivity or JoinCompanyActivity with request code
 * 1, and onActivityResult passes a result of 2 back to this screen's caller and closes it.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.PictureListBean;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.umeng.umcrash.UMCrash;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import app.mine.view.PictureListView;
import app.account.presenter.CarTypePresenter;
import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;
import com.wanglu.photoviewerlibrary.PhotoViewer;

public class CompanyMsgAuditFailureAuthActivity extends BaseMvpActivity<CarTypePresenter> implements PictureListView {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.refuseReason)
    public TextView refuseReason;
    @BindView(R.id.auditCompany)
    public TextView auditCompany;
    @BindView(R.id.companyCardId)
    public TextView companyCardId;
    @BindView(R.id.legalName)
    public TextView legalName;
    @BindView(R.id.companyCardPic)
    public ImageView companyCardPic;
    @BindView(R.id.foldMsg)
    public LinearLayout foldMsg;
    @BindView(R.id.foldBtn)
    public ImageView foldBtn;

    /**
     * True while foldMsg is visible; the default of false makes the first foldBtn tap show it.
     */
    public boolean folded;
    public String pictureUrl;

    @Override
    public int getLayoutId() {
        return 2131492920;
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
    public void showPictureListItems(BaseArrayBean<PictureListBean> list) {
        // Responses without status 200 and the success flag are ignored, leaving pictureUrl as it
        // was.
        if (list.getStatus() == 200 && list.isSuccess()) {
            List<PictureListBean> result = list.getResult();
            if (result != null && result.size() > 0) {
                // Each match overwrites pictureUrl and reloads companyCardPic, so the last
                // matching entry wins.
                for (PictureListBean bean : result) {
                    if (bean.getCode().equals(getUserInfo().getLicenseCode())) {
                        pictureUrl = bean.getUrl();
                        Glide.with(this)
                                .load(pictureUrl)
                                .placeholder(2131624001)
                                .into(companyCardPic);
                    }
                }
            }
        }
    }

    /**
     * Needs a UserInfo under "userInfo" in the launching intent; this same object is forwarded to
     * both follow-up screens.
     */
    public final UserInfo getUserInfo() {
        return (UserInfo) getIntent().getSerializableExtra("userInfo");
    }

    @Override
    public void initView() {
        presenter = new CarTypePresenter();
        presenter.view = this;
        if (presenter != null) {
            presenter.loadAll();
        }
        titleName.setText("企业信息认证");
        auditCompany.setText(getUserInfo().getCompanyName());
        companyCardId.setText(getUserInfo().getRegisterNo());
        legalName.setText(getUserInfo().getLegalPerson());
        // setText treats a null fail reason as empty text, which leaves refuseReason blank.
        refuseReason.setText(getUserInfo().getFailReason());
    }

    @Override
    public void onError(Throwable e) {
        // Connection failures also open the warning dialog; parse failures and unknown-host or
        // timeout failures get one toast each; other types get none here.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }

        // HTTP errors skip the chain above: 403 hands off to handleTokenExpired, 500 shows a
        // toast, and other codes are only logged.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        // Runs for every error, whether or not a toast was shown.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:CompanyMsgAuditFailureA");
    }

    @OnClick({R.id.back, R.id.foldBtn, R.id.companyCardPic, R.id.authNewCompany, R.id.addCompany})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.foldBtn:
                if (folded) {
                    foldBtn.setImageResource(2131623977);
                    foldMsg.setVisibility(View.GONE);
                    folded = false;
                } else {
                    foldBtn.setImageResource(2131624074);
                    foldMsg.setVisibility(View.VISIBLE);
                    folded = true;
                }
                break;
            case R.id.companyCardPic:
                // Until showPictureListItems has matched an entry, a tap gives the failure toast
                // instead of the viewer.
                if (!StringUtils.isEmpty(pictureUrl)) {
                    // The shared PhotoViewer.INSTANCE is set up again on each tap before start.
                    PhotoViewer helper = PhotoViewer.INSTANCE;
                    helper.setClickSingleImg(pictureUrl, companyCardPic);
                    // Empty viewer URLs get the placeholder directly; all others load through
                    // Glide.
                    helper.setShowImageViewInterface((img, url) -> {
                        if (!StringUtils.isEmpty(url)) {
                            Glide.with(this)
                                    .load(url)
                                    .placeholder(2131624083)
                                    .into(img);
                        } else {
                            img.setImageResource(2131624083);
                        }
                    });
                    helper.start(this);
                } else {
                    ToastUtils.showShort("获取图片失败！");
                }
                break;
            case R.id.authNewCompany:
                // Both follow-up screens use request code 1, so onActivityResult treats their
                // results alike.
                startActivityForResult(new Intent(App.getInstance(), CompanyAuthSubmitMsgActivity.class).putExtra("userInfo", getUserInfo()), 1);
                break;
            case R.id.addCompany:
                startActivityForResult(new Intent(App.getInstance(), JoinCompanyActivity.class).putExtra("userInfo", getUserInfo()), 1);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, when the submit screen finishes with result 2, this screen returns 2 and
        // closes; a cancelled screen (result 0) leaves it open.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }
    }
}
