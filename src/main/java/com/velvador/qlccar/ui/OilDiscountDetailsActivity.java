/*
 * Shows one fuel station's discount details and collects the two choices needed to pay: an oil
 * number and a gun number. initView starts the detail request and sets up three four-column grids
 * that form a chain: a fuel type holds oil numbers (its children), and each oil number holds gun
 * numbers. Tapping an item reloads the level below it, resets the check flags on the shared bean
 * objects and refreshes the three price labels. The taps also fill selectedOilNum and
 * selectedGunNo, which the submit button requires before it calls payOil. showDiscountAction then
 * opens OilPayActivity with the returned address and closes this screen.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonParseException;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.OilGunNumAdapter;
import com.velvador.qlccar.adapter.OilNumAdapter;
import com.velvador.qlccar.adapter.OilTypeAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.OilDiscountDetail;
import com.velvador.qlccar.bean.OilDiscountDetailChildren;
import com.velvador.qlccar.bean.OilDiscountDetailGunNos;
import com.velvador.qlccar.bean.OilDiscountDetailOils;
import com.umeng.umcrash.UMCrash;

import app.widget.center.CenteredLayoutAdapter;
import app.mvp.view.oil.OilDiscountDetailView;
import app.presenter.detail.DetailCountErrorHandler;
import app.presenter.detail.DetailCountSuccessHandler;
import app.presenter.detail.DetailHolderPresenter;
import app.presenter.detail.DetailRecordErrorHandler;
import app.presenter.detail.DetailRecordSuccessHandler;
import app.network.ApiClient;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.statelayout.PageStateManager;

/**
 * The presenter is created by hand in initView rather than supplied, and the view fields below are
 * filled by OilDiscountDetailsActivity_ViewBinding.
 */
