/*
 * Collects a person's name, ID-card number and photos of both card sides, uploads each photo, and
 * submits the lot to get an authentication URL that opens in PersonalAuthWebViewActivity. Text
 * watchers and upload callbacks write shared fields, and each change reruns updateSubmitButton,
 * which makes next_step clickable only when all four values are set. onViewClicked starts the
 * picker with request code 10 for the front or 20 for the reverse; onActivityResult uploads the
 * picked file, and showSettingRemoval stores the front code while showSettingUpdate stores the
 * reverse code. initView must run before any click or upload because it builds the presenter and
 * picList.
 */
package com.velvador.qlccar.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.ParseException;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringUtils;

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
import com.velvador.qlccar.bean.mine.SubmitPersonalAuth;
import com.velvador.qlccar.bean.mine.SubmitPicList;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import app.account.presenter.VehicleLoadHandler;
import app.account.presenter.VehicleLoadErrorHandler;
import app.account.presenter.VehicleSaveHandler;
import app.account.presenter.VehicleSaveErrorHandler;
import app.account.presenter.VehicleUpdateHandler;
import app.account.presenter.VehicleUpdateErrorHandler;
import app.account.presenter.VehiclePresenter;
import app.mine.view.MineSettingsView;
import app.network.ApiClient;
import app.statelayout.PageStateManager;
import app.widget.center.CenteredLayoutAdapter;
import preview.image.GlideImageLoader;
import app.net.rx.RxSchedulerTransformer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.format.RxUtils;

