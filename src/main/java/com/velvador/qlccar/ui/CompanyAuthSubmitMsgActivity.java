/*
 * Collects company certification details: three text fields, a picture of the company card that is
 * uploaded as soon as it is picked, and the code the server returns for that upload. The submit
 * button is enabled only when all five values are present. Submitting posts them as JSON, and a
 * successful answer carries a URL that is opened in CompanyAuthWebViewActivity for request 1. If
 * that screen returns result code 2, this one passes 2 to its caller and finishes. The upload and
 * submit calls go directly through ApiClient, using the presenter only for its attached view and
 * as the owner of the result handlers.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.SubmitCompanyAuth;
import com.velvador.qlccar.bean.mine.UserInfo;
import com.umeng.umcrash.UMCrash;

import app.account.presenter.CarOrderPresenter;
import app.account.presenter.CarOrderErrorHandler;
import app.account.presenter.CarOrderObjectHandler;
import app.account.presenter.CarOrderFailureHandler;
import app.account.presenter.CarOrderResultHandler;
import app.format.RxUtils;
import app.widget.center.CenteredLayoutAdapter;
import app.mine.view.MineStatusView;
import app.network.ApiClient;
import preview.image.GlideImageLoader;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.statelayout.PageStateManager;
import app.util.StringUtils;
import base.ui.LifecycleProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;

public class CompanyAuthSubmitMsgActivity extends BaseMvpActivity<CarOrderPresenter> implements MineStatusView {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title_name)
    public TextView titleName;

    @BindView(R.id.user_phone_num)
    public TextView userPhoneNum;
    @BindView(R.id.input_company_name)
    public EditText inputCompanyName;
    @BindView(R.id.input_company_card_id)
    public EditText inputCompanyCardId;
    @BindView(R.id.input_legal_name)
    public EditText inputLegalName;
    @BindView(R.id.id_company_card_pic)
    public ImageView idCompanyCardPic;
    @BindView(R.id.submit_btn_msg)
    public Button submitBtnMsg;

    /**
     * The three text values are refreshed by the watchers set up in initView. All five start null
     * and are checked together by updateSubmitButton.
     */
    public String companyName;
    public String registerNo;
    public String legalPersonName;
    public String picturePath;
    public String authCode;

    @Override
    public void initDialog() {
        if (dialog == null) {
            // Created once. It wraps the whole activity in a centered state layout, and its retry
            // action does nothing.
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // 重试时不做处理
            holder.retryRunnable = () -> {
            };
            dialog = holder;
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
     * 提交认证信息结果
     */
    @Override
    public void showMineUpdateResult(BaseObjectBean baseObjectBean) {
        // Non-200 responses are ignored without a message. A 200 response without success shows
        // the server's message instead.
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                // The success result is read as the certification URL. The web view is started for
                // request 1 so that its result code 2 reaches case 1 of onActivityResult.
                String companyAuthUrl = (String) baseObjectBean.getResult();
                startActivityForResult(new Intent().setClass(App.getInstance(), CompanyAuthWebViewActivity.class)
                        .putExtra("companyAuthUrl", companyAuthUrl), 1);
            } else {
                ToastUtils.showShort(baseObjectBean.getMsg());
            }
        }
    }

    @Override
    public void initView() {

        titleName.setText("企业信息认证");
        presenter = new CarOrderPresenter();
        ((CarOrderPresenter) presenter).view = this;

        String userPhone = SPUtils.getInstance().getString("phone");//获取手机号
        // The phone is read from SPUtils under the key phone, and only its masked form is put on
        // screen.
        String encrypUserPhone = RxUtils.maskMiddle(userPhone, 3, 4);//用户手机
        userPhoneNum.setText(encrypUserPhone);

        inputCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a field of spaces is stored as the empty string. Each watcher
                // re-checks the button after storing its value.
                companyName = s.toString().trim();
                updateSubmitButton();
            }
        });

        inputCompanyCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                registerNo = s.toString().trim();
                updateSubmitButton();
            }
        });

        inputLegalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                legalPersonName = s.toString().trim();
                updateSubmitButton();
            }
        });
        // Runs once before any edit so the button's look and clickability match the initial, unset
        // values.
        updateSubmitButton();
    }

    /**
     * The button is enabled only when all five values are non-empty. picturePath is set as soon as
     * an image is picked, and authCode only after a successful upload.
     */
    public final void updateSubmitButton() {
        if (StringUtils.isEmpty(companyName)
                || StringUtils.isEmpty(registerNo)
                || StringUtils.isEmpty(picturePath)
                || StringUtils.isEmpty(legalPersonName)
                || StringUtils.isEmpty(authCode)) {
            // setClickable(false) stops taps from reaching the bound click handler, so submit
            // cannot fire while any value is missing.
            submitBtnMsg.setBackgroundResource(R.color.button_disabled_gray);
            submitBtnMsg.setClickable(false);
        } else {
            submitBtnMsg.setBackgroundResource(R.color.theme_blue);
            submitBtnMsg.setClickable(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_auth_submit_msg;
    }

    /**
     * 页面返回结果处理
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK || requestCode == 1) {
            switch (requestCode) {
                case 10://图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // On API 29 and later the Android Q path is used and below it the plain
                        // path; only the first selected item is read.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            picturePath = selectList.get(0).getAndroidQToPath();
                        } else {
                            picturePath = selectList.get(0).getPath();
                        }
                        //上传图片
                        if (presenter != null) {
                            CarOrderPresenter carOrderPresenter = (CarOrderPresenter) presenter;
                            File file = new File(picturePath);
                            // picturePath is already set even if this check fails and no upload
                            // starts; authCode then keeps its earlier value.
                            if (carOrderPresenter.isViewAttached()) {
                                LifecycleProvider baseView = carOrderPresenter.view;
                                if (baseView != null) {
                                    ((MineStatusView) baseView).hideLoading();
                                }
                                HashMap<String, RequestBody> map = new HashMap<>();
                                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                // The part key carries the file name. For a file a.jpg the key is
                                // files"; filename="a.jpg, which makes the multipart header read
                                // name="files"; filename="a.jpg".
                                map.put("files\"; filename=\"" + file.getName(), fileBody);
                                ApiClient.getInstance().getApi().uploadImage("100008", map).compose(new RxSchedulerTransformer<>())
                                        .as(((MineStatusView) carOrderPresenter.view).bindUntilDestroy())
                                        .subscribe(new CarOrderResultHandler(carOrderPresenter),
                                                new CarOrderFailureHandler(carOrderPresenter));
                            }
                        }
                    }
                    break;

                case 1:
                    // Code 2 from the web view is passed on to this screen's caller before
                    // closing.
                    if (resultCode == 2) {
                        setResult(2);
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片结果
     */
    @Override
    public void showMineStatusUpdate(BaseObjectBean baseArrayBean) {
        // A 200 status stores the result as authCode and shows the picked image, or the upload
        // placeholder icon if the image cannot be loaded. Any other status keeps the earlier
        // authCode and shows a toast.
        if (baseArrayBean.getStatus() == 200) {
            authCode = (String) baseArrayBean.getResult();
            //显示图片
            Glide.with(this)
                    .load(picturePath)
                    .error(R.mipmap.ic_upload_photo)
                    .into(idCompanyCardPic);
        } else {
            ToastUtils.showShort("图片上传失败！");
        }
        // Called on both branches so the button follows the new authCode.
        updateSubmitButton();
    }

    /**
     * 错误处理
     */
    @Override
    public void onError(Throwable e) {
        // Connection failures show a toast and the warning page, while parse, unknown-host and
        // timeout errors only show a toast. HttpException is checked on its own: 403 runs
        // handleTokenExpired, 500 shows a toast, and other codes are silent. Every error is logged
        // to UMCrash with its message.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.toast_connect_failed);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.toast_data_parse_failed);
        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.toast_network_timeout);
        }

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == HttpsURLConnection.HTTP_FORBIDDEN) {//403
                handleTokenExpired();
            } else if (httpException.code() == HttpsURLConnection.HTTP_INTERNAL_ERROR) {//500服务器内部错误
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }

        //添加自定义异常
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:CompanyAuthSubmitMsgAct");
    }

    @OnClick({R.id.back, R.id.id_company_card_pic, R.id.submit_btn_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.id_company_card_pic:
                PictureSelector pictureSelector = PictureSelector.create(this);
                PictureSelectionModel selectionModel = new PictureSelectionModel(pictureSelector, 1);
                selectionModel.imageEngine(GlideImageLoader.getInstance());
                selectionModel.isCamera(true);
                // A minimum and maximum of one make this a single-image pick with the camera
                // offered. The request code 10 passed to forResult is the one case 10 of
                // onActivityResult handles.
                selectionModel.maxSelectNum(1);
                selectionModel.minSelectNum(1);
                selectionModel.imageSpanCount(4);
                selectionModel.isCompress(false);
                selectionModel.forResult(10);
                break;

            case R.id.submit_btn_msg://提交认证信息
                Gson gson = new Gson();
                SubmitCompanyAuth submitCompanyAuth = new SubmitCompanyAuth();
                // Values are sent as stored; the button's enabled check is what keeps them
                // non-empty when submit fires.
                submitCompanyAuth.setCode(authCode);
                submitCompanyAuth.setCompanyName(companyName);//企业名称
                submitCompanyAuth.setLegalPerson(legalPersonName);//法人代表
                submitCompanyAuth.setRegisterNo(registerNo);
                // Requires the starting intent to carry a UserInfo under userInfo. The enterprise
                // id is turned into text by string concatenation.
                submitCompanyAuth.setIdStr(((UserInfo) getIntent().
                        getSerializableExtra("userInfo")).getEnterpriseId() + "");//企业id

                String json = gson.toJson(submitCompanyAuth);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // Without a presenter or an attached view, nothing is sent and the user gets no
                // message.
                if (presenter != null) {
                    CarOrderPresenter carOrderPresenter = (CarOrderPresenter) presenter;
                    if (carOrderPresenter.isViewAttached()) {
                        LifecycleProvider baseView = carOrderPresenter.view;
                        if (baseView != null) {
                            ((MineStatusView) baseView).hideLoading();
                        }
                        ApiClient.getInstance().getApi().addCompanyInfo(body).compose(new RxSchedulerTransformer<>())
                                .as(((MineStatusView) carOrderPresenter.view).bindUntilDestroy())
                                .subscribe(new CarOrderObjectHandler(carOrderPresenter),
                                        new CarOrderErrorHandler(carOrderPresenter));
                    }
                }
                break;
        }
    }
}
