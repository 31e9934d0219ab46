/*
 * Shows the company the user asked to join while that request is under review. initView makes this
 * activity the view of a new CarTypePresenter, starts loadAll, and fills the text fields from the
 * UserInfo passed as the "userInfo" intent extra. showPictureListItems picks the picture whose
 * code equals the user's license code, loads it into companyCardPic and stores its url in
 * cardPicUrl. Tapping the picture opens a full-screen viewer only after that url is set.
 */
package com.velvador.qlccar.ui;

import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvador.qlccar.R;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.mine.PictureListBean;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.umeng.umcrash.UMCrash;

import app.mine.view.PictureListView;
import app.account.presenter.CarTypePresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;
import com.wanglu.photoviewerlibrary.PhotoViewer;

/**
 * @description: 加入企业审核
 */
public class JoinCompanyAuditActivity extends BaseMvpActivity<CarTypePresenter> implements PictureListView {


  @BindView(R.id.back)
  public RelativeLayout back;
  @BindView(R.id.titleName)
  public TextView titleName;
  @BindView(R.id.companyName)
  public TextView companyName;
  @BindView(R.id.companyCardId)
  public TextView companyCardId;
  @BindView(R.id.legalName)
  public TextView legalName;
  @BindView(R.id.companyCardPic)
  public ImageView companyCardPic;

  /**
   * Set by showPictureListItems and null until a matching picture arrives; before then, a tap on
   * the picture only shows a toast.
   */
  public String cardPicUrl;

  @Override
  public int getLayoutId() {
    return R.layout.activity_join_company_auditing;
  }

  @Override
  public void initView() {
    // The view is set before loadAll is called, so the presenter has a view when the picture list
    // is requested.
    presenter = new CarTypePresenter();
    ((CarTypePresenter) presenter).view = this;
    if (presenter != null) {
      ((CarTypePresenter) presenter).loadAll();
    }
    titleName.setText("我的企业");
    // Each getUserInfo call reads the intent extra again; a missing extra returns null, and these
    // calls then throw a NullPointerException.
    companyName.setText(getUserInfo().getCompanyName());
    companyCardId.setText(getUserInfo().getRegisterNo());
    legalName.setText(getUserInfo().getLegalPerson());
  }

  public final UserInfo getUserInfo() {
    // Casts whatever was stored under "userInfo"; a non-UserInfo value makes the cast throw.
    return ((UserInfo) getIntent().getSerializableExtra("userInfo"));
  }

  @OnClick({R.id.back, R.id.companyCardPic})
  public void onViewClicked(View view) {
    int i = view.getId();
    if (i == R.id.back) {
      finish();
    } else if (i == R.id.companyCardPic) {
      //查看图片
      if (!StringUtils.isEmpty(cardPicUrl)) {
        // PhotoViewer is one shared instance, so its image, source view and display callback are
        // set afresh on every tap before start.
        PhotoViewer helper = PhotoViewer.INSTANCE;
        helper.setClickSingleImg(cardPicUrl, companyCardPic);
        // The viewer asks this callback to draw each image; an empty url shows the empty_default
        // picture instead of loading.
        helper.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
          @Override
          public void show(ImageView imageView, String imageUrl) {
            if (!StringUtils.isEmpty(imageUrl)) {
              Glide.with(JoinCompanyAuditActivity.this)
                  .load(imageUrl)
                  .placeholder(R.mipmap.empty_default)
                  .into(imageView);
            } else {
              imageView.setImageResource(R.mipmap.empty_default);
            }
          }
        });

        helper.start(this);
      } else {
        ToastUtils.showShort("获取图片失败！");
      }
    }
  }

  @Override
  public void showPictureListItems(BaseArrayBean<PictureListBean> item) {
    // Only status 200 with success is used, and a null or empty list leaves the card picture and
    // cardPicUrl unchanged.
    if (item.getStatus() == 200 && item.isSuccess()) {
      List<PictureListBean> lists = item.getResult();
      if (lists != null && lists.size() > 0) {
        // Every entry is checked, so when several codes match the license code, the last one sets
        // both cardPicUrl and the shown image.
        for (PictureListBean entity : lists) {
          String code = entity.getCode();
          //营业执照编码
          if (code.equals(getUserInfo().getLicenseCode())) {
            cardPicUrl = entity.getUrl();
            Glide.with(this)
                .load(cardPicUrl)
                .placeholder(R.mipmap.card_default)
                .into(companyCardPic);
          }
        }
      }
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
   * Same error mapping as the other join screens. A 403 goes to handleTokenExpired, and every error is
   * logged.
   */
  @Override
  public void onError(Throwable e) {
    // Only a ConnectException also shows the warning dialog besides its toast, and the 403 and 500
    // checks run no matter which toast came first.
    if (e instanceof ConnectException) {
      ToastUtils.showShort(R.string.connect_errer);
      showWarningDialog();
    } else if (e instanceof JsonParseException || e instanceof JSONException
        || e instanceof ParseException) {
      ToastUtils.showShort(R.string.parse_error);
    } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
      ToastUtils.showShort(R.string.no_net);
    }

    if (e instanceof HttpException && ((HttpException) e).code() == 403) {
      handleTokenExpired();
    } else if (e instanceof HttpException && ((HttpException) e).code() == 500) {
      ToastUtils.showShort(R.string.server_500);
    }
    //自定义异常
    UMCrash.generateCustomLog(e.getMessage(), "自定义异常:JoinCompanyAuditActivit");
  }

}
