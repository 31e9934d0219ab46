/*
 * Shows a company's submitted verification details, taken from the UserInfo passed in the
 * launching intent, and loads a picture list through CarTypePresenter to find the company card
 * image. initView fills the text fields and starts the load. showPictureListItems, the
 * PictureListView callback, picks the entry whose code equals the user's licence code, stores its
 * URL in pictureUrl and draws it. A tap on the card opens it full screen only once pictureUrl is
 * set, the fold button shows or hides the detail panel, and onError turns failures into toasts
 * before logging them.
 */
package com.velvador.qlccar.ui;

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

public class CompanyMsgAuditAuthActivity extends BaseMvpActivity<CarTypePresenter> implements PictureListView {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.auditCompany)
    public TextView auditCompany;
    @BindView(R.id.foldBtn)
    public ImageView foldBtn;
    @BindView(R.id.companyCardId)
    public TextView companyCardId;
    @BindView(R.id.legalName)
    public TextView legalName;
    @BindView(R.id.companyCardPic)
    public ImageView companyCardPic;
    @BindView(R.id.foldMsg)
    public LinearLayout foldMsg;

    /**
     * True while foldMsg is shown; because it starts false, the first foldBtn tap shows the panel.
     */
    public boolean folded;
    /**
     * Null until a picture entry matches the licence code.
     */
    public String pictureUrl;

    @Override
    public int getLayoutId() {
        return 2131492919;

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
        // Only a response with status 200 and the success flag set is used; any other response
        // leaves pictureUrl as it was.
        if (list.getStatus() == 200 && list.isSuccess()) {
            List<PictureListBean> result = list.getResult();
            if (result != null && result.size() > 0) {
                // Each match overwrites pictureUrl and starts a new load into companyCardPic, so
                // when several entries match, the last one wins.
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
     * Read from the intent on every call; the launching intent must carry a UserInfo under
     * "userInfo", because getSerializableExtra returns null without it.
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
    }

    @Override
    public void onError(Throwable e) {
        // One toast is picked by type: connection failures also open the warning dialog, parse
        // failures and host-or-timeout failures each get their own message, and other types show
        // nothing here.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }

        // HTTP errors match none of the types above and are handled only here: 403 goes to
        // handleTokenExpired, 500 shows a toast, and other codes are just logged.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        // Every error is logged with a fixed tag, whether or not it showed anything.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:CompanyMsgAuditAuthActi");
    }


    @OnClick({R.id.back, R.id.foldBtn, R.id.companyCardPic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
                // Before showPictureListItems finds a match, a tap only shows the failure toast.
                if (!StringUtils.isEmpty(pictureUrl)) {
                    // PhotoViewer.INSTANCE is shared, so the URL, source view and loader are set
                    // again on every tap before start.
                    PhotoViewer helper = PhotoViewer.INSTANCE;
                    helper.setClickSingleImg(pictureUrl, companyCardPic);
                    // The viewer calls this for each image; an empty URL gets the placeholder
                    // drawable without a Glide load.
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
            default:
        }
    }
}
