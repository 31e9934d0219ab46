/*
 * Shows a company's authentication details taken from the "userInfo" Intent extra and lets the
 * user view the license picture or continue the authentication flow. initView attaches a new
 * CarStatusPresenter to this activity, requests the picture list and fills the text views. When
 * the list arrives, showPictureList keeps the URL of the picture whose code matches the user's
 * license code and loads it. The continue click sends a request for the enterprise id. A
 * successful showPictureUploadResult then opens a web view for request code 1, and
 * onActivityResult passes result 2 back to this screen's own caller.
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.PictureListBean;
import com.velvador.qlccar.bean.mine.UserInfo;
import app.mine.view.PictureUploadView;
import app.account.presenter.CarStatusObjectHandler;
import app.account.presenter.CarStatusFailureHandler;
import app.account.presenter.CarStatusPresenter;
import app.account.presenter.CarStatusArrayHandler;
import app.account.presenter.CarStatusErrorHandler;
import app.network.ApiClient;
import app.widget.center.CenteredLayoutAdapter;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.umeng.umcrash.UMCrash;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;

public class CompanyMsgPassAuthActivity extends BaseMvpActivity<CarStatusPresenter> implements PictureUploadView {

    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.audit_company)
    public TextView auditCompany;
    @BindView(R.id.fold_btn)
    public ImageView foldBtn;
    @BindView(R.id.company_card_id)
    public TextView companyCardId;
    @BindView(R.id.legal_name)
    public TextView legalName;
    @BindView(R.id.company_card_pic)
    public ImageView companyCardPic;
    @BindView(R.id.fold_msg)
    public LinearLayout foldMsg;
    // Whether the company details are currently shown.
    public boolean expanded;
    /**
     * URL of the matched license picture, written only by showPictureList; it stays null until a
     * match arrives, and the image click checks it before opening the viewer.
     */
    public String companyCardUrl;

    public static void onLoadRetry(CompanyMsgPassAuthActivity activity) {
        // Nothing to reload on retry.
    }

    @Override
    public int getLayoutId() {
        return 2131492921;
    }

    @Override
    public void initView() {
        // The presenter's view is set by hand right away, because the request code below reads
        // presenter.view both for the loading callback and for the lifecycle binding.
        presenter = new CarStatusPresenter();
        presenter.view = this;
        if (presenter != null) {
            CarStatusPresenter statusPresenter = presenter;
            // The picture request is sent only when the presenter reports an attached view.
            // Success goes to CarStatusArrayHandler and errors to CarStatusErrorHandler. The
            // subscription is scoped through AutoDispose's as operator with the view's
            // bindUntilDestroy.
            if (statusPresenter.isViewAttached()) {
                LifecycleProvider baseView = statusPresenter.view;
                if (baseView != null) {
                    ((PictureUploadView) baseView).hideLoading();
                }
                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getPictures().compose(new RxSchedulerTransformer<>())
                        .as(((PictureUploadView) statusPresenter.view).bindUntilDestroy()))
                        .subscribe(new CarStatusArrayHandler(statusPresenter), new CarStatusErrorHandler(statusPresenter));
            }
        }
        titleName.setText("企业信息认证");
        // The launching Intent must carry a "userInfo" extra; getUserInfo reads it again on each
        // of these three calls rather than caching it.
        auditCompany.setText(getUserInfo().getCompanyName());
        companyCardId.setText(getUserInfo().getRegisterNo());
        legalName.setText(getUserInfo().getLegalPerson());
    }

    /**
     * Picks a toast by exception type, then checks the HTTP status separately. A ConnectException
     * also shows the warning page. Gson, org.json and android.net parse errors share one message,
     * and unknown host or timeout share another. An HttpException matches none of the type
     * branches, so its only feedback comes from the status check.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (!(e instanceof JsonParseException) && !(e instanceof JSONException) && !(e instanceof ParseException)) {
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                ToastUtils.showShort(2131820654);
            }
        } else {
            ToastUtils.showShort(2131820653);
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // 403 hands off to handleTokenExpired, 500 shows its own toast, and any other status
            // adds nothing.
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        // Every error, whatever its type, is also logged to UMCrash under a tag naming this
        // screen.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:CompanyMsgPassAuthActiv");
    }

    /**
     * The page state wrapper is created only once; its retry action calls onLoadRetry, which does
     * nothing, so a retry leaves the page unchanged.
     */
    @Override
    public void initDialog() {
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter())
                    .wrapActivity(this);
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    CompanyMsgPassAuthActivity.onLoadRetry(CompanyMsgPassAuthActivity.this);
                }
            };
        }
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
    public void showPictureUploadResult(BaseObjectBean result) {
        // Only a 200 status with the success flag set opens the web view. The result is cast to
        // String and passed as "companyAuthUrl" under request code 1, which onActivityResult
        // checks.
        if (result.getStatus() == 200 && result.isSuccess()) {
            String url = (String) result.getResult();
            startActivityForResult(new Intent().setClass(App.getInstance(), CompanyAuthWebViewActivity.class)
                    .putExtra("companyAuthUrl", url), 1);
        }
    }

    @Override
    public void showPictureList(BaseArrayBean<PictureListBean> result) {
        // Every entry is compared with the user's license code, and each match overwrites
        // companyCardUrl and reloads the image, so with several matches the last one wins. A null
        // or empty list leaves the URL null.
        if (result.getStatus() == 200 && result.isSuccess()) {
            List<PictureListBean> resultList = result.getResult();
            if (resultList != null && resultList.size() > 0) {
                for (PictureListBean pictureListBean : resultList) {
                    if (pictureListBean.getCode().equals(getUserInfo().getLicenseCode())) {
                        companyCardUrl = pictureListBean.getUrl();
                        Glide.with(this)
                                .load(companyCardUrl)
                                .placeholder(2131624001)
                                .into(companyCardPic);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the Intent has no "userInfo" extra; nothing is cached, so each call reads
     * the extra again.
     */
    public final UserInfo getUserInfo() {
        return (UserInfo) getIntent().getSerializableExtra("userInfo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2 from the request-1 screen is passed on: this activity also sets 2 and
        // finishes. Any other result, such as a back press from the web view, keeps this screen
        // open.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }
    }

    @OnClick({R.id.back, R.id.fold_btn, R.id.continue_auth, R.id.company_card_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fold_btn:
                // The icon, the visibility of foldMsg and expanded change together so the flag
                // matches what is shown; expanded starts false, so the first click takes the else
                // branch.
                if (expanded) {
                    foldBtn.setImageResource(2131623977);
                    foldMsg.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    foldBtn.setImageResource(2131624074);
                    foldMsg.setVisibility(View.VISIBLE);
                    expanded = true;
                }
                break;
            case R.id.continue_auth:
                if (presenter != null) {
                    CarStatusPresenter statusPresenter = presenter;
                    // The enterprise id is read before the attachment check. If the view is not
                    // attached, the break leaves the switch without a request; otherwise the
                    // response goes to CarStatusObjectHandler.
                    int enterpriseId = getUserInfo().getEnterpriseId();
                    if (!statusPresenter.isViewAttached()) {
                        break;
                    }
                    LifecycleProvider baseView = statusPresenter.view;
                    if (baseView != null) {
                        ((PictureUploadView) baseView).hideLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().nextCompanyAuth(enterpriseId).compose(new RxSchedulerTransformer<>())
                            .as(((PictureUploadView) statusPresenter.view).bindUntilDestroy()))
                            .subscribe(new CarStatusObjectHandler(statusPresenter), new CarStatusFailureHandler(statusPresenter));
                }
                break;
            case R.id.company_card_pic:
                // Without a loaded URL the viewer is not opened and a failure toast shows instead.
                // PhotoViewer is a single shared instance, so the image loader set here replaces
                // any earlier one. The loader loads the URL with a placeholder, or shows only the
                // placeholder for an empty URL.
                if (!StringUtils.isEmpty(companyCardUrl)) {
                    PhotoViewer photoViewer = PhotoViewer.INSTANCE;
                    photoViewer.setClickSingleImg(companyCardUrl, companyCardPic);
                    photoViewer.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                        @Override
                        public void show(ImageView view, String url) {
                            if (!StringUtils.isEmpty(url))
                                Glide.with(CompanyMsgPassAuthActivity.this)
                                        .load(url)
                                        .placeholder(2131624083)
                                        .into(view);
                            else
                                view.setImageResource(2131624083);
                        }
                    });
                    photoViewer.start(this);
                } else {
                    ToastUtils.showShort("获取图片失败！");
                }
                break;
        }
    }
}
