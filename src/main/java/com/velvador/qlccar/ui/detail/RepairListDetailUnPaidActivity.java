/*
 * Shows one repair order that still awaits payment and lets the user pay for it. initView creates
 * an ItemPresenter, registers this activity as its view, and issues three loads keyed by the "id"
 * and "repairOrderNo" intent extras. The results come back through the show callbacks, which fill
 * the header texts and photo grids or store progress and parts data for the bottom dialogs that
 * onViewClicked opens later. The pay button opens a payment dialog, and showRepairAction hands a
 * returned order string to PayTask, whose outcome arrives in payResultCallback. A confirmed
 * payment opens PaySuccessActivity, and its result code 2 closes this screen with the same code.
 */
package com.velvador.qlccar.ui.detail;

import android.content.Intent;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.repair.DialogueRepairDetailAdapter;
import com.velvador.qlccar.adapter.repair.DialogueRepairScheduleAdapter;
import com.velvador.qlccar.adapter.repair.ListErrorTruckPhotoAdapter;
import com.velvador.qlccar.adapter.repair.ListMileagePhotoAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.repair.RepairDetail;
import com.velvador.qlccar.bean.repair.RepairPartsDetail;
import com.velvador.qlccar.bean.repair.RepairProgress;
import com.velvador.qlccar.ui.PaySuccessActivity;

import com.blankj.utilcode.util.ToastUtils;
import app.mvp.view.detail.RepairView;
import app.car.presenter2.ItemPresenter;
import app.car.core.ui.repair.RepairPaymentBinder;
import app.statelayout.PageStateManager;
import app.widget.center.CenteredLayoutAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import app.pay.PayCallback;
import app.pay.PayTask;
import com.wanglu.photoviewerlibrary.OnLongClickListener;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Implements the RepairView callbacks that the presenter calls; the presenter and dialog fields
 * are inherited.
 */
public class RepairListDetailUnPaidActivity extends BaseMvpActivity<ItemPresenter> implements RepairView {

    @BindView(R.id.tv_title)
    public TextView titleName;
    @BindView(R.id.tv_repair_detail_bill_number)
    public TextView repairBillNumber;
    @BindView(R.id.tv_repair_list_truck_number)
    public TextView truckLicence;
    @BindView(R.id.tv_repair_apply_time)
    public TextView enterApplyTime;
    @BindView(R.id.tv_repair_apply_mileage)
    public TextView applyMileage;
    @BindView(R.id.tv_fault_description_content)
    public TextView errorDescriptionText;
    @BindView(R.id.tv_cost_total)
    public TextView totalMoney;
    @BindView(R.id.tv_my_pay_amount)
    public TextView myPayMoneyTotal;
    @BindView(R.id.rv_mileage_photo)
    public RecyclerView listMileagePhoto;
    @BindView(R.id.rv_fault_photo)
    public RecyclerView errorTruckPhoto;
    @BindView(R.id.tv_factory_name)
    public TextView factoryName;
    @BindView(R.id.tv_factory_address)
    public TextView factoryAddress;

    /**
     * Holds the last detail from showRepairDetail and stays null until a status-200 response
     * arrives. The pay button passes it, possibly null, to the payment dialog binder.
     */
    public RepairDetail repairDetail;
    /**
     * Holds image URLs for the photo viewer, appended in the same order as the grid items so that
     * a tapped grid position indexes the matching URL. For example, tapping the third apply photo
     * opens page 2 of applyPhotoUrls.
     */
    public ArrayList<String> applyPhotoUrls;
    public ArrayList<String> faultPhotoUrls;
    public ListMileagePhotoAdapter mileagePhotoAdapter;
    public ListErrorTruckPhotoAdapter errorPhotoAdapter;
    public DialogueRepairScheduleAdapter scheduleAdapter;
    public DialogueRepairDetailAdapter partsAdapter;
    /**
     * Both stay null until a response with status 200 and success true arrives; the dialogs treat
     * null like an empty list and show the placeholder.
     */
    public List<RepairProgress> repairProgressList;
    public RepairPartsDetail repairPartsDetail;
    /**
     * These dialog views and dialog total fields are inflated and reassigned each time a dialog
     * opens, so they refer only to the latest dialog.
     */
    public View scheduleDialogView;
    public View partsDialogView;
    public TextView dialogTotalNum;
    public TextView dialogTotalPrice;
    public TextView dialogQlcAmount;
    public TextView dialogMyAmount;