public class OilDiscountDetailsActivity extends BaseMvpActivity<DetailHolderPresenter> implements OilDiscountDetailView {

    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.small_pic)
    public ImageView smallPic;
    @BindView(R.id.oil_station_name)
    public TextView oilStationName;
    @BindView(R.id.oil_discount_qlc_price)
    public TextView oilDiscountQlcPrice;
    @BindView(R.id.oil_discount_gb_reduce)
    public TextView oilDiscountGbReduce;
    @BindView(R.id.oil_discount_station_reduce)
    public TextView oilDiscountStationReduce;
    @BindView(R.id.oil_station_address)
    public TextView oilStationAddress;
    @BindView(R.id.oil_type)
    public RecyclerView oilType;
    @BindView(R.id.oil_gun_num)
    public RecyclerView oilGunNum;
    @BindView(R.id.oil_num)
    public RecyclerView oilNum;

    //油气品类适配器
    public OilTypeAdapter typeAdapter;
    //油号适配器
    public OilNumAdapter numAdapter;
    //油枪号适配器
    public OilGunNumAdapter gunNumAdapter;
    //选中的油气编号
    public String selectedOilNum;
    //选中的油枪号
    public String selectedGunNo;

    @Override
    public void initDialog() {
        // The page-state holder is built only once, so later calls reuse the same dialog.
        if (dialog == null) {
            // Wraps this activity's content in a page-state holder that uses a centered layout for
            // its states.
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // retry does nothing on this screen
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

    @Override
    public void showDiscountDetail(BaseObjectBean<OilDiscountDetail> bean) {
        // The screen is filled only when the status is 200 and the success flag is set; any other
        // response leaves it unchanged and shows no message.
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                OilDiscountDetail resultList = bean.getResult();
                if (resultList == null) {

                } else {
                    oilStationName.setText(resultList.getGasName());
                    oilStationAddress.setText(resultList.getGasAddess());
                    ((RequestBuilder) Glide.with(this).load(resultList.getGasLogoSmall()).placeholder(R.mipmap.app_logo)).into(smallPic);
                    List<OilDiscountDetailOils> oilDiscountDetailOils = resultList.getOils();
                    // getOils must not be null, because size() is called on it; an empty list
                    // leaves all three grids empty.
                    if (oilDiscountDetailOils.size() > 0) {
                        typeAdapter.setNewInstance(oilDiscountDetailOils);
                        // The first type is only marked as checked. selectedOilNum stays null, so
                        // the user must still tap an oil number before submit is accepted.
                        oilDiscountDetailOils.get(0).setCheck(true);
                        List<OilDiscountDetailChildren> detailOilNums = oilDiscountDetailOils.get(0).getChildren();
                        if (detailOilNums.size() > 0) {
                            numAdapter.setNewInstance(detailOilNums);
                            // The labels show the first oil number's prices. For example, a
                            // priceYfq of 6.5 displays as "¥  6.5".
                            oilDiscountQlcPrice.setText("¥  " + detailOilNums.get(0).getPriceYfq());
                            oilDiscountGbReduce.setText("比国标价降¥  " + detailOilNums.get(0).getReducePriceGun());
                            oilDiscountStationReduce.setText("比本站降¥  " + detailOilNums.get(0).getReducePriceOfficial());
                            List<OilDiscountDetailGunNos> detailOilGunNums = detailOilNums.get(0).getGunNos();
                            // The gun grid shows the first oil number's guns, with none selected
                            // until the user taps one.
                            if (detailOilGunNums.size() > 0) {
                                gunNumAdapter.setNewInstance(detailOilGunNums);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showDiscountAction(BaseObjectBean bean) {
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                // The result is cast to String, so a result of any other type throws
                // ClassCastException here.
                String payAddress = (String) bean.getResult();
                // A null or empty address gets the same failure toast as a response with the
                // success flag unset. A status other than 200 shows nothing.
                if (StringUtils.isEmpty(payAddress)) {
                    ToastUtils.showShort("获取支付地址失败！");
                } else {
                    // The address travels as the "payAddress" extra, which OilPayActivity loads.
                    // Calling finish removes this screen, so leaving the payment page does not
                    // come back here.
                    Intent toOilPay = new Intent().setClass(App.getInstance(), OilPayActivity.class).putExtra("payAddress", payAddress);
                    startActivity(toOilPay);
                    finish();
                }
            } else {
                ToastUtils.showShort("获取支付地址失败！");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_discount_file;
    }

    @Override
    public void initView() {

        titleName.setText("详情");

        // The view is attached by assigning the field directly, before any request is made.
        presenter = new DetailHolderPresenter();
        presenter.view = this;

        // The gas id comes from the launching intent and the phone from SharedPreferences. Both
        // are sent with the detail request and again with the pay request.
        String gasId = getIntent().getStringExtra("gasId");
        String phone = SPUtils.getInstance().getString("phone");

        // The request runs only while the presenter reports an attached view. bindUntilDestroy
        // ties the subscription to this activity's lifetime, and the DetailCount handlers receive
        // the result or the error.
        if (presenter.isViewAttached()) {
            if (presenter.view != null) {
                ((OilDiscountDetailView) presenter.view).hideLoading();
            }
            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getOilDiscountDetail(gasId, phone).compose(new RxSchedulerTransformer<>())
                    .as(((OilDiscountDetailView) presenter.view).bindUntilDestroy()))
                    .subscribe(new DetailCountSuccessHandler(presenter), new DetailCountErrorHandler(presenter));
        }

        // Each of the three grids lays its items out in four columns.
        GridLayoutManager oilTypeLayoutManager = new GridLayoutManager(OilDiscountDetailsActivity.this, 4);
        oilType.setLayoutManager(oilTypeLayoutManager);

        GridLayoutManager oilNumayoutManager = new GridLayoutManager(OilDiscountDetailsActivity.this, 4);
        oilNum.setLayoutManager(oilNumayoutManager);

        GridLayoutManager gunNumLayoutManager = new GridLayoutManager(OilDiscountDetailsActivity.this, 4);
        oilGunNum.setLayoutManager(gunNumLayoutManager);

        // All three adapters use the same item layout.
        typeAdapter = new OilTypeAdapter(R.layout.oil_type_item);
        oilType.setAdapter(typeAdapter);

        numAdapter = new OilNumAdapter(R.layout.oil_type_item);
        oilNum.setAdapter(numAdapter);

        gunNumAdapter = new OilGunNumAdapter(R.layout.oil_type_item);
        oilGunNum.setAdapter(gunNumAdapter);

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Choosing another fuel type drops both earlier picks, so submit needs a fresh oil
                // number and gun.
                selectedOilNum = null;
                selectedGunNo = null;

                List<OilDiscountDetailOils> data = (List<OilDiscountDetailOils>)adapter.getData();
                OilDiscountDetailOils discountDetailOils = data.get(position);
                List<OilDiscountDetailChildren> discountDetailOilNums = discountDetailOils.getChildren();
                // The oil-number grid switches to the tapped type's children.
                numAdapter.setNewInstance(discountDetailOilNums);

                // Check flags are cleared at all three levels across every type, not only the
                // tapped one, so no stale highlight survives in any list.
                for (OilDiscountDetailOils baseAppSubTitle : data) {
                    baseAppSubTitle.setCheck(false);
                    List<OilDiscountDetailChildren> oilNumChildren = baseAppSubTitle.getChildren();
                    for (OilDiscountDetailChildren baseAppSubItem : oilNumChildren) {
                        baseAppSubItem.setCheck(false);
                        List<OilDiscountDetailGunNos> gunNo = baseAppSubItem.getGunNos();
                        for (OilDiscountDetailGunNos item : gunNo) {
                            item.setCheck(false);
                        }
                    }
                }
                ((List<OilDiscountDetailOils>)adapter.getData()).get(position).setCheck(true);
                // All three adapters are refreshed because flags changed in the lists each of them
                // shows.
                typeAdapter.notifyDataSetChanged();
                numAdapter.notifyDataSetChanged();
                gunNumAdapter.notifyDataSetChanged();
                // The flag was set just above, so this branch runs whenever the tapped type has at
                // least one oil number. Prices come from the tapped type's first oil number.
                if (((List<OilDiscountDetailOils>)adapter.getData()).get(position).isCheck()
                        && ((List<OilDiscountDetailOils>)adapter.getData()).get(position).getChildren().size() > 0) {
                    oilDiscountQlcPrice.setText("¥  " + ((List<OilDiscountDetailOils>)adapter.getData()).get(position).getChildren().get(0).getPriceYfq());
                    oilDiscountGbReduce.setText("比国标价降¥  " + ((List<OilDiscountDetailOils>)adapter.getData()).get(position).getChildren().get(0).getReducePriceGun());
                    oilDiscountStationReduce.setText("比本站降¥  " + ((List<OilDiscountDetailOils>)adapter.getData()).get(position).getChildren().get(0).getReducePriceOfficial());
                }
            }
        });

        numAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Tapping an oil number also clears the gun pick, because the gun list is about to
                // be replaced.
                selectedOilNum = null;
                selectedGunNo = null;

                List<OilDiscountDetailChildren> data = (List<OilDiscountDetailChildren>)adapter.getData();
                List<OilDiscountDetailGunNos> discountDetailGunNums = data.get(position).getGunNos();
                // The gun grid is reloaded with the guns of the tapped oil number.
                gunNumAdapter.setNewInstance(discountDetailGunNums);
                // The prices now come from the tapped oil number rather than from the first one.
                oilDiscountQlcPrice.setText("¥  "  + data.get(position).getPriceYfq());
                oilDiscountGbReduce.setText("比国标价降¥  " + data.get(position).getReducePriceGun());
                oilDiscountStationReduce.setText("比本站降¥  " + data.get(position).getReducePriceOfficial());
                // This reset covers only the current type's oil numbers and their guns, since data
                // is the oil grid's list.
                for (OilDiscountDetailChildren baseAppSubTitle : data) {
                    baseAppSubTitle.setCheck(false);
                    List<OilDiscountDetailGunNos> oilNumChildren = baseAppSubTitle.getGunNos();
                    for (OilDiscountDetailGunNos baseAppSubItem : oilNumChildren) {
                        baseAppSubItem.setCheck(false);
                    }
                }
                // The name is recorded for the submit check, but payOil is sent only the gas id,
                // the phone and the gun.
                selectedOilNum = data.get(position).getName();
                data.get(position).setCheck(true);
                numAdapter.notifyDataSetChanged();
                gunNumAdapter.notifyDataSetChanged();
            }
        });

        gunNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedGunNo = null;
                List<OilDiscountDetailGunNos> data = (List<OilDiscountDetailGunNos>)adapter.getData();
                // Single choice: every gun in the current list is unchecked, then the tapped one
                // is checked.
                for (OilDiscountDetailGunNos baseAppSubTitle : data) {
                    baseAppSubTitle.setCheck(false);
                }
                // The gun's name is what payOil sends as gunNo.
                selectedGunNo = data.get(position).getName();
                data.get(position).setCheck(true);
                gunNumAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // 连接异常 服务器无响应 断网了
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.error_no_internet);
            // Only a connection failure also switches the page to the warning state; the other
            // cases show a toast alone.
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.error_parse);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.error_net);
        }

        // HTTP errors are checked apart from the chain above. Code 403 goes to handleTokenExpired,
        // code 500 shows a toast, and any other code shows nothing.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            if (exception.code() == 403) { //token过期
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.error_500);
            }
        }
        // Every error is logged to UMCrash with a fixed tag, whatever its type.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:OilDiscountDetailsActiv");
    }

    @OnClick({R.id.back, R.id.submit_oil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_oil:
                // The oil number is checked before the gun, so with neither chosen only the
                // oil-number prompt appears.
                if (StringUtils.isEmpty(selectedOilNum)) {
                    ToastUtils.showShort("请选择油号！");
                } else if (StringUtils.isEmpty(selectedGunNo)) {
                    ToastUtils.showShort("请选择加油枪号！");
                } else {
                    // With no presenter, the tap does nothing and shows no message.
                    if (presenter != null) {
                        // The gas id and phone are read again, the same way initView reads them
                        // for the detail request.
                        String gasId = getIntent().getStringExtra("gasId");
                        String phone = SPUtils.getInstance().getString("phone");
                        String gunNo = selectedGunNo;
                        // This uses the same attach check and lifecycle binding as the detail
                        // request. The result goes to the DetailRecord handlers, which lead to
                        // showDiscountAction.
                        if (presenter.isViewAttached()) {
                            if (presenter.view != null) {
                                ((OilDiscountDetailView) presenter.view).hideLoading();
                            }
                            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().payOil(gasId, phone, gunNo).compose(new RxSchedulerTransformer<>())
                                    .as(((OilDiscountDetailView) presenter.view).bindUntilDestroy()))
                                    .subscribe(new DetailRecordSuccessHandler(presenter), new DetailRecordErrorHandler(presenter));
                        }
                    }
                }
                break;
        }
    }
}
