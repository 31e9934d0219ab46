/*
 * Shows a contract address and lets the user choose a new province, city and district, type the
 * street detail and submit. When a "contract" extra is present, initView requests the provinces,
 * the cities of its province and the districts of its city. The three list callbacks each resolve
 * one name by matching ids against the contract, then redraw the combined text. The city picker
 * sets the three codes that submit sends as JSON, and a successful result finishes the screen with
 * result 2.
 */
package com.velvador.qlccar.ui;

import android.net.ParseException;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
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
import base.ui.LifecycleProvider;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.ContractAddress;
import com.velvador.qlccar.bean.mine.GetAddressBean;
import com.velvador.qlccar.bean.mine.SubmitNewContract;
import app.mine.view.GetAddressView;
import app.account.presenter.DriverUpdateHandler;
import app.account.presenter.DriverUpdateErrorHandler;
import app.account.presenter.BindingPresenter;
import app.account.presenter.CarFavoriteListHandler;
import app.account.presenter.DriverDeleteErrorHandler;
import app.account.presenter.DriverListHandler;
import app.account.presenter.DriverLoadErrorHandler;
import app.account.presenter.CarFavoriteArrayHandler;
import app.account.presenter.CarFavoriteErrorHandler;
import app.network.ApiClient;
import app.widget.center.CenteredLayoutAdapter;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.umeng.umcrash.UMCrash;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;

