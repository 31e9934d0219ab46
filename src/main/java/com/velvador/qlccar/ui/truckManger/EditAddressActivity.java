/*
 * Loads one delivery address, chosen by the "id" extra, into a form, lets the user change its
 * region with a province–city–district picker, and saves the edited address as JSON. initView
 * gives a presenter this activity as its view and sets up the picker, whose choice overwrites the
 * three region ids and the region text. It then subscribes to the address request, whose result
 * fills the form through showMyAddressDetail. The save title checks the fields in order and passes
 * a JSON request body to the presenter's submitCertificate. showMyAddressStatus then shows a tip
 * and, on success, sets result code 2 and finishes after two seconds.
 */
package com.velvador.qlccar.ui.truckManger;

import android.net.ParseException;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;
import base.ui.LifecycleProvider;
import app.account.presenter.CertificatePresenter;
import app.account.presenter.CertificateUpdateErrorHandler;
import app.account.presenter.CertificateUpdateHandler;
import app.mine.view.MyAddressDetailView;
import app.network.ApiClient;
import app.widget.center.CenteredLayoutAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.MyAddressList;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

public class EditAddressActivity extends BaseMvpActivity<CertificatePresenter> implements MyAddressDetailView {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.right_title)
    public TextView rightTitle;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.receive_user_name)
    public EditText receiveUserName;
    @BindView(R.id.receive_user_phone)
    public EditText receiveUserPhone;
    @BindView(R.id.provinces)
    public TextView provinces;
    @BindView(R.id.address_detail)
    public EditText addressDetail;

    /**
     * Region ids sent on save. They start at 0, take the loaded address's values, and are replaced
     * whenever the picker reports a choice.
     */
    public int provinceId;
    public int cityId;
    public int districtId;

    /**
     * Created in initView; the choose-address row opens it through showCityPicker.
     */
    public JDCityPicker cityPicker;

    @Override
    public int getLayoutId() {
        return 2131492894;
    }

    @Override
    public void initDialog() {
        if (dialog == null) {
            // Built only once, and wraps the whole activity rather than a single view.
            dialog = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // nothing is reloaded on retry
                }
            };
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
    public void showMyAddressDetail(BaseObjectBean<MyAddressList> model) {
        // The form is filled only for a status-200, successful response with a non-null result.
        // The region text joins the three names with no separator, so province "A", city "B" and
        // district "C" show as "ABC".
        if (model.getStatus() == 200) {
            if (model.isSuccess()) {
                MyAddressList contentBean = model.getResult();
                if (contentBean != null) {
                    // Storing the loaded ids means a save without opening the picker still sends
                    // the original region.
                    provinceId = contentBean.getProvinceId();
                    cityId = contentBean.getCityId();
                    districtId = contentBean.getDistrictId();
                    receiveUserName.setText(contentBean.getName());
                    receiveUserPhone.setText(contentBean.getMobileNo());
                    provinces.setText(contentBean.getProvinceName()+contentBean.getCityName()+contentBean.getDistrictName());
                    addressDetail.setText(contentBean.getAddress());
                }
            }
        }
    }

    @Override
    public void initView() {
        titleName.setText("编辑地址");
        rightTitle.setText("保存");
        (presenter = new CertificatePresenter()).view = this;
        cityPicker = new JDCityPicker();
        JDCityConfig config = new JDCityConfig.Builder()
                .build();
        //显示省市区三级,如果只要显示省市，则改为PRO_CITY
        config.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(EditAddressActivity.this);
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The picker's ids are strings and each is parsed to an int, so a non-numeric id
                // throws NumberFormatException here.
                provinceId = Integer.parseInt(province.getId());
                cityId = Integer.parseInt(city.getId());
                districtId = Integer.parseInt(district.getId());
                provinces.setText(province.getName() + city.getName() + district.getName());
                provinces.setTextColor(getResources().getColor(com.lljjcoder.style.citypickerview.R.color.black));
            }

            @Override
            public void onCancel() {
            }
        });

        if (presenter != null) {
            // A missing "id" extra gives 0, which is fetched here and also sent as the address id
            // on save.
            int addressId = getIntent().getIntExtra("id",0);
            // The request runs only when the presenter reports its view attached: hideLoading
            // first, then the address is fetched on the io scheduler and observed on the main
            // thread, scoped by bindUntilDestroy.
            if (presenter.isViewAttached()) {
                LifecycleProvider baseView = presenter.view;
                if (baseView != null) {
                    ((MyAddressDetailView) baseView).hideLoading();
                }
                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getDeliveryAddress(addressId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(((MyAddressDetailView) presenter.view).bindUntilDestroy()))
                        .subscribe(new CertificateUpdateHandler(presenter), new CertificateUpdateErrorHandler(presenter));
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors map to the same toasts, warning state and token handling as in
        // ChooseInvoiceBillActivity.onError; only the tag sent to the UMCrash custom log differs.
        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }

        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 403) {
                handleTokenExpired();
            } else if (((HttpException) throwable).code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        UMCrash.generateCustomLog(throwable.getMessage(),"自定义异常:EditAddressActivity");
    }

    @OnClick({R.id.back, R.id.linear_choose_address, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.linear_choose_address:
                if (cityPicker!=null){
                    cityPicker.showCityPicker();
                }
                break;
            case R.id.right_title:
                // All four inputs are trimmed first, so a field holding only spaces is checked as
                // an empty string.
                String name = receiveUserName.getText().toString().trim();
                String userPhone = receiveUserPhone.getText().toString().trim();
                String detailAddress = addressDetail.getText().toString().trim();
                String addresses = provinces.getText().toString().trim();
                // The checks run in order and only the first failure is shown: name, phone
                // present, phone exactly 11 characters, region text, detail present, detail at
                // least 5 characters. A 10-character phone stops at the length check even if the
                // address is blank too.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入收件人姓名");
                } else if (StringUtils.isEmpty(userPhone)) {
                    ToastUtils.showShort("请输入收件人手机号码");
                } else if (userPhone.length() != 11) {
                    ToastUtils.showShort("请输入正确的11位手机号码");
                } else if (StringUtils.isEmpty(addresses)) {
                    ToastUtils.showShort("请选择合同地址");
                } else if (StringUtils.isEmpty(detailAddress)) {
                    ToastUtils.showShort("请填写合同详细地址");
                } else if (detailAddress.length() < 5) {
                    ToastUtils.showShort("至少5个字，无需重复填写省市区!");
                } else {
                    // The body is the Gson JSON of a MyAddressList with the "id" extra, the
                    // trimmed name, phone and detail, and the three region ids; the region text
                    // itself is not sent.
                    Gson gs = new Gson();
                    MyAddressList myAddressList = new MyAddressList();
                    myAddressList.setId(getIntent().getIntExtra("id",0));
                    myAddressList.setName(name);
                    myAddressList.setMobileNo(userPhone);
                    myAddressList.setProvinceId(provinceId);
                    myAddressList.setCityId(cityId);
                    myAddressList.setDistrictId(districtId);
                    myAddressList.setAddress(detailAddress);
                    String data = gs.toJson(myAddressList);
                    RequestBody certificateRequest = RequestBody.create
                            (MediaType.parse
                                    ("application/json; charset=utf-8"), data);
                    if (presenter != null) {
                        presenter.submitCertificate(certificateRequest);
                    }
                }
                break;
        }
    }

    @Override
    public void showMyAddressStatus(BaseObjectBean addresses) {
        // Statuses other than 200 are ignored; a 200 that is not successful shows the server's
        // message in an error tip.
        if (addresses.getStatus() == 200) {
            if (addresses.isSuccess()) {
                TipDialog.show(EditAddressActivity.this, "保存成功", TipDialog.TYPE.SUCCESS);
                // The handler is built on the main thread and fires once after 2000 ms. It sets
                // result code 2 and finishes, so the success tip stays on screen for two seconds
                // first.
                Handler handler = new Handler(msg -> {
                    setResult(2);
                    finish();
                    return false;
                });
                handler.sendEmptyMessageDelayed(0, 2000);
            } else {
                TipDialog.show(EditAddressActivity.this, addresses.getMsg(), TipDialog.TYPE.ERROR);
            }
        }
    }
}