    /**
     * Receives the outcome of the PayTask started in showRepairAction.
     */
    public PayCallback payResultCallback = new PayCallback() {

        @Override
        public void onSuccess(Map<String, String> resultMap) {
            // Only the "SUCCESS" entry matters. "Y" opens PaySuccessActivity with request code 1,
            // whose result onActivityResult handles, and "N" shows a fixed toast. Any other value,
            // or a map without that key, does nothing.
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                if (entry.getKey().equals("SUCCESS")) {
                    if (entry.getValue().equals("Y")) {
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "Repair");
                        intent.setClass(RepairListDetailUnPaidActivity.this, PaySuccessActivity.class);
                        startActivityForResult(intent, 1);
                    } else if (entry.getValue().equals("N")) {
                        ToastUtils.showShort("支付失败！");
                    }
                }
            }
        }

        @Override
        public void onFailed(String msg) {
            ToastUtils.showShort(msg);
        }
    };

    @Override
    public void initDialog() {
        // Created once and kept in the inherited dialog field; later calls reuse it.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // Retrying does nothing on this screen
            holder.retryRunnable = () -> { };
            dialog = holder;
        }
    }

    @Override
    public void initView() {
        applyPhotoUrls = new ArrayList<>();
        faultPhotoUrls = new ArrayList<>();
        // The presenter is wired by hand: it is stored in the inherited presenter field and
        // pointed back at this activity before any load is issued, so responses can reach the show
        // callbacks.
        ItemPresenter itemPresenter = new ItemPresenter();
        presenter = itemPresenter;
        itemPresenter.view = this;
        // A missing "id" extra becomes 0 and a missing "repairOrderNo" becomes null; both are
        // passed to the presenter unchanged.
        int orderId = getIntent().getIntExtra("id", 0);
        String payOrderNo = getIntent().getStringExtra("repairOrderNo");

        // Two loads use the order id and one uses the order number; results reach this activity
        // through its RepairView callbacks.
        presenter.loadItem(orderId);
        presenter.loadItemList(orderId);
        presenter.loadItemByName(payOrderNo);

        titleName.setText("维修详情");
        // Both photo grids show four images per row and share the item_mileage_photo item layout.
        listMileagePhoto.setLayoutManager(new GridLayoutManager(this, 4));
        errorTruckPhoto.setLayoutManager(new GridLayoutManager(this, 4));

        mileagePhotoAdapter = new ListMileagePhotoAdapter(R.layout.item_mileage_photo);
        errorPhotoAdapter = new ListErrorTruckPhotoAdapter(R.layout.item_mileage_photo);
        listMileagePhoto.setAdapter(mileagePhotoAdapter);
        errorTruckPhoto.setAdapter(errorPhotoAdapter);

        // Nested scrolling is turned off so the grids do not scroll on their own inside the page.
        listMileagePhoto.setNestedScrollingEnabled(false);
        errorTruckPhoto.setNestedScrollingEnabled(false);
        mileagePhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // PhotoViewer is shared by both grids, so the list, index, view and loader are
            // set again on every tap.
            PhotoViewer.INSTANCE.setData(applyPhotoUrls);
            PhotoViewer.INSTANCE.setCurrentPage(position);
            PhotoViewer.INSTANCE.setImgContainer(listMileagePhoto);

            // Empty paths are skipped and leave that image view without a picture; other paths
            // load through Glide with the loading placeholder.
            PhotoViewer.INSTANCE.setShowImageViewInterface((imageView, path) -> {
                if (!StringUtils.isEmpty(path)) {
                    Glide.with(RepairListDetailUnPaidActivity.this).load(path).placeholder(R.mipmap.loading_gif).into(imageView);
                }
            });

            PhotoViewer.INSTANCE.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public void onLongClick(View v) {

                }
            });

            PhotoViewer.INSTANCE.start(RepairListDetailUnPaidActivity.this);
        });

        // Uses the same viewer setup for the fault grid, with faultPhotoUrls as data and the fault
        // grid as container.
        errorPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoViewer.INSTANCE.setData(faultPhotoUrls);
            PhotoViewer.INSTANCE.setCurrentPage(position);
            PhotoViewer.INSTANCE.setImgContainer(errorTruckPhoto);

            PhotoViewer.INSTANCE.setShowImageViewInterface((imageView, path) -> {
                if (!StringUtils.isEmpty(path)) {
                    Glide.with(RepairListDetailUnPaidActivity.this).load(path).placeholder(R.mipmap.loading_gif).into(imageView);
                }
            });

            PhotoViewer.INSTANCE.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public void onLongClick(View v) {

                }
            });

            PhotoViewer.INSTANCE.start(RepairListDetailUnPaidActivity.this);

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_order_unpaid_detail;
    }

    /**
     * One handler serves these four ids; the binding class attaches a debouncing listener to each
     * view, and that listener calls here.
     */
    @OnClick({R.id.bt_repair_progress, R.id.tv_back, R.id.tv_show_repair_parts_list, R.id.bt_pay})
    public void onViewClicked(View view) {
        CustomDialog bottomDialog;
        switch (view.getId()) {
            case R.id.bt_repair_progress:
                // The schedule dialog is built anew on every tap from whatever repairProgressList
                // holds at that moment, so progress loaded while it is open appears only the next
                // time.
                scheduleDialogView = LayoutInflater.from(this).inflate(R.layout.dialogue_repair_schedule, null);
                RecyclerView scheduleRecyclerView = scheduleDialogView.findViewById(R.id.rv_repair_schedule);
                scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                scheduleAdapter = new DialogueRepairScheduleAdapter(R.layout.item_repair_schedule);
                scheduleRecyclerView.setAdapter(scheduleAdapter);
                // A null list and an empty list both show the placeholder.
                if (repairProgressList != null) {
                    if (repairProgressList.size() > 0) {
                        scheduleAdapter.setNewInstance(repairProgressList);
                    } else {
                        scheduleAdapter.setEmptyView(R.layout.empty_placeholder);
                    }
                } else {
                    scheduleAdapter.setEmptyView(R.layout.empty_placeholder);
                }
                // With setCancelable(false), the tv_cancel button inside the layout is what closes
                // this dialog.
                bottomDialog = CustomDialog.show(this, scheduleDialogView, (dialog, view1) -> view1.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.doDismiss()));
                bottomDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
                bottomDialog.setCancelable(false);
                break;
            case R.id.tv_show_repair_parts_list:
                partsDialogView = LayoutInflater.from(this).inflate(R.layout.dialogue_repair_order_goods_detail, null);

                RecyclerView repairDetailRecyclerView = partsDialogView.findViewById(R.id.rv_repair_order_goods_detail);
                dialogTotalNum = partsDialogView.findViewById(R.id.tv_total_num);
                dialogQlcAmount = partsDialogView.findViewById(R.id.tv_qlc_amount);
                dialogMyAmount = partsDialogView.findViewById(R.id.tv_my_amount);
                dialogTotalPrice = partsDialogView.findViewById(R.id.tv_cost_total);

                repairDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                partsAdapter = new DialogueRepairDetailAdapter(R.layout.item_repair_order_detail);
                repairDetailRecyclerView.setAdapter(partsAdapter);
                // Totals are filled whenever parts data exists, even if its lists field is null.
                if (repairPartsDetail != null) {
                    List<RepairPartsDetail.PartsDetail> lists = repairPartsDetail.getLists();
                    // A null parts list shows the empty view, as an empty one does.
                    if (lists != null && lists.size() > 0) {
                        partsAdapter.setNewInstance(lists);
                    } else {
                        partsAdapter.setEmptyView(R.layout.empty_placeholder);
                    }

                    // Prices get a "¥ " prefix, so a total price of 120.5 shows as "¥ 120.5"; the
                    // count is shown as plain text.
                    dialogTotalPrice.setText(new StringBuilder("¥ ").append(repairPartsDetail.getTotalPrice()).toString());
                    dialogTotalNum.setText(repairPartsDetail.getTotalNum() + "");
                    dialogQlcAmount.setText(new StringBuilder("¥ ").append(repairPartsDetail.getTotalQlcAmount()).toString());
                    dialogMyAmount.setText(new StringBuilder("¥ ").append(repairPartsDetail.getTotalMyAmount()).toString());
                } else {
                    partsAdapter.setEmptyView(R.layout.empty_placeholder);
                }

                bottomDialog = CustomDialog.show(this, partsDialogView, (dialog, view2) -> view2.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.doDismiss()));
                bottomDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
                bottomDialog.setCancelable(true);
                break;
            case R.id.bt_pay:
                RepairDetail repairDetail = this.repairDetail;
                // The payment dialog gets the current repairDetail, which is null if no detail
                // response has been stored yet.
                CustomDialog repairDetailBottomDialog = CustomDialog.show(this, R.layout.activity_mode_payment, new RepairPaymentBinder(this, repairDetail));
                repairDetailBottomDialog.setCancelable(false);
                repairDetailBottomDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
                break;
            // Closes the screen without setting a result.
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void showRepairProgress(BaseArrayBean<RepairProgress> bean) {
        // The progress list is kept only when status is 200 and success is true; otherwise the
        // previous value stays.
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                repairProgressList = bean.getResult();
            }
        }
    }

    @Override
    public void showPartsDetail(BaseObjectBean<RepairPartsDetail> bean) {
        // Parts data follows the same rule as the progress list.
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                repairPartsDetail = bean.getResult();
            }
        }
    }

    @Override
    public void showRepairDetail(BaseObjectBean<RepairDetail> bean) {
        // Only status 200 is checked here, not isSuccess. A null result clears repairDetail and
        // sets the empty view on both grids.
        if (bean.getStatus() == 200) {
            RepairDetail result = bean.getResult();
            this.repairDetail = result;
            if (result != null) {
                repairBillNumber.setText(result.getRepairOrderNo());
                truckLicence.setText(repairDetail.getVehicleNo());
                enterApplyTime.setText(repairDetail.getApplyTime());
                // Mileage gets a "KM" suffix, so 1200 shows as "1200KM".
                applyMileage.setText(repairDetail.getApplyMile() + "KM");
                errorDescriptionText.setText(repairDetail.getRemark());

                // Empty amounts display as "¥ 0"; an amount of "350" displays as "¥ 350".
                totalMoney.setText(new StringBuilder("¥ ").append(StringUtils.isEmpty(repairDetail.getAmount()) ? "0" : repairDetail.getAmount()).toString());
                myPayMoneyTotal.setText(new StringBuilder("¥ ").append(!StringUtils.isEmpty(repairDetail.getMyAmount()) ? repairDetail.getMyAmount() : "0").toString());
                factoryName.setText(repairDetail.getRepairShopName());
                factoryAddress.setText(repairDetail.getAddress());

                List<RepairDetail.RepairPicUrlListApply> photoBeanList = repairDetail.getPicUrlListsApply();
                List<RepairDetail.RepairPicUrlListFault> photoErrBeanList = repairDetail.getPicUrlListsFault();
                // Fault photos are filled whether or not the apply-photo list is null.
                if (photoBeanList != null) {
                    // A null apply-photo list changes neither the adapter nor the URLs, and an
                    // empty one shows the placeholder. Items and URLs are added in the same order,
                    // which keeps positions aligned for the viewer.
                    if (photoBeanList.size() > 0) {
                        mileagePhotoAdapter.setNewInstance(photoBeanList);
                        for (int i = 0; i < photoBeanList.size(); i++) {
                            applyPhotoUrls.add(photoBeanList.get(i).getUrl());
                        }
                    } else {
                        mileagePhotoAdapter.setEmptyView(R.layout.empty_placeholder);
                    }
                }

                // Null and empty fault lists both show the placeholder.
                if (photoErrBeanList != null && photoErrBeanList.size() > 0) {
                    errorPhotoAdapter.setNewInstance(photoErrBeanList);
                    for (int i = 0; i < photoErrBeanList.size(); i++) {
                        faultPhotoUrls.add(photoErrBeanList.get(i).getUrl());
                    }
                } else {
                    errorPhotoAdapter.setEmptyView(R.layout.empty_placeholder);
                }

            } else {
                mileagePhotoAdapter.setEmptyView(R.layout.empty_placeholder);
                errorPhotoAdapter.setEmptyView(R.layout.empty_placeholder);
            }
        }

    }

    @Override
    public void showRepairAction(BaseObjectBean bean) {
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                // The result is cast to String and used as payInfo; a non-string result would fail
                // the cast.
                String order = (String) bean.getResult();
                PayTask.PayParams payParams = new PayTask.PayParams();
                payParams.activity = this;
                payParams.payCallback = payResultCallback;
                payParams.payInfo = order;
                // PayTask reports back through payResultCallback.
                new PayTask(payParams).pay();
            } else {
                // A status-200 failure shows the server message; other statuses show nothing.
                ToastUtils.showShort(bean.getMsg());
            }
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
    public void onError(Throwable e) {
        // Network, parse, and unknown-host or timeout errors each map to one toast; only a
        // connection failure also shows the warning dialog.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.please_check_net);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.json_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.server_error);
        }

        // HTTP errors are checked apart from the chain above. Code 403 goes to token-expiry
        // handling, 500 shows a request-error toast, and other codes are ignored.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.request_error);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the PaySuccessActivity launch. When it returns result 2, this screen
        // passes 2 to its own caller and closes; any other result keeps it open.
        if (requestCode == 1) {
            if (resultCode == 2) {
                setResult(2);
                finish();
            }
        }
    }
}