public class ContractAddressActivity extends BaseMvpActivity<BindingPresenter> implements GetAddressView {

    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.provinces)
    public TextView provinces;
    @BindView(R.id.address_detail)
    public EditText addressDetail;
    /**
     * The codes are set only by the picker and are what submit sends. The names are set only by
     * the list callbacks and are used only for display.
     */
    public JDCityPicker cityPicker;
    public String cityCode, districtCode, provinceCode;
    public String provinceName, cityName, districtName;

    public static void onLoadRetry(ContractAddressActivity activity) {
        // Nothing to reload on retry.
    }

    @Override
    public int getLayoutId() {
        return 2131492923;
    }

    @Override
    public void initView() {
        titleName.setText("合同地址");
        presenter = new BindingPresenter();
        presenter.view = this;
        // Without a "contract" extra no lookups are made and the address text stays as the layout
        // has it.
        if (getContract() != null) {
            if (presenter != null) {
                BindingPresenter bindingPresenter = presenter;
                if (bindingPresenter.isViewAttached()) {
                    LifecycleProvider baseView = bindingPresenter.view;
                    if (baseView != null) {
                        ((GetAddressView) baseView).hideLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getProvince().compose(new RxSchedulerTransformer<>())
                            .as(((GetAddressView) bindingPresenter.view).bindUntilDestroy()))
                            .subscribe(new CarFavoriteArrayHandler(bindingPresenter), new CarFavoriteErrorHandler(bindingPresenter));
                }
                // The three requests are sent one after another without waiting for each other, so
                // their callbacks may arrive in any order. showAddress runs after each one and
                // draws the names that have arrived so far.
                BindingPresenter provincePresenter = presenter;
                int provinceId = getContract().getProvinceId();
                if (provincePresenter.isViewAttached()) {
                    LifecycleProvider baseView = provincePresenter.view;
                    if (baseView != null) {
                        ((GetAddressView) baseView).hideLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getCities(provinceId).compose(new RxSchedulerTransformer<>())
                            .as(((GetAddressView) provincePresenter.view).bindUntilDestroy()))
                            .subscribe(new CarFavoriteListHandler(provincePresenter), new DriverDeleteErrorHandler(provincePresenter));
                }
                BindingPresenter cityPresenter = presenter;
                int cityId = getContract().getCityId();
                if (cityPresenter.isViewAttached()) {
                    LifecycleProvider baseView = cityPresenter.view;
                    if (baseView != null) {
                        ((GetAddressView) baseView).hideLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getDistricts(cityId).compose(new RxSchedulerTransformer<>())
                            .as(((GetAddressView) cityPresenter.view).bindUntilDestroy()))
                            .subscribe(new DriverListHandler(cityPresenter), new DriverLoadErrorHandler(cityPresenter));
                }
            }
        }

        // The picker is set up whether or not a contract was passed, and it shows three levels:
        // province, city and district.
        cityPicker = new JDCityPicker();
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);//设置级数
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Picking replaces the displayed text with the picked names and stores their ids
                // as the codes that submit later parses as integers; cancel changes nothing.
                provinceCode = province.getId();
                cityCode = city.getId();
                districtCode = district.getId();
                provinces.setText(province.getName() + city.getName() + district.getName());
                provinces.setTextColor(getResources().getColor(com.lljjcoder.style.citypickerview.R.color.black));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void initDialog() {
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter())
                    .wrapActivity(this);
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    ContractAddressActivity.onLoadRetry(ContractAddressActivity.this);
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
    public void showSendAddressList(BaseArrayBean<GetAddressBean> result) {
        // Matches each entry by district id. Each id string goes through Integer.parseInt, so a
        // non-numeric id throws NumberFormatException. Every match sets districtName and redraws.
        if (result.getStatus() == 200 && result.isSuccess()) {
            List<GetAddressBean> resultList = result.getResult();
            if (resultList.size() > 0) {
                for (GetAddressBean getAddressBean : resultList) {
                    if (Integer.parseInt(getAddressBean.getId()) == getContract().getDistrictId()) {
                        districtName = getAddressBean.getName();
                        showAddress(provinceName, cityName, districtName);
                    }
                }
            }
        }
    }

    @Override
    public void showReceiveAddressList(BaseArrayBean<GetAddressBean> result) {
        // Same matching as the district list, but against the contract's city id, setting
        // cityName.
        if (result.getStatus() == 200 && result.isSuccess()) {
            List<GetAddressBean> resultList = result.getResult();
            if (resultList.size() > 0) {
                for (GetAddressBean getAddressBean : resultList) {
                    if (Integer.parseInt(getAddressBean.getId()) == getContract().getCityId()) {
                        cityName = getAddressBean.getName();
                        showAddress(provinceName, cityName, districtName);
                    }
                }
            }
        }
    }

    @Override
    public void showAddressResult(BaseObjectBean result) {
        // A non-200 status gives no feedback. With 200, success sets result 2 and closes the
        // screen; otherwise a failure toast shows and the screen stays open.
        if (result.getStatus() == 200) {
            if (result.isSuccess()) {
                ToastUtils.showShort("添加成功！");
                setResult(2);
                finish();
            } else {
                ToastUtils.showShort("添加失败！");
            }
        }
    }

    @Override
    public void showDefaultAddressList(BaseArrayBean<GetAddressBean> result) {
        // Same matching against the contract's province id, setting provinceName.
        if (result.getStatus() == 200 && result.isSuccess()) {
            List<GetAddressBean> resultList = result.getResult();
            if (resultList.size() > 0) {
                for (GetAddressBean getAddressBean : resultList) {
                    if (Integer.parseInt(getAddressBean.getId()) == getContract().getProvinceId()) {
                        provinceName = getAddressBean.getName();
                        showAddress(provinceName, cityName, districtName);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the Intent has no "contract" extra, and reads it again on every call.
     */
    public final ContractAddress getContract() {
        return (ContractAddress) getIntent().getSerializableExtra("contract");
    }

    /**
     * Each call also resets the detail field to the contract's address, so text typed before a
     * late list response is overwritten.
     */
    public final void showAddress(String provinceName, String cityName, String districtName) {
        provinces.setText(provinceName + cityName + districtName);
        addressDetail.setText(getContract().getAddress());
    }

    /**
     * Same handling as the company screen: a toast by exception type, HTTP 403 or 500 handled
     * separately, and every error logged to UMCrash.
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
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ContractAddressActivity");
    }

    /**
     * The third id is given as a number; in the switch it is the case that opens the city picker.
     */
    @OnClick({R.id.back, R.id.submit, 2131296936})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case 2131296936:
                if (cityPicker != null) {
                    cityPicker.showCityPicker();
                }
                break;
            case R.id.submit:
                // Submit needs non-blank display text and all three picker codes. The codes come
                // only from the picker, so an address filled in from the contract alone is
                // rejected until the user picks again.
                if (!StringUtils.isEmpty(provinces.getText().toString().trim()) &&
                        !StringUtils.isEmpty(provinceCode) && !StringUtils.isEmpty(cityCode) &&
                        !StringUtils.isEmpty(districtCode)) {
                    if (!StringUtils.isEmpty(addressDetail.getText().toString().trim())) {

                        Gson gsonHelper = new Gson();
                        SubmitNewContract submitNewContract = new SubmitNewContract();
                        // The contract id is copied only when a contract was passed.
                        if (getContract() != null) {
                            submitNewContract.setId(getContract().getId());
                        }
                        submitNewContract.setProvinceId(Integer.parseInt(provinceCode));
                        submitNewContract.setCityId(Integer.parseInt(cityCode));
                        submitNewContract.setDistrictId(Integer.parseInt(districtCode));
                        submitNewContract.setAddress(addressDetail.getText().toString().trim());

                        // The bean is serialized with Gson and sent as a UTF-8 JSON body. The
                        // response goes to DriverUpdateHandler and errors to
                        // DriverUpdateErrorHandler.
                        String gson = gsonHelper.toJson(submitNewContract);
                        RequestBody requestBody =
                                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson);

                        if (presenter != null) {
                            BindingPresenter bindingPresenter = presenter;
                            if (bindingPresenter.isViewAttached()) {
                                LifecycleProvider baseView = bindingPresenter.view;
                                if (baseView != null) {
                                    ((GetAddressView) baseView).hideLoading();
                                }
                                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().addContractAddress(requestBody).compose(new RxSchedulerTransformer<>())
                                        .as(((GetAddressView) bindingPresenter.view).bindUntilDestroy()))
                                        .subscribe(new DriverUpdateHandler(bindingPresenter), new DriverUpdateErrorHandler(bindingPresenter));
                            }
                        }
                    } else {
                        ToastUtils.showShort("请填写合同详细地址");
                    }
                } else {
                    ToastUtils.showShort("请选择合同地址");
                }
                break;
        }
    }
}