public class PersonalAuthActivity extends BaseMvpActivity<VehiclePresenter> implements
        MineSettingsView {
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.input_name)
    public EditText inputName;
    @BindView(R.id.input_id_card)
    public EditText inputIdCard;
    @BindView(R.id.user_phone_num)
    public TextView userPhoneNum;
    @BindView(R.id.id_card_front)
    public ImageView idCardFront;
    @BindView(R.id.id_card_reverse)
    public ImageView idCardReverse;
    @BindView(R.id.next_step)
    public Button nextStep;
    /**
     * Filled by the text watchers and by photo picks; updateSubmitButton reads the name fields.
     */
    public String userName, idCardNo;
    /**
     * Local paths of the picked front and reverse photos; each is used to build the upload file
     * and to show the image once its upload succeeds.
     */
    public String frontImagePath, reverseImagePath;
    /**
     * Values returned by a successful upload; these, not the paths, go into the submitted picList
     * and gate the submit button.
     */
    public String frontImageCode, reverseImageCode;
    /**
     * Created in initView and refilled on every submit, so it must not be touched before initView
     * runs.
     */
    public List<SubmitPicList> picList;

    /**
     * Retry hook wired into the page-state wrapper in initDialog; its body is empty, so a retry
     * leaves the page as it is.
     */
    public static void onLoadRetry(PersonalAuthActivity activity) {
        // Nothing to reload on this page.
    }

    @Override
    public void initView() {
        picList = new ArrayList<>();
        titleName.setText("个人认证服务");
        String phoneNum = getIntent().getStringExtra("phoneNum");
        // The phone number comes only from the launching intent's phoneNum extra; it is shown
        // through RxUtils.maskMiddle and not kept in a field.
        userPhoneNum.setText(RxUtils.maskMiddle(phoneNum, 3, 4));
        // presenter.view is set before any click can run; the upload and submit paths call
        // presenter.view.bindUntilDestroy().
        presenter = new VehiclePresenter();
        presenter.view = this;
        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so a name made only of spaces becomes "" and keeps the button
                // unclickable.
                userName = editable.toString().trim();
                updateSubmitButton();
            }
        });
        inputIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idCardNo = editable.toString().trim();
                updateSubmitButton();
            }
        });
        // Runs once at start, while all four values are still null, so next_step begins with the
        // default background and unclickable.
        updateSubmitButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_auth;
    }

    @Override
    public void initDialog()
    {
        // Builds the page-state wrapper only once; later calls keep the existing wrapper and its
        // retry hook.
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter())
                    .wrapActivity(this);
            dialog.retryRunnable = () -> onLoadRetry(this);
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

    @Override
    public void showSettingUpdate(BaseObjectBean bean) {
        // Only status 200 counts; the result is then cast to String and kept as the reverse side's
        // code, and the picked reverse image is shown through Glide with a placeholder while it
        // loads.
        if (bean.getStatus() == 200) {
            reverseImageCode = (String) bean.getResult();
            Glide.with(this)
                    .load(reverseImagePath)
                    .placeholder(R.mipmap.default_image)
                    .into(idCardReverse);
        } else {
            ToastUtils.showShort("图片上传失败！");
        }
        // Runs on success and failure alike. The button check reads the returned codes, not the
        // picked paths.
        updateSubmitButton();
    }

    @Override
    public void showSettingRemoval(BaseObjectBean bean) {
        // Mirror of showSettingUpdate for the front side: a 200 status stores the front code and
        // shows frontImagePath in idCardFront, while any other status shows a toast and leaves the
        // earlier code in place.
        if (bean.getStatus() == 200) {
            frontImageCode = (String) bean.getResult();
            Glide.with(this)
                    .load(frontImagePath)
                    .placeholder(R.mipmap.default_image)
                    .into(idCardFront);
        } else {
            ToastUtils.showShort("图片上传失败！");
        }
        updateSubmitButton();
    }

    /**
     * 提交按钮是否可用
     */
    public final void updateSubmitButton() {
        // All four values must be non-empty; for example, with name and ID number typed but only
        // the front upload done, reverseImageCode is still null and the button stays unclickable.
        if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(idCardNo)
                && !StringUtils.isEmpty(frontImageCode) && !StringUtils.isEmpty(reverseImageCode)) {
            nextStep.setBackgroundResource(R.color.confirm_btn_bg);
            nextStep.setClickable(true);
        } else {
            nextStep.setBackgroundResource(R.color.button_default_bg);
            nextStep.setClickable(false);
        }
    }

    @Override
    public void showSettingResult(BaseObjectBean bean) {
        // Any status other than 200 is ignored silently; with 200, isSuccess decides between
        // opening the web view and showing the server message.
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                String authUrl = (String) bean.getResult();
                // Request code 1 ties the web view's result to the check at the end of
                // onActivityResult.
                startActivityForResult(new Intent()
                        .setClass(App.getInstance(), PersonalAuthWebViewActivity.class)
                        .putExtra("authUrl", authUrl), 1);
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK picker results reach the upload switch; a cancelled pick keeps the
        // earlier path and code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    //身份证正面
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // On API level 29 and up the picker's getAndroidQToPath is read, on lower
                        // levels getPath; the chosen string becomes frontImagePath and the file to
                        // upload.
                        if (Build.VERSION.SDK_INT >= 29) {
                            frontImagePath = selectList.get(0).getAndroidQToPath();
                        } else {
                            frontImagePath = selectList.get(0).getPath();
                        }
                        if (presenter != null) {
                            File imageFile = new File(frontImagePath);
                            if (null != presenter && presenter.isViewAttached()) {
                                if (null != presenter.view) {
                                    presenter.view.hideLoading();
                                }
                                final HashMap<String, RequestBody> params = new HashMap<>();
                                RequestBody body = RequestBody
                                        .create(MediaType.parse("multipart/form-data"), imageFile);
                                // Part key example: for a file a.jpg the key is files";
                                // filename="a.jpg, which places a filename parameter after the
                                // part name.
                                params.put("files\"; filename=\"" + imageFile.getName(), body);
                                // The request is tied to the view's lifetime through
                                // bindUntilDestroy; the front upload's outcome goes to
                                // VehicleLoadHandler or VehicleLoadErrorHandler.
                                ApiClient.getInstance().getApi().uploadImage("100008", params).compose(new RxSchedulerTransformer<>())
                                        .as(presenter.view.bindUntilDestroy())
                                        .subscribe(new VehicleLoadHandler(presenter),
                                                new VehicleLoadErrorHandler(presenter));
                            }
                        }
                    }
                    break;
                // The reverse side follows the same steps as case 10, but it writes
                // reverseImagePath and subscribes VehicleSaveHandler and VehicleSaveErrorHandler.
                case 20:
                    //身份证反面
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (selectList2.size() > 0) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            reverseImagePath = selectList2.get(0).getAndroidQToPath();
                        } else {
                            reverseImagePath = selectList2.get(0).getPath();
                        }
                        if (presenter != null) {
                            File imageFile = new File(reverseImagePath);
                            if (null != presenter && presenter.isViewAttached()) {
                                if (null != presenter.view) {
                                    presenter.view.hideLoading();
                                }
                                final HashMap<String, RequestBody> params = new HashMap<>();
                                RequestBody body = RequestBody
                                        .create(MediaType.parse("multipart/form-data"), imageFile);
                                params.put("files\"; filename=\"" + imageFile.getName(), body);
                                ApiClient.getInstance().getApi().uploadImage("100008", params).compose(new RxSchedulerTransformer<>())
                                        .as(presenter.view.bindUntilDestroy())
                                        .subscribe(new VehicleSaveHandler(presenter),
                                                new VehicleSaveErrorHandler(presenter));
                            }
                        }
                    }
                    break;
            }
        }
        // Checked outside the RESULT_OK block because 2 is not RESULT_OK (-1): when the web view
        // opened with request 1 returns 2, this page passes 2 on to its own caller and closes.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }
    }

    @OnClick({R.id.back_button, R.id.id_card_front, R.id.id_card_reverse, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.id_card_front:
                // Opens the picker for exactly one image (min and max 1), with a camera option and
                // no compression; code 10 marks the pick as the front side in onActivityResult.
                PictureSelector pictureSelector = PictureSelector.create(this);
                PictureSelectionModel mPictureSelectionModel = new PictureSelectionModel(pictureSelector,
                        1);
                mPictureSelectionModel.imageEngine(GlideImageLoader.getInstance());
                mPictureSelectionModel.isCamera(true);
                mPictureSelectionModel.maxSelectNum(1);
                mPictureSelectionModel.minSelectNum(1);
                mPictureSelectionModel.imageSpanCount(4);
                mPictureSelectionModel.isCompress(false);
                mPictureSelectionModel.forResult(10);
                break;
            case R.id.id_card_reverse:
                // Same picker settings as the front side, under request code 20.
                PictureSelector pictureSelector2 = PictureSelector.create(
                        this);
                PictureSelectionModel mPictureSelectionModel2 = new PictureSelectionModel(pictureSelector2,
                        1);
                mPictureSelectionModel2.imageEngine(GlideImageLoader.getInstance());
                mPictureSelectionModel2.isCamera(true);
                mPictureSelectionModel2.maxSelectNum(1);
                mPictureSelectionModel2.minSelectNum(1);
                mPictureSelectionModel2.imageSpanCount(4);
                mPictureSelectionModel2.isCompress(false);
                mPictureSelectionModel2.forResult(20);
                break;
            case R.id.next_step:
                // Cleared first so that repeated taps send exactly two entries, front then
                // reverse, instead of piling them up.
                picList.clear();
                SubmitPicList picList1 = new SubmitPicList();
                picList1.setCode(frontImageCode);
                picList1.setPicType("身份证正面");
                picList.add(picList1);
                SubmitPicList picList2 = new SubmitPicList();
                picList2.setCode(reverseImageCode);
                picList2.setPicType("身份证反面");
                picList.add(picList2);
                Gson gson = new Gson();
                SubmitPersonalAuth submitPersonalAuth = new SubmitPersonalAuth();
                submitPersonalAuth.setDkey(1);
                submitPersonalAuth.setIdCardNo(idCardNo);
                submitPersonalAuth.setName(userName);
                submitPersonalAuth.setPicList(picList);
                // Gson turns the bean into the JSON body sent as application/json to
                // addCustomerInfo; the outcome goes to VehicleUpdateHandler or
                // VehicleUpdateErrorHandler.
                String json = gson.toJson(submitPersonalAuth);
                RequestBody requestBody = RequestBody
                        .create(MediaType.parse("application/json; charset=utf-8"), json);
                // If the presenter is missing or its view is detached, the tap does nothing and no
                // request is sent.
                if (null != presenter && presenter.isViewAttached()) {
                    if (null != presenter.view) {
                        presenter.view.hideLoading();
                    }
                    ApiClient.getInstance().getApi().addCustomerInfo(requestBody).compose(new RxSchedulerTransformer<>())
                            .as(presenter.view.bindUntilDestroy())
                            .subscribe(new VehicleUpdateHandler(presenter), new VehicleUpdateErrorHandler(presenter));
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // This chain picks at most one toast by error type; for example, a SocketTimeoutException
        // gives only timeout_error, while a ConnectException also shows the warning dialog.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.not_network);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.parse_error);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.timeout_error);
        }

        // HttpException is checked on its own: 403 hands off to handleTokenExpired, 500 shows
        // net_error, and other codes show nothing.
        if (throwable instanceof HttpException) {
            HttpException httpE = (HttpException) throwable;
            if (httpE.code() == 403) {
                handleTokenExpired();
            } else if (httpE.code() == 500) {
                ToastUtils.showShort(R.string.net_error);
            }
        }
        // Every error, handled above or not, is logged to UMCrash with its message and this page's
        // label.
        String message = throwable.getMessage();
        UMCrash.generateCustomLog(message, "自定义异常:PersonalAuthActivity");
    }
}
