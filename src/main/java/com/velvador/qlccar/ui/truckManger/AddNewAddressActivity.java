/*
 * Form for adding a delivery address. initView sets the titles, creates the presenter and
 * configures a province, city and district picker; a selection stores three ids and shows the
 * joined names. Tapping save checks the inputs in a fixed order and stops at the first failure
 * with a toast. It then serialises the inputs with Gson into a JSON request body and passes it to
 * the presenter's submitCertificate. The reply arrives in showMyAddressStatus, which on success
 * shows a tip, then two seconds later sets result code 2 and closes. Errors go to onError, which
 * picks a toast by exception type and logs the message.
 */
package com.velvador.qlccar.ui.truckManger;

import android.net.ParseException;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.presenter.CertificatePresenter;
import app.mine.view.MyAddressDetailView;
import app.widget.center.CenteredLayoutAdapter;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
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

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;
import com.kongzue.dialog.v3.TipDialog;

public class AddNewAddressActivity extends BaseMvpActivity<CertificatePresenter> implements MyAddressDetailView {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.right_title)
    public TextView rightTitle;
    @BindView(R.id.receive_user_name)
    public EditText receiveUserName;
    @BindView(R.id.receive_user_phone)
    public EditText receiveUserPhone;
    @BindView(R.id.provinces)
    public TextView provinces;
    @BindView(R.id.address_detail)
    public EditText addressDetail;
    /**
     * Built in initView; tapping the choose-address row shows it.
     */
    public JDCityPicker cityPicker;
    /**
     * All three are set together by the picker's onSelected. They stay null until a choice is
     * made, and the save checks reject that case.
     */
    public String provinceId, cityId, districtId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    /**
     * Wraps the activity in a page-state holder on the first call only; the retry action calls
     * checkActivity with this activity.
     */
    @Override
    public void initDialog() {
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkActivity(AddNewAddressActivity.this);
                }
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

    @Override
    public void initView() {
        titleName.setText("新增地址");
        rightTitle.setText("保存");
        presenter = new CertificatePresenter();
        presenter.view = this;
        // The picker is given this activity through init and the config before it can be shown;
        // the config selects the three-level province, city and district display.
        cityPicker = new JDCityPicker();
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                provinceId = province.getId();
                cityId = city.getId();
                districtId = district.getId();
                // Names are joined with no separator, so province A, city B and district C show as
                // "ABC".
                provinces.setText(province.getName() + city.getName() + district.getName());
                provinces.setTextColor(getResources().getColor(com.lljjcoder.style.citypickerview.R.color.black));

            }

            @Override

            public void onCancel() {
            }
        });
    }

    /**
     * The first chain picks a toast for connection, host, timeout or parse failures, with the
     * warning page only on ConnectException. The second chain sends HTTP 403 to the expired-token
     * flow and shows a message for 500. Every error is logged to UMCrash.
     */
    @Override
    public void onError(Throwable throwable) {

        if (throwable instanceof ConnectException) {
            ToastUtils.showShort(R.string.err_net_not_work);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.err_data);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.error_connect);
        }

        if (throwable instanceof HttpException) {
            HttpException he = (HttpException) throwable;
            if (he.code() == 403) {
                //过期
                handleTokenExpired();
            } else if (he.code() == 500) {
                ToastUtils.showShort(R.string.refresh_token_expired);
            }
        }

        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:AddNewAddressActivity");
    }

    @OnClick({R.id.back, R.id.right_title, R.id.linear_choose_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.right_title) {
            //保存数据
            String inputReceiveUserName = receiveUserName.getText().toString().trim();
            String inputReceiveUserPhone = receiveUserPhone.getText().toString().trim();
            String inputAddressDetail = addressDetail.getText().toString().trim();
            // Checks run in this order, and the first failure returns with its toast: name
            // present, phone present, phone exactly 11 characters, region picked, detail present,
            // detail at least 5 characters.
            if (StringUtils.isEmpty(inputReceiveUserName)) {
                ToastUtils.showShort("请输入收件人姓名");
                return;
            }
            if (StringUtils.isEmpty(inputReceiveUserPhone)) {
                ToastUtils.showShort("请输入收件人手机号码");
                return;
            }
            // Only the trimmed length is checked, so a 10-character number fails while any 11
            // characters pass.
            if (inputReceiveUserPhone.length() != 11) {
                ToastUtils.showShort("请输入正确的11位手机号码");
                return;
            }
            // The displayed region text and all three picker ids must all be non-empty.
            if (StringUtils.isEmpty(provinces.getText().toString().trim())||StringUtils.isEmpty(provinceId)
                    ||StringUtils.isEmpty(cityId)
                    ||StringUtils.isEmpty(districtId)) {
                ToastUtils.showShort("请选择合同地址");
                return;
            }
            if (StringUtils.isEmpty(inputAddressDetail)) {
                ToastUtils.showShort("请填写合同详细地址");
                return;
            }
            // Length counts characters after trimming, so a four-character detail such as "12号楼"
            // is rejected.
            if (inputAddressDetail.length()<5) {
                ToastUtils.showShort("至少5个字，无需重复填写省市区!");
                return;
            }
            Gson gson = new Gson();
            MyAddressList myAddressList = new MyAddressList();
            myAddressList.setName(inputReceiveUserName);
            myAddressList.setMobileNo(inputReceiveUserPhone);
            // The picker ids are parsed as ints here, so a non-numeric id would throw
            // NumberFormatException.
            myAddressList.setProvinceId(Integer.parseInt(provinceId));
            myAddressList.setCityId(Integer.parseInt(cityId));
            myAddressList.setDistrictId(Integer.parseInt(districtId));
            myAddressList.setAddress(inputAddressDetail);
            String jsonStr = gson.toJson(myAddressList);
            // Gson writes the object's fields as JSON, which is sent with a UTF-8 JSON content
            // type.
            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
            if (presenter != null) {
                presenter.submitCertificate(jsonBody);
            }
        } else if (id == R.id.linear_choose_address) {
            // The picker is null only if initView has not run yet.
            if (cityPicker != null) {
                cityPicker.showCityPicker();
            }

        }
    }

    @Override
    public void showMyAddressDetail(BaseObjectBean<MyAddressList> listBaseObjectBean) {

    }

    /**
     * Status 200 with isSuccess shows a success tip, and 200 without it shows the server's message
     * as an error tip. Any other status shows nothing.
     */
    @Override
    public void showMyAddressStatus(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getStatus() == 200) {
            if (baseObjectBean.isSuccess()) {
                TipDialog.show(this, "保存成功", TipDialog.TYPE.SUCCESS);
                // The Handler posts to the looper of the thread running this method. The 2000 ms
                // delay lets the tip be seen before result code 2 is set and the activity closes.
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        setResult(2);
                        finish();
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 2000);
            } else {
                TipDialog.show(this, baseObjectBean.getMsg(), TipDialog.TYPE.ERROR);
            }
        }
    }

    public static void checkActivity(AddNewAddressActivity addNewAddressActivity) {

    }
}
