/*
 * Shows one truck's details and lets the user submit an order for it. initView sets up the
 * installment list, creates a TripPresenter with this activity as its view, and requests the
 * detail using the shopId and vehicleTypeId intent extras. showTruckDetail fills the views and
 * stores truckDetail, priceId and vehicleId, which the picture and buy clicks read later. The buy
 * click posts an order built from those values, and showTruckAction opens the success screen on a
 * positive reply. onError turns request failures into toasts and a crash log.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.HgcStageListAdapter;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.listdetails.SubmitAddHgcOrder;
import com.velvador.qlccar.bean.main.HgcTruckDetail;
import com.velvador.qlccar.bean.main.InstallmentList;
import com.umeng.umcrash.UMCrash;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.mvp.view.detail.HgcTruckDetailView;
import presenter.fleet.TripCompleteConsumer;
import presenter.fleet.TripFailureConsumer;
import presenter.fleet.TripSuccessConsumer;
import presenter.fleet.TripErrorConsumer;
import presenter.fleet.TripPresenter;
import app.network.ApiClient;
import app.listener.TruckHgcVehicleDetailCustomViewListener;
import app.widget.center.CenteredLayoutAdapter;
import com.uber.autodispose.ObservableSubscribeProxy;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import app.format.RxUtils;
import app.statelayout.PageStateManager;
import com.kongzue.dialog.v3.CustomDialog;
import com.wanglu.photoviewerlibrary.PhotoViewer;

public class TruckHgcVehicleDetailActivity extends BaseMvpActivity<TripPresenter> implements HgcTruckDetailView {

    @BindView(R.id.truck_name)
    public TextView truckName;
    @BindView(R.id.truck_parameter_name)
    public TextView truckParameterName;
    @BindView(R.id.truck_parameter_branch)
    public TextView truckParameterBranch;
    @BindView(R.id.truck_parameter_kind)
    public TextView truckParameterKind;
    @BindView(R.id.truck_parameter_size)
    public TextView truckParameterSize;
    @BindView(R.id.truck_parameter_set)
    public TextView truckParameterSet;
    @BindView(R.id.truck_parameter_type)
    public TextView truckParameterType;
    @BindView(R.id.truck_parameter_mass)
    public TextView truckParameterMass;
    @BindView(R.id.truck_parameter_carry)
    public TextView truckParameterCarry;
    @BindView(R.id.truck_parameter_wheel_distance)
    public TextView truckParameterWheelDistance;
    @BindView(R.id.truck_parameter_standard_load)
    public TextView truckParameterStandardLoad;
    @BindView(R.id.truck_parameter_total_mass)
    public TextView truckParameterTotalMass;
    @BindView(R.id.truck_parameter_cab_width)
    public TextView truckParameterCabWidth;
    @BindView(R.id.truck_parameter_all_size)
    public TextView truckParameterAllSize;
    @BindView(R.id.truck_parameter_box_type)
    public TextView truckParameterBoxType;
    @BindView(R.id.truck_parameter_box_technology)
    public TextView truckParameterBoxTechnology;
    @BindView(R.id.truck_parameter_box_inside_size)
    public TextView truckParameterBoxInsideSize;
    @BindView(R.id.truck_parameter_box_cubic)
    public TextView truckParameterBoxCubic;
    @BindView(R.id.truck_engine_parameter_branch)
    public TextView truckEngineParameterBranch;
    @BindView(R.id.truck_engine_parameter_type)
    public TextView truckEngineParameterType;
    @BindView(R.id.truck_engine_parameter_horsepower)
    public TextView truckEngineParameterHorsepower;
    @BindView(R.id.truck_engine_parameter_displacement)
    public TextView truckEngineParameterDisplacement;
    @BindView(R.id.truck_engine_parameter_energy)
    public TextView truckEngineParameterEnergy;
    @BindView(R.id.truck_engine_parameter_changing_box)
    public TextView truckEngineParameterChangingBox;
    @BindView(R.id.truck_parameter_driving_form)
    public TextView truckParameterDrivingForm;
    @BindView(R.id.truck_tyre_parameter_number)
    public TextView truckTyreParameterNumber;
    @BindView(R.id.truck_tyre_parameter_specification)
    public TextView truckTyreParameterSpecification;


    @BindView(R.id.truck_parameter_apply_industry)
    public TextView truckParameterApplyIndustry;
    @BindView(R.id.truck_parameter_base_configuration)
    public TextView truckParameterBaseConfiguration;
    @BindView(R.id.truck_parameter_optional_configuration)
    public TextView truckParameterOptionalConfiguration;

    @BindView(R.id.shop_name)
    public TextView shopName;

    @BindView(R.id.shop_address)
    public TextView shopAddress;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.buy_car_price_show)
    public LinearLayout buyCarPriceShow;
    @BindView(R.id.stage_list)
    public RecyclerView stageList;
    @BindView(R.id.truck_picture)
    public ImageView truckPicture;
    @BindView(R.id.truck_type)
    public TextView truckType;
    /**
     * Stays null until a response passes both checks in showTruckDetail and carries a non-null
     * result. The truck_picture click tests for null before reading it.
     */
    public HgcTruckDetail truckDetail;
    /**
     * Created in initView, which must run before showTruckDetail, since that method calls it
     * without a null check.
     */
    public HgcStageListAdapter stageAdapter;
    /**
     * priceId and vehicleId stay 0 until showTruckDetail sets them. A buy click before the detail
     * loads sends 0 for both.
     */
    public int priceId;
    /**
     * Set from the detail's getId, and sent later as the order's vehicle type id, not as a
     * separate vehicle id.
     */
    public int vehicleId;

    @Override
    public int getLayoutId() {
        // The layout must hold every id that the binding class looks up with findRequiredView,
        // because a missing id makes binding throw.
        return R.layout.ac_truck_hgc_vehicle_detail;
    }

    @Override
    public void initDialog() {
        // Builds the page-state holder only once and reuses it on later calls. It wraps this
        // activity's content with a CenteredLayoutAdapter.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // The holder's retry action runs refresh.
            holder.retryRunnable = this::refresh;
            dialog = holder;
        }
    }

    private void refresh() {
        // Retry has nothing to reload on this screen.
    }

    @Override
    public void showLoading() {
        // Delegates to showSuccessDialog.
        showSuccessDialog();
    }

    @Override
    public void hideLoading() {
        // Delegates to showLoadingDialog. initView and the buy click both call it right before
        // they start a request.
        showLoadingDialog();
    }

    @Override
    public void showTruckDetail(BaseObjectBean<HgcTruckDetail> existLayouts) {
        // Both a 200 status and isSuccess are required. Any other reply changes nothing, so the
        // views keep what they showed before.
        if (existLayouts.getStatus() == 200 && existLayouts.isSuccess()) {
            this.truckDetail = existLayouts.getResult();
            if (truckDetail != null) {
                List<InstallmentList> installmentList = truckDetail.getInstallmentList();
                // The adapter is only refilled when the list has rows. A null or empty list leaves
                // the earlier rows and totalAmount as they were.
                if (installmentList != null && installmentList.size() > 0) {
                    stageAdapter.setNewInstance(installmentList);
                    stageAdapter.totalAmount = truckDetail.getDownPayments();
                }
                priceId = truckDetail.getPriceId();
                vehicleId = truckDetail.getId();
                // The detail's code value is the image source, both here and in the truck_picture
                // preview. The placeholder shows while it loads.
                Glide.with(this).load(truckDetail.getCode()).placeholder(R.mipmap.img_error_l).into(truckPicture);
                truckType.setText(truckDetail.getVehicleTypeName());
                truckName.setText(truckDetail.getName());
                truckParameterName.setText(truckDetail.getName());
                truckParameterBranch.setText(truckDetail.getBrandName());
                truckParameterKind.setText(truckDetail.getVehicleTypeName());
                truckParameterSize.setText(truckDetail.getCargoLengthTypeName());
                truckParameterSet.setText(truckDetail.getProductLine());
                truckParameterType.setText(truckDetail.getModel());
                // Prefixing "" turns whatever RxUtils.formatMoney returns into a String before
                // setText.
                truckParameterMass.setText("" + RxUtils.formatMoney(truckDetail.getCurbWeight()));
                truckParameterCarry.setText("" + RxUtils.formatMoney(truckDetail.getRatedLoad()));
                truckParameterTotalMass.setText(truckDetail.getTotalMass());
                truckParameterStandardLoad.setText("" + RxUtils.formatMoney(truckDetail.getStandardLoadMax()));
                truckParameterCabWidth.setText(truckDetail.getCabWidthName());
                truckParameterWheelDistance.setText(truckDetail.getWheelBase());
                // Joins three values with "*", so length 5995, width 2200 and height 3100 give
                // "5995*2200*3100". %s prints a null part as "null".
                truckParameterAllSize.setText(String.format("%s*%s*%s", truckDetail.getVehicleLength(), truckDetail.getVehicleWidth(), truckDetail.getVehicleHeigh()));
                truckParameterBoxType.setText(truckDetail.getCargoFormName());
                truckParameterBoxTechnology.setText(truckDetail.getCargoCraft());
                truckParameterBoxInsideSize.setText(String.format("%s*%s*%s", truckDetail.getCargoLength(), truckDetail.getCargoWidth(), truckDetail.getCargoHeigh()));
                truckParameterBoxCubic.setText(truckDetail.getCargoSquareNum());
                truckEngineParameterBranch.setText(truckDetail.getEngineBrandName());
                truckEngineParameterType.setText(truckDetail.getEngineModel());
                truckEngineParameterHorsepower.setText(truckDetail.getEngineHorsepower());
                truckEngineParameterDisplacement.setText(truckDetail.getDisplacement());
                truckEngineParameterEnergy.setText(truckDetail.getEnergyName());
                truckEngineParameterChangingBox.setText(truckDetail.getTransmissionModel());
                truckParameterDrivingForm.setText(truckDetail.getDrivingForm());
                truckTyreParameterNumber.setText(truckDetail.getTyreNums());
                truckTyreParameterSpecification.setText(truckDetail.getTyreSpecs());
                truckParameterApplyIndustry.setText(truckDetail.getIndustryName());
                truckParameterBaseConfiguration.setText(truckDetail.getBaseCollocation());
                truckParameterOptionalConfiguration.setText(truckDetail.getChoiceCollocation());
                shopName.setText(truckDetail.getShopName());
                shopAddress.setText(truckDetail.getAddress());
                // The exhibition flag decides whether the price block appears. GONE also takes it
                // out of the layout.
                if (truckDetail.isExhibition()) {
                    buyCarPriceShow.setVisibility(View.VISIBLE);
                } else {
                    buyCarPriceShow.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initView() {
        titleName.setText("订单确认");
        stageList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached to the list with no data. Rows appear only when showTruckDetail
        // calls setNewInstance.
        stageAdapter = new HgcStageListAdapter(R.layout.item_order_affirm_stage);
        stageList.setAdapter(stageAdapter);
        // The presenter's view is set here by hand, before the isViewAttached check below is made.
        presenter = new TripPresenter();
        presenter.view = this;
        Intent intent = getIntent();
        // A missing extra reads as 0, and the request is still sent with that value.
        int shopId = intent.getIntExtra("shopId", 0);
        int vehicleTypeId = intent.getIntExtra("vehicleTypeId", 0);
        // If this check fails, no request is made and the screen keeps its empty views. Otherwise
        // RxSchedulerTransformer sets the schedulers, and as(bindUntilDestroy()) wraps the call in
        // an AutoDispose proxy, so it is disposed when that scope ends.
        if (presenter.isViewAttached()) {
            if (presenter.view != null) {
                presenter.view.hideLoading();
            }
            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getHgcTruckDetail(shopId, vehicleTypeId).compose(new RxSchedulerTransformer<>())
                    .as(presenter.view.bindUntilDestroy()))
                    .subscribe(new TripSuccessConsumer(presenter), new TripErrorConsumer(presenter));
        }
    }

    @Override
    public void showTruckAction(BaseObjectBean existLayouts) {
        // A status other than 200 does nothing, with no toast. A 200 status without isSuccess
        // shows the failure toast.
        if (existLayouts.getStatus() == 200) {
            if (existLayouts.isSuccess()) {
                Intent intent = new Intent();
                // Tells the success screen which kind of order it follows, here 2.
                intent.putExtra("truckType", 2);
                intent.setClass(App.getInstance(), SubscribeLeaseTruckSuccessActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the success
                // screen does not return here.
                finish();
            } else {
                ToastUtils.showShort("提交失败！");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The toast is chosen by exception type. Only ConnectException also calls
        // showWarningDialog. Types not listed get no toast, but they are still logged.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.please_check_internet);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(R.string.service_exception);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.timeout_please_try_again);
        }
        // HttpException is checked apart from the chain above, which never matches it. 403 goes to
        // handleTokenExpired, 500 shows a toast, and any other code is only logged.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.service_unusual_network_error);
            }
        }
        // Runs for every error, including those already handled above.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:TruckHgcVehicleDetailAc");
    }

    /**
     * The binding class sends all four ids here through debounced listeners, and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.back, R.id.btn_buy_truck, R.id.truck_picture, R.id.product_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_buy_truck: {
                // shopId is read again from the intent and defaults to 0. It is not kept from
                // initView.
                Intent intent = getIntent();
                int shopId = intent.getIntExtra("shopId", 0);
                // The order carries shopId, vehicleId and priceId as set by showTruckDetail, so
                // all three are 0 if the detail never loaded.
                SubmitAddHgcOrder order = new SubmitAddHgcOrder();
                order.setShopId(shopId);
                order.setVehicleTypeId(vehicleId);
                order.setPriceId(priceId);
                Gson gsonHelper = new Gson();
                String json = gsonHelper.toJson(order);
                // Gson turns the order into a JSON string, which is sent as the request body with
                // a UTF-8 JSON content type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // The reply goes to TripCompleteConsumer and TripFailureConsumer rather than to
                // the consumers initView uses.
                if (presenter != null && presenter.isViewAttached()) {
                    if (presenter.view != null) {
                        presenter.view.hideLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().addHgcOrder(body).compose(new RxSchedulerTransformer<>())
                            .as(presenter.view.bindUntilDestroy()))
                            .subscribe(new TripCompleteConsumer(presenter), new TripFailureConsumer(presenter));
                }
                break;
            }
            case R.id.product_introduce: {
                // Shows the introduction dialog with a listener that holds this activity. It is
                // then made non-cancelable and bottom-aligned on the instance that show returns.
                CustomDialog introduceDialog = CustomDialog.show(this, 2131493041, new TruckHgcVehicleDetailCustomViewListener(this));
                introduceDialog.setCancelable(false);
                introduceDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
                break;
            }
            case R.id.truck_picture:
                // Opens the preview only when the detail is loaded and StringUtils.isEmpty is false for its
                // code. Otherwise it shows a failure toast.
                if (truckDetail != null && !StringUtils.isEmpty(truckDetail.getCode())) {
                    // PhotoViewer.INSTANCE is one shared object, so the image and display callback
                    // set here replace any set before.
                    PhotoViewer helper = PhotoViewer.INSTANCE;
                    helper.setClickSingleImg(truckDetail.getCode(), truckPicture);
                    helper.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                        @Override
                        public void show(ImageView view, String url) {
                            // Each URL the viewer asks for loads through Glide. An empty one gets
                            // the error image right away.
                            if (!StringUtils.isEmpty(url)) {
                                Glide.with(TruckHgcVehicleDetailActivity.this).load(url).placeholder(R.mipmap.img_error_l).into(view);
                            } else {
                                view.setImageResource(R.mipmap.img_error_l);
                            }
                        }
                    });
                    // Opens the viewer from this activity.
                    helper.start(this);
                } else {
                    ToastUtils.showShort("获取车辆图片失败！");
                }
                break;
            default:
                break;
        }
    }
}
