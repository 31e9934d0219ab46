/*
 * Shows the user's company name, registration number and legal person from a UserInfo passed in
 * the launching intent. It also asks CarTypePresenter to load a list of pictures; the entry whose
 * code equals the user's license code supplies the company card image and its URL. Tapping the
 * image opens that URL full screen through PhotoViewer, and back finishes the screen. onError
 * turns network, parse and HTTP failures into toasts, a warning dialog or token-expiry handling,
 * and then logs the message through UMCrash.
 */
package com.velvador.qlccar.ui;

import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.presenter.CarTypePresenter;
import app.mine.view.PictureListView;
import com.blankj.utilcode.util.ToastUtils;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.PictureListBean;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.umeng.umcrash.UMCrash;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;
import com.wanglu.photoviewerlibrary.PhotoViewer;

public class JoinCompanySuccessActivity extends BaseMvpActivity<CarTypePresenter> implements PictureListView {
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.company_name)
    public TextView companyName;
    @BindView(R.id.company_card_id)
    public TextView companyCardId;
    @BindView(R.id.legal_name)
    public TextView legalName;
    @BindView(R.id.company_card_pic)
    public ImageView companyCardPic;

    /**
     * Stays null until showPictureListItems finds a matching picture; the tap handler reads it to
     * decide whether the viewer can open.
     */
    public String cardPicUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_company_success;
    }

    @Override
    public void initView() {
        // view is assigned before loadAll so that the presenter's results (showPictureListItems,
        // onError) are delivered to this activity.
        presenter = new CarTypePresenter();
        presenter.view = this;
        if (presenter != null) {
            presenter.loadAll();
        }

        titleName.setText("我的企业");
        // Each getUserInfo call reads the intent extra again; if the activity was started without
        // "userInfo" it returns null and these calls throw.
        companyName.setText(getUserInfo().getCompanyName());
        companyCardId.setText(getUserInfo().getRegisterNo());
        legalName.setText(getUserInfo().getLegalPerson());
    }

    /**
     * Returns the UserInfo stored under "userInfo" in the launching intent, or null when that
     * extra is absent.
     */
    public final UserInfo getUserInfo(){
        return (UserInfo) getIntent().getSerializableExtra("userInfo");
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
    public void showPictureListItems(BaseArrayBean<PictureListBean> bean) {
        // A response is used only when both the status is 200 and the success flag is set;
        // anything else leaves the placeholder image and cardPicUrl unset.
        if (bean.getStatus() == 200 && bean.isSuccess()) {
            List<PictureListBean> result = bean.getResult();
            if (result != null && result.size() > 0) {
                for (PictureListBean pictureListBean : result) {
                    // Every entry is compared, not just the first match. If two entries share the
                    // license code, both load and cardPicUrl ends as the second one's URL.
                    if(pictureListBean.getCode().equals(getUserInfo().getLicenseCode())){
                        cardPicUrl = pictureListBean.getUrl();
                        // Glide shows mine_idcard while the URL loads.
                        Glide.with(this).load(cardPicUrl).placeholder(R.mipmap.mine_idcard).into(companyCardPic);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only one of these three branches can apply. A ConnectException also raises the warning
        // dialog, and other exception types get no toast here.
        if (e instanceof ConnectException) {
            //断网了
            ToastUtils.showShort(R.string.net_error);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            //解析数据异常
            ToastUtils.showShort(R.string.data_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            //连接超时
            ToastUtils.showShort(R.string.connect_timeout);
        }
        // This is a separate if, so an HttpException is checked whatever the chain above did. A
        // 403 goes to handleTokenExpired, a 500 gets the server-error toast, and other codes show
        // nothing.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            //校验token失效----重新登录
            if (httpException.code() == 403) {
                handleTokenExpired();
            }else if(httpException.code() == 500){
                ToastUtils.showShort(R.string.server_error);
            }
        }

        //捕获自定义日志
        String errorMsg = e.getMessage();
        // Every error reaches this log, including those already shown above. errorMsg can be null
        // for exceptions built without a message.
        UMCrash.generateCustomLog(errorMsg, "自定义异常:JoinCompanySuccessActiv");

    }

    @OnClick({R.id.back, R.id.company_card_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.company_card_pic:
                // The tap before a matching picture has arrived only shows a toast, so the viewer
                // is never started without a URL.
                if(StringUtils.isEmpty(cardPicUrl)){
                    ToastUtils.showShort("获取图片失败！");
                    return;
                }
                // PhotoViewer.INSTANCE is one shared object, so the URL and thumbnail view are set
                // again on every tap before start.
                PhotoViewer.INSTANCE.setClickSingleImg(cardPicUrl,companyCardPic);
                // The loader is set again on every tap because PhotoViewer.INSTANCE is
                // shared. An empty path shows the default error image instead of loading.
                PhotoViewer.INSTANCE.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView imageView, String imagePath) {
                        if(!StringUtils.isEmpty(imagePath)){
                            Glide.with(JoinCompanySuccessActivity.this).load(imagePath).placeholder(R.mipmap.default_error).into(imageView);
                        }else{
                            imageView.setImageResource(R.mipmap.default_error);
                        }
                    }
                });
                // Opens the viewer from this activity using the URL, thumbnail and loader set just
                // above.
                PhotoViewer.INSTANCE.start(this);
                break;
        }
    }
}
