/*
 * Shows one repair order with its shop name and address, the amounts and two four-column photo
 * grids, and offers two bottom dialogs for the parts list and the repair progress. initView makes
 * this activity the presenter's view and starts three loads: two keyed by the "id" intent extra
 * and one by "repairOrderNo". showRepairDetail fills the screen directly, while showPartsDetail
 * and showRepairProgress only store their results in partsDetail and progressList. onViewClicked
 * reads those fields each time a dialog opens, so a dialog opened before its data arrives shows
 * the empty view. Photo taps open the shared PhotoViewer on the tapped grid's URL list.
 */
package com.velvador.qlccar.ui.detail;

import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.widget.center.CenteredLayoutAdapter;
import app.car.presenter2.ItemPresenter;
import app.mvp.view.detail.RepairView;
import com.blankj.utilcode.util.ToastUtils;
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


import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;
import com.kongzue.dialog.v3.CustomDialog;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.wanglu.photoviewerlibrary.OnLongClickListener;

/**
 * Implements RepairView so the presenter can report back; of its callbacks, only showRepairAction
 * has an empty body here.
 */
public class RepairListDetailOutActivity extends BaseMvpActivity<ItemPresenter> implements RepairView {
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.repair_bill_number)
    public TextView repairBillNumber;
    @BindView(R.id.truck_licence)
    public TextView truckLicence;
    @BindView(R.id.enter_apply_time)
    public TextView enterApplyTime;
    @BindView(R.id.apply_mileage)
    public TextView applyMileage;
    @BindView(R.id.error_description_text)
    public TextView errorDescriptionText;

    @BindView(R.id.list_mileage_photo)
    public RecyclerView listMileagePhoto;
    @BindView(R.id.error_truck_photo)
    public RecyclerView errorTruckPhoto;
    @BindView(R.id.total_money)
    public TextView totalMoney;
    @BindView(R.id.my_pay_money_total)
    public TextView myPayMoneyTotal;

    public ListMileagePhotoAdapter mileagePhotoAdapter;
    public ListErrorTruckPhotoAdapter errorTruckPhotoAdapter;

    /**
     * URL lists kept in adapter order, so a grid position doubles as the viewer page index.
     */
    public ArrayList<String> applyPhotoUrls;
    public ArrayList<String> faultPhotoUrls;
    @BindView(R.id.factory_name)
    public TextView factoryName;
    @BindView(R.id.factory_address)
    public TextView factoryAddress;

    /**
     * Latest successful progress result, null until one arrives; it is read each time the progress
     * dialog is opened.
     */
    public List<RepairProgress> progressList;
    /**
     * onViewClicked replaces these dialog views and adapters with new ones each time it opens
     * their dialog.
     */
    public View scheduleDialogView;
    public View detailDialogView;
    public DialogueRepairScheduleAdapter scheduleAdapter;
    public DialogueRepairDetailAdapter detailAdapter;
    /**
     * Latest successful parts result, null until one arrives; its list and totals feed the parts
     * dialog.
     */
    public RepairPartsDetail partsDetail;

    /**
     * Total text views inside the parts dialog, reassigned to the new dialog's views on every
     * opening.
     */
    public TextView partsTotalPriceText;
    public TextView partsTotalNumText;
    public TextView partsTotalQlcAmountText;
    public TextView partsTotalMyAmountText;


    @Override
    public void initDialog() {
        // Built only once; the empty retry lambda makes a retry do nothing.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = () -> { };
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
    public void showRepairDetail(BaseObjectBean<RepairDetail> detail) {
        // Only status 200 is acted on; any other status changes nothing on screen.
        if (detail.getStatus() == 200) {
            RepairDetail repairDetail = detail.getResult();
            if (repairDetail != null) {
                repairBillNumber.setText(repairDetail.getRepairOrderNo());
                truckLicence.setText(repairDetail.getVehicleNo());
                enterApplyTime.setText(repairDetail.getApplyTime());
                // A mileage of 8000, for example, shows as "8000KM".
                applyMileage.setText(repairDetail.getApplyMile() + "KM");
                errorDescriptionText.setText(repairDetail.getRemark());
                // An empty amount shows "¥ 0", otherwise the raw value, e.g. "¥ 350"; the
                // own-amount line applies the same rule with the condition inverted.
                totalMoney.setText("¥ " + (StringUtils.isEmpty(repairDetail.getAmount()) ? "0" : repairDetail.getAmount()));
                myPayMoneyTotal.setText("¥ " + (!StringUtils.isEmpty(repairDetail.getMyAmount()) ? repairDetail.getMyAmount() : "0"));
                factoryName.setText(repairDetail.getRepairShopName());
                factoryAddress.setText(repairDetail.getAddress());
                //照片
                List<RepairDetail.RepairPicUrlListApply> applyPhotos = repairDetail.getPicUrlListsApply();
                List<RepairDetail.RepairPicUrlListFault> faultPhotos = repairDetail.getPicUrlListsFault();
                // A null apply list leaves the mileage grid without data or an empty view; the
                // fault grid is filled on its own.
                if (applyPhotos != null) {
                    // A present but empty list shows the empty view instead of data.
                    if (applyPhotos.size() > 0) {
                        // URLs are appended right after the adapter gets the list, keeping URL
                        // index equal to grid position.
                        mileagePhotoAdapter.setNewInstance(applyPhotos);
                        for (int i = 0; i < applyPhotos.size(); i++) {
                            applyPhotoUrls.add(applyPhotos.get(i).getUrl());
                        }
                    } else {
                        mileagePhotoAdapter.setEmptyView(R.layout.layout_empty_view);
                    }
                }

                // Null and empty lists both give the empty view.
                if (faultPhotos != null && faultPhotos.size() > 0) {
                    errorTruckPhotoAdapter.setNewInstance(faultPhotos);
                    for (int i = 0; i < faultPhotos.size(); i++) {
                        faultPhotoUrls.add(faultPhotos.get(i).getUrl());
                    }
                } else {
                    errorTruckPhotoAdapter.setEmptyView(R.layout.layout_empty_view);
                }

            } else {
                // With no result object, both grids show the empty view and the text fields keep
                // their layout values.
                mileagePhotoAdapter.setEmptyView(R.layout.layout_empty_view);
                errorTruckPhotoAdapter.setEmptyView(R.layout.layout_empty_view);
            }

        }
    }

    @Override
    public void showRepairAction(BaseObjectBean bean) {

    }

    @Override
    public void showPartsDetail(BaseObjectBean<RepairPartsDetail> detail) {
        // Both status 200 and isSuccess must hold; otherwise partsDetail keeps its earlier value,
        // which is null if no call has succeeded yet. A later success replaces it.
        if (detail.getStatus() == 200 && detail.isSuccess()){
            partsDetail = detail.getResult();
        }
    }

    @Override
    public void showRepairProgress(BaseArrayBean<RepairProgress> progress) {
        // Same rule as the parts result: both checks must pass, and a later success replaces the
        // stored list.
        if (progress.getStatus() == 200 && progress.isSuccess()) {
            progressList = progress.getResult();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_list_detail_out;
    }

    @Override
    public void initView() {
        applyPhotoUrls = new ArrayList<>();
        faultPhotoUrls = new ArrayList<>();
        presenter = new ItemPresenter();
        // The view is set before the loads start so the presenter can report back to this
        // activity. A missing "id" extra gives 0 and a missing "repairOrderNo" gives null, and
        // both are passed on as they are.
        presenter.view = this;
        presenter.loadItem(getIntent().getIntExtra("id", 0));
        presenter.loadItemList(getIntent().getIntExtra("id", 0));
        presenter.loadItemByName(getIntent().getStringExtra("repairOrderNo"));
        titleName.setText("维修详情");
        // Four columns per grid, e.g. five photos make one row of four and one row of one.
        listMileagePhoto.setLayoutManager(new GridLayoutManager(this, 4));
        errorTruckPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mileagePhotoAdapter = new ListMileagePhotoAdapter(R.layout.item_repair_mileage_photo);
        errorTruckPhotoAdapter = new ListErrorTruckPhotoAdapter(R.layout.item_repair_mileage_photo);
        listMileagePhoto.setAdapter(mileagePhotoAdapter);
        errorTruckPhoto.setAdapter(errorTruckPhotoAdapter);

        // With nested scrolling off, neither grid dispatches nested scroll events to a scrolling
        // parent.
        listMileagePhoto.setNestedScrollingEnabled(false);
        errorTruckPhoto.setNestedScrollingEnabled(false);

        // Each tap sets the shared viewer's data, container, loader and long-press handler anew
        // before start, so the grid tapped last decides what the viewer shows.
        mileagePhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoViewer imagePreviewHelper = PhotoViewer.INSTANCE;
            imagePreviewHelper.setData(applyPhotoUrls);
            // The start page is kept on the PhotoViewer instance that every caller shares, so it
            // is set on each tap just before the preview opens.
            PhotoViewer.INSTANCE.setCurrentPage(position);
            imagePreviewHelper.setImgContainer(listMileagePhoto);
            imagePreviewHelper.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                @Override
                public void show(ImageView imageView, String url) {
                    // Loading is skipped when StringUtils.isEmpty(url) holds; the loading drawable
                    // shows while Glide fetches the image.
                    if (!StringUtils.isEmpty(url)) {
                        Glide.with(RepairListDetailOutActivity.this).load(url).placeholder(R.drawable.loading).into(imageView);
                    }
                }
            });
            imagePreviewHelper.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public void onLongClick(View longClickedView) {
                }
            });
            imagePreviewHelper.start(this);
        });

        // Mirrors the mileage handler, using faultPhotoUrls and its own grid.
        errorTruckPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoViewer imagePreviewHelper = PhotoViewer.INSTANCE;
            imagePreviewHelper.setData(faultPhotoUrls);
            PhotoViewer.INSTANCE.setCurrentPage(position);
            imagePreviewHelper.setImgContainer(errorTruckPhoto);
            imagePreviewHelper.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                @Override
                public void show(ImageView imageView, String url) {
                    if (!StringUtils.isEmpty(url)) {
                        Glide.with(RepairListDetailOutActivity.this).load(url).placeholder(R.drawable.loading).into(imageView);
                    }
                }
            });
            // The long-press listener has an empty body, so long presses in the viewer do nothing.
            imagePreviewHelper.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public void onLongClick(View longClickedView) {
                }
            });
            // Inside the lambda, this is the activity, unlike in the anonymous classes above,
            // which need the qualified form.
            imagePreviewHelper.start(this);
        });
    }

    @Override
    public void onError(Throwable e) {
        // Network, parse and host or timeout errors each show one message; ConnectException also
        // calls showWarningDialog. HttpException is checked separately below: 403 is handled as an
        // expired token, 500 shows the service message, and other codes show nothing.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.network_error);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.wrong_parsing);       //解析错误
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.connect_error);
        }
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            if (exception.code() == 403) {
                this.handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.wrong_service_error);
            }
        }
    }


    /**
     * Handles the back view and the two dialog buttons; both dialogs are built fresh and shown
     * from the bottom.
     */
    @OnClick({R.id.tv_back, R.id.bt_repair_progress, R.id.tv_show_repair_parts_list})
    public void onViewClicked(View view) {
        // One alignment value shared by both dialogs.
        CustomDialog.ALIGN position = CustomDialog.ALIGN.BOTTOM;
        CustomDialog bottomDialog;
        switch ( view.getId() ) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_show_repair_parts_list:
                // A new dialog view and adapter are built on every tap, so nothing from an earlier
                // opening is reused.
                detailDialogView = LayoutInflater.from(this).inflate(R.layout.dialogue_repair_detail, null);
                RecyclerView recyclerView = detailDialogView.findViewById(R.id.dialogue_detail_list);
                partsTotalNumText = detailDialogView.findViewById(R.id.parts_total_num);
                partsTotalQlcAmountText = detailDialogView.findViewById(R.id.parts_total_qlc_amount);
                partsTotalMyAmountText = detailDialogView.findViewById(R.id.parts_total_my_amount);
                // This lookup runs in the dialog view, so total_money here is the dialog's own
                // text view, not the activity's totalMoney that has the same ID.
                partsTotalPriceText = detailDialogView.findViewById(R.id.total_money);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                detailAdapter = new DialogueRepairDetailAdapter(R.layout.item_dialogue_repair_detail_list);
                recyclerView.setAdapter(detailAdapter);

                // Without a parts result, only the empty view is set, and the four total fields
                // keep the text from the dialog layout.
                if (partsDetail != null){
                    List<RepairPartsDetail.PartsDetail> details = partsDetail.getLists();
                    // A result with a null or empty list still shows its totals, with the empty
                    // view in place of the list.
                    if (details != null && details.size() > 0) {
                        detailAdapter.setNewInstance(details);
                    } else {
                        detailAdapter.setEmptyView(R.layout.layout_empty_view);
                    }
                    // A total price of 120.5, for example, shows as "¥ 120.5".
                    partsTotalPriceText.setText("¥ " + partsDetail.getTotalPrice());
                    // Appending an empty string hands setText text rather than a number, e.g. a
                    // count of 3 shows as "3".
                    partsTotalNumText.setText(partsDetail.getTotalNum()+"");
                    partsTotalQlcAmountText.setText("¥ " + partsDetail.getTotalQlcAmount());
                    partsTotalMyAmountText.setText("¥ " + partsDetail.getTotalMyAmount());

                }  else {
                    detailAdapter.setEmptyView(R.layout.layout_empty_view);
                }

                // onBind makes the share_close view dismiss this dialog.
                bottomDialog = CustomDialog.show(this, detailDialogView, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog shownDialog, View dialogView) {
                        dialogView.findViewById(R.id.share_close).setOnClickListener((view2) -> shownDialog.doDismiss());
                    }
                });
                bottomDialog.setAlign(position);
                // Cancelable, so the parts dialog can also be cancelled without using its close
                // view.
                bottomDialog.setCancelable(true);

                break;
            case R.id.bt_repair_progress:
                scheduleDialogView = LayoutInflater.from(this).inflate(R.layout.dialogue_repair_schedule, null);
                RecyclerView recyclerView1 = scheduleDialogView.findViewById(R.id.dialogue_repair_schedule_list);
                recyclerView1.setLayoutManager(new LinearLayoutManager(this));
                scheduleAdapter = new DialogueRepairScheduleAdapter(R.layout.item_dialogue_repair_schedule_list);
                recyclerView1.setAdapter(scheduleAdapter);

                // Null and empty progress lists both end in the empty view; only a non-empty list
                // is shown.
                if (progressList != null) {
                    if (progressList.size() > 0) {
                        scheduleAdapter.setNewInstance(progressList);
                    } else {
                        scheduleAdapter.setEmptyView(R.layout.layout_empty_view);
                    }
                } else {
                    scheduleAdapter.setEmptyView(R.layout.layout_empty_view);
                }

                bottomDialog = CustomDialog.show(this, scheduleDialogView, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog shownDialog, View dialogView) {
                        dialogView.findViewById(R.id.share_close).setOnClickListener((view2) -> shownDialog.doDismiss());
                    }
                });
                bottomDialog.setAlign(position);
                // Not cancelable, so the progress dialog closes through its share_close view.
                bottomDialog.setCancelable(false);
                break;

        }
    }
}
