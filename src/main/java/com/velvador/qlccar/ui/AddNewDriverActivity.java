/*
 * Collects a new driver's name, phone number and ID number, plus three photos: ID front, ID back
 * and driving licence. Each photo is uploaded as soon as it is picked, and the whole record is
 * then submitted as JSON. Tapping a photo opens the picture selector with request code 10, 20 or
 * 30. onActivityResult stores the picked file's path and starts a multipart upload, and a
 * successful upload result stores the returned string in the matching Url field and shows the
 * local file. Saving is refused until all three Url fields are set; a successful add sets result
 * code 2 and closes the screen.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import preview.image.GlideImageLoader;
import app.mine.view.MineActionView;
import app.account.presenter.AccountPresenter;
import app.account.presenter.AccountUpdateErrorHandler;
import app.account.presenter.AccountUpdateHandler;
import app.account.presenter.AccountDeleteErrorHandler;
import app.account.presenter.AccountDeleteHandler;
import app.account.presenter.AccountLoadErrorHandler;
import app.account.presenter.AccountLoadHandler;
import app.account.presenter.AccountSaveErrorHandler;
import app.account.presenter.AccountSaveHandler;
import app.network.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.SubmitNewDriverParameter;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import app.util.StringUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;

public class AddNewDriverActivity extends BaseMvpActivity<AccountPresenter> implements MineActionView {
    @BindView(R.id.idCardFront)
    public ImageView idCardFront;
    @BindView(R.id.idCardReverse)
    public ImageView idCardReverse;
    @BindView(R.id.inputDriverCard)
    public ImageView inputDriverCard;
    @BindView(R.id.inputDriverName)
    public EditText inputDriverName;
    @BindView(R.id.inputDriverPhone)
    public EditText inputDriverPhone;
    @BindView(R.id.inputDriverCardNum)
    public EditText inputDriverCardNum;
    @BindView(R.id.titleName)
    public TextView titleName;
    /**
     * Local paths of the picked photos, set in onActivityResult before each upload starts and
     * loaded into the ImageViews by the upload success callbacks.
     */
    public String idCardFrontPath;
    public String idCardReversePath;
    public String driverCardPath;
    /**
     * Strings returned by the three uploads; they stay null until the matching result arrives with
     * status 200, and the save branch treats null or empty as a photo not yet uploaded.
     */
    public String idCardFrontUrl;
    public String idCardReverseUrl;
    public String driverCardUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_driver;
    }

    @Override
    public void initView() {
        titleName.setText("我的驾驶员");
        // The presenter is created here and points back at this activity; every request below
        // returns early while presenter is null, so nothing is sent before initView has run.
        presenter = new AccountPresenter();
        presenter.view = this;
    }

    /**
     * Turns a failed request into user feedback: a refused connection also opens the warning
     * dialog, while parse failures and unknown-host or timeout errors get their own toasts.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.toast_connect_failed);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.toast_data_parse_failed);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.toast_network_timeout);
        }

        // A separate if rather than part of the chain above, so an HttpException is always
        // examined; 403 goes to token-expiry handling, 500 shows a server-error toast, and other
        // codes show nothing.
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) e).code() == 500) {
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }

        // Every error, whether or not a toast was shown, is logged to UMCrash under this screen's
        // tag.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:AddNewDriverActivity");
    }

    @OnClick({R.id.back, R.id.idCardFront, R.id.idCardReverse, R.id.inputDriverCard, R.id.saveNewDriver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.idCardFront: {
                // All three photo buttons open the same selector: camera allowed, exactly one
                // image, four columns, no compression. Only the request code differs (10, 20 or
                // 30), and onActivityResult uses it to tell which photo came back.
                PictureSelector selector = PictureSelector.create(this);
                PictureSelectionModel model = new PictureSelectionModel(selector, 1);
                model.imageEngine(GlideImageLoader.getInstance());
                model.isCamera(true);
                model.maxSelectNum(1);
                model.minSelectNum(1);
                model.imageSpanCount(4);
                model.isCompress(false);
                model.forResult(10);
                break;
            }
            case R.id.idCardReverse: {
                PictureSelector selector = PictureSelector.create(this);
                PictureSelectionModel model = new PictureSelectionModel(selector, 1);
                model.imageEngine(GlideImageLoader.getInstance());
                model.isCamera(true);
                model.maxSelectNum(1);
                model.minSelectNum(1);
                model.imageSpanCount(4);
                model.isCompress(false);
                model.forResult(20);
                break;
            }
            case R.id.inputDriverCard: {
                PictureSelector selector = PictureSelector.create(this);
                PictureSelectionModel model = new PictureSelectionModel(selector, 1);
                model.imageEngine(GlideImageLoader.getInstance());
                model.isCamera(true);
                model.maxSelectNum(1);
                model.minSelectNum(1);
                model.imageSpanCount(4);
                model.isCompress(false);
                model.forResult(30);
                break;
            }
            case R.id.saveNewDriver:
                // Trimmed values are both validated and sent, so surrounding spaces never count
                // toward the length checks.
                String driverName = inputDriverName.getText().toString().trim();
                String driverPhone = inputDriverPhone.getText().toString().trim();
                String driverIdCard = inputDriverCardNum.getText().toString().trim();
                // Checks run in a fixed order and only the first failure is shown; for example, an
                // empty name hides a 10-digit phone. The phone must be exactly 11 characters and
                // the ID number exactly 18, and only the length is checked.
                if (StringUtils.isEmpty(driverName)) {
                    ToastUtils.showShort("请输入驾驶员姓名！");
                } else if (StringUtils.isEmpty(driverPhone)) {
                    ToastUtils.showShort("请输入手机号码！");
                } else if (driverPhone.length() != 11) {
                    ToastUtils.showShort("请输入正确的11位手机号码！");
                } else if (StringUtils.isEmpty(driverIdCard)) {
                    ToastUtils.showShort("请输入身份证号码！");
                } else if (driverIdCard.length() != 18) {
                    ToastUtils.showShort("请输入正确的18位身份证号码！");
                } else if (StringUtils.isEmpty(idCardFrontUrl)) {
                    ToastUtils.showShort("请上传驾驶员身份证正面照！");
                } else if (StringUtils.isEmpty(idCardReverseUrl)) {
                    ToastUtils.showShort("请上传驾驶员身份证反照！");
                } else if (StringUtils.isEmpty(driverCardUrl)) {
                    ToastUtils.showShort("请上传驾驶员驾驶证正副页照！");
                } else {
                    // Serializes the validated fields and the three uploaded strings into the JSON
                    // body for the add-driver call.
                    Gson gsonHelper = new Gson();
                    SubmitNewDriverParameter parameter = new SubmitNewDriverParameter();
                    parameter.setName(driverName);
                    parameter.setPhone(driverPhone);
                    parameter.setIdCardNo(driverIdCard);
                    parameter.setIdCardFace(idCardFrontUrl);
                    parameter.setIdCardFront(idCardReverseUrl);
                    parameter.setDriverCardFace(driverCardUrl);
                    String json = gsonHelper.toJson(parameter);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    // Without a presenter the click does nothing, and with a detached view no
                    // request is sent.
                    if (presenter == null)
                        return;
                    if (presenter.isViewAttached()) {
                        if (presenter.view != null) {
                            ((MineActionView) presenter.view).hideLoading();
                        }
                        // bindUntilDestroy ties the request to the view's lifecycle, so it is
                        // disposed together with the screen. The outcome goes to the presenter's
                        // add-driver handlers.
                        ApiClient.getInstance().getApi().addDriver(body).compose(new RxSchedulerTransformer<>())
                                .as(((MineActionView) presenter.view).bindUntilDestroy())
                                .subscribe(new AccountUpdateHandler(presenter), new AccountUpdateErrorHandler(presenter));
                    }
                }
                break;
        }
    }

    /**
     * Cancelled pickers (any result other than RESULT_OK) and empty selections are ignored;
     * otherwise only the first selected item is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10: ID card front, 20: ID card back, 30: driving licence
            if (requestCode == 10) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList.size() > 0) {
                    // Android 10 (Q) and later read getAndroidQToPath, older versions getPath; the
                    // path is kept in the field so the success callback can later display the same
                    // file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        idCardFrontPath = selectList.get(0).getAndroidQToPath();
                    } else {
                        idCardFrontPath = selectList.get(0).getPath();
                    }
                    // The path field is already updated at this point, even if no upload is
                    // started below.
                    if (presenter == null)
                        return;
                    File file = new File(idCardFrontPath);
                    if (presenter.isViewAttached()) {
                        if (presenter.view != null) {
                            ((MineActionView) presenter.view).hideLoading();
                        }
                        // For a picked file named a.jpg, the map key built below is files";
                        // filename="a.jpg, and the value is the whole file as a
                        // multipart/form-data body.
                        HashMap<String, RequestBody> map = new HashMap<>();
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // the part key carries the file name of the multipart upload
                        map.put(new StringBuilder("files\"; filename=\"").append(file.getName()).toString(), body);
                        // Each photo branch subscribes a different handler pair: load for code 10,
                        // save for 20 and delete for 30.
                        ApiClient.getInstance().getApi().uploadImage("100008", map).compose(new RxSchedulerTransformer<>())
                                .as(((MineActionView) presenter.view).bindUntilDestroy())
                                .subscribe(new AccountLoadHandler(presenter), new AccountLoadErrorHandler(presenter));
                    }
                }
            } else if (requestCode == 20) {
                // Same flow as the ID-front branch, but for the ID back, using idCardReversePath.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        idCardReversePath = selectList.get(0).getAndroidQToPath();
                    } else {
                        idCardReversePath = selectList.get(0).getPath();
                    }
                    if (presenter == null)
                        return;
                    File file = new File(idCardReversePath);
                    if (presenter.isViewAttached()) {
                        if (presenter.view != null) {
                            ((MineActionView) presenter.view).hideLoading();
                        }
                        HashMap<String, RequestBody> map = new HashMap<>();
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        map.put(new StringBuilder("files\"; filename=\"").append(file.getName()).toString(), body);
                        ApiClient.getInstance().getApi().uploadImage("100008", map).compose(new RxSchedulerTransformer<>())
                                .as(((MineActionView) presenter.view).bindUntilDestroy())
                                .subscribe(new AccountSaveHandler(presenter), new AccountSaveErrorHandler(presenter));
                    }
                }
            } else if (requestCode == 30) {
                // Same flow again for the driving licence, using driverCardPath.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        driverCardPath = selectList.get(0).getAndroidQToPath();
                    } else {
                        driverCardPath = selectList.get(0).getPath();
                    }
                    if (presenter == null)
                        return;
                    File file = new File(driverCardPath);
                    if (presenter.isViewAttached()) {
                        if (presenter.view != null) {
                            ((MineActionView) presenter.view).hideLoading();
                        }
                        HashMap<String, RequestBody> map = new HashMap<>();
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        map.put(new StringBuilder("files\"; filename=\"").append(file.getName()).toString(), body);
                        ApiClient.getInstance().getApi().uploadImage("100008", map).compose(new RxSchedulerTransformer<>())
                                .as(((MineActionView) presenter.view).bindUntilDestroy())
                                .subscribe(new AccountDeleteHandler(presenter), new AccountDeleteErrorHandler(presenter));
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
     * Handles the ID-front upload: status 200 stores the result as idCardFrontUrl, which satisfies
     * that save check, and shows the local file with the upload placeholder. Any other status
     * keeps the old value and shows a failure toast.
     */
    @Override
    public void showMineLeaveResult(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            idCardFrontUrl = (String) baseObjectBean.getResult();
            Glide.with(this).load(idCardFrontPath).placeholder(R.mipmap.ic_upload_photo).into(idCardFront);
        } else {
            ToastUtils.showShort("图片上传失败！");
        }
    }

    /**
     * Same handling for the ID-back photo, filling idCardReverseUrl and the idCardReverse image.
     */
    @Override
    public void showMineGrantResult(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            idCardReverseUrl = (String) baseObjectBean.getResult();
            Glide.with(this).load(idCardReversePath).placeholder(R.mipmap.ic_upload_photo).into(idCardReverse);
        } else {
            ToastUtils.showShort("图片上传失败！");
        }
    }

    /**
     * Same handling for the driving-licence photo, filling driverCardUrl and the inputDriverCard
     * image.
     */
    @Override
    public void showMinePasswordResult(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            driverCardUrl = (String) baseObjectBean.getResult();
            Glide.with(this).load(driverCardPath).placeholder(R.mipmap.ic_upload_photo).into(inputDriverCard);
        } else {
            ToastUtils.showShort("图片上传失败！");
        }
    }

    /**
     * Handles the add-driver response. Only status 200 is acted on, and isSuccess then chooses
     * between finishing with result code 2 and showing the server's message. Any other status
     * shows nothing.
     */
    @Override
    public void showMineResult(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                ToastUtils.showShort("添加成功成功！");
                setResult(2);
                finish();
            } else {
                ToastUtils.showShort(baseObjectBean.getMsg());
            }
        }
    }
}
