/*
 * Shows a finished repair order. On start it reads an order id and an order number from the
 * launching intent, starts three presenter requests, and the presenter answers through the
 * RepairView callbacks. The detail callback fills the header texts and two four-column photo
 * grids, and records each photo URL in a list whose order matches the grid positions, so a tap
 * opens a full-screen viewer on that same picture. The progress and parts callbacks only store
 * their results; the two bottom dialogs read those stored values when their buttons are tapped, so
 * a tap before an answer arrives shows an empty list. onError sorts network and HTTP failures into
 * toasts, a warning state or token expiry handling.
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

import app.car.presenter2.ItemPresenter;
import app.mvp.view.detail.RepairView;
import app.widget.center.CenteredLayoutAdapter;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class RepairListDetailFinishActivity extends BaseMvpActivity<ItemPresenter> implements RepairView {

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
    @BindView(R.id.total_money)
    public TextView totalMoney;
    @BindView(R.id.my_pay_money_total)
    public TextView myPayMoneyTotal;
    @BindView(R.id.list_mileage_photo)
    public RecyclerView listMileagePhoto;
    @BindView(R.id.error_truck_photo)
    public RecyclerView errorTruckPhoto;

    @BindView(R.id.factory_name)
    public TextView factoryName;
    @BindView(R.id.factory_address)
    public TextView factoryAddress;



    /**
     * Full-size URLs for the two grids, filled in showRepairDetail in the same order as the
     * adapter items, so a grid position is also the viewer's page index. Both lists are created in
     * initView before any request is started.
     */
    public ArrayList<String> mileagePhotoUrls;
    public ArrayList<String> errorPhotoUrls;

    public ListMileagePhotoAdapter mileagePhotoAdapter;
    public ListErrorTruckPhotoAdapter errorPhotoAdapter;

    /**
     * Last progress list from a response with status 200 and a success flag; null until then, and
     * the progress dialog treats null like an empty list.
     */
    public List<RepairProgress> repairProgressList;


    public DialogueRepairScheduleAdapter repairScheduleAdapter;
    public DialogueRepairDetailAdapter repairDetailAdapter;

    /**
     * Last parts breakdown from a successful response; while it is null the detail dialog shows
     * the empty view and leaves its total fields as the layout has them.
     */
    public RepairPartsDetail partsDetail;

    /**
     * Total fields of the parts dialog, looked up again from the freshly inflated dialog view on
     * every tap of the detail button.
     */
    public TextView detailQlcAmountView;
    public TextView detailMyAmountView;
    public TextView detailTotalNumView;
    public TextView detailTotalPriceView;



    public static void checkActivity(RepairListDetailFinishActivity activity) {
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public void showRepairDetail(BaseObjectBean<RepairDetail> detailBaseObjectBean) {
        // Only status 200 is handled; any other status leaves the screen as it is and shows no
        // message.
        int code = detailBaseObjectBean.getStatus();
        if(code == 200){
            RepairDetail detail = detailBaseObjectBean.getResult();
            // A missing result puts the empty view into both grids instead.
            if(detail != null){
                repairBillNumber.setText(detail.getRepairOrderNo());
                truckLicence.setText(detail.getVehicleNo());
                enterApplyTime.setText(detail.getApplyTime());
                applyMileage.setText(detail.getApplyMile()+"KM");
                errorDescriptionText.setText(detail.getRemark());
                // When StringUtils.isEmpty returns true for the amount, "0" is shown instead, e.g. "¥ 0";
                // otherwise the value as given, e.g. "¥ 350.00".
                totalMoney.setText("¥ "+(StringUtils.isEmpty(detail.getAmount()) ? "0" : detail.getAmount()));
                myPayMoneyTotal.setText("¥ "+(StringUtils.isEmpty(detail.getMyAmount()) ? "0" : detail.getMyAmount()));

                factoryName.setText(detail.getRepairShopName());
                factoryAddress.setText(detail.getAddress());

                List<RepairDetail.RepairPicUrlListApply> picUrlListsApply = detail.getPicUrlListsApply();
                List<RepairDetail.RepairPicUrlListFault> picUrlListsFault = detail.getPicUrlListsFault();

                // A null apply list leaves the mileage grid untouched, and only an empty one gets
                // the empty view; the fault list below treats null and empty the same way.
                if(picUrlListsApply != null){
                    if(picUrlListsApply.size() > 0){
                        mileagePhotoAdapter.setNewInstance(picUrlListsApply);
                        // URLs are appended in list order, so index i here matches adapter
                        // position i; e.g. three apply pictures give grid positions 0, 1, 2 and
                        // URLs at indexes 0, 1, 2.
                        for (int i = 0; i < picUrlListsApply.size(); i++) {
                            mileagePhotoUrls.add(picUrlListsApply.get(i).getUrl());
                        }
                    }else{
                        mileagePhotoAdapter.setEmptyView(R.layout.list_empty_item);
                    }
                }

                if(picUrlListsFault != null && picUrlListsFault.size() > 0){
                    errorPhotoAdapter.setNewInstance(picUrlListsFault);
                    for (int i = 0; i < picUrlListsFault.size(); i++) {
                        errorPhotoUrls.add(picUrlListsFault.get(i).getUrl());
                    }
                }else{
                    errorPhotoAdapter.setEmptyView(R.layout.list_empty_item);
                }
            }else {
                mileagePhotoAdapter.setEmptyView(R.layout.list_empty_item);
                errorPhotoAdapter.setEmptyView(R.layout.list_empty_item);
            }
        }
    }

    @Override
    public void showRepairAction(BaseObjectBean action) {

    }

    @Override
    public void showRepairProgress(BaseArrayBean<RepairProgress> list) {
        // Both the status code and the success flag must hold before the list is kept; otherwise
        // the earlier value, possibly null, stays in place.
        int code = list.getStatus();
        if(code == 200){
            if(list.isSuccess()){
                repairProgressList = list.getResult();
            }
        }

    }

    @Override
    public void showPartsDetail(BaseObjectBean<RepairPartsDetail> partsDetail) {
        // Same rule as the progress callback: a failed or non-200 answer keeps the previously
        // stored breakdown.
        int code = partsDetail.getStatus();
        if(code == 200){
            if(partsDetail.isSuccess()){
                this.partsDetail = partsDetail.getResult();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_list_detail_finish;
    }

    @Override
    public void initDialog() {
        // The page state wrapper is built only once, and later calls keep the stored one.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = () -> RepairListDetailFinishActivity.checkActivity(this);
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
        // The URL lists exist before the presenter calls below, so showRepairDetail always has
        // lists to append to.
        mileagePhotoUrls = new ArrayList<>();
        errorPhotoUrls = new ArrayList<>();
        presenter = new ItemPresenter();
        presenter.attachView(this);
        // The first two requests use the int extra "id", which is 0 when the intent carries none,
        // and the third uses the "repairOrderNo" string extra.
        presenter.loadItem(getIntent().getIntExtra("id", 0));
        presenter.loadItemList(getIntent().getIntExtra("id", 0));
        presenter.loadItemByName(getIntent().getStringExtra("repairOrderNo"));

        titleName.setText("维修详情");
        // Both photo grids lay out four pictures per row.
        listMileagePhoto.setLayoutManager(new GridLayoutManager(RepairListDetailFinishActivity.this, 4));
        errorTruckPhoto.setLayoutManager(new GridLayoutManager(RepairListDetailFinishActivity.this, 4));
        mileagePhotoAdapter = new ListMileagePhotoAdapter(R.layout.list_batch_tailor_photo_item);
        errorPhotoAdapter = new ListErrorTruckPhotoAdapter(R.layout.list_batch_tailor_photo_item);
        listMileagePhoto.setAdapter(mileagePhotoAdapter);
        errorTruckPhoto.setAdapter(errorPhotoAdapter);
        listMileagePhoto.setNestedScrollingEnabled(false);
        errorTruckPhoto.setNestedScrollingEnabled(false);
        mileagePhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // PhotoViewer is a single shared instance, so every setting is applied again on
                // each tap: the URL list of this grid, the tapped position as the opening page,
                // and this grid as the container the viewer is given.
                PhotoViewer.INSTANCE.setData(mileagePhotoUrls);
                PhotoViewer.INSTANCE.setCurrentPage(position);
                PhotoViewer.INSTANCE.setImgContainer(listMileagePhoto);
                PhotoViewer.INSTANCE.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView imageView, String url) {
                        // Glide is only called when StringUtils.isEmpty returns false for the URL.
                        if(!StringUtils.isEmpty(url)){
                            Glide.with(RepairListDetailFinishActivity.this).load(url).placeholder(R.mipmap.wallpaper).into(imageView);
                        }
                    }
                });
                PhotoViewer.INSTANCE.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(View view) {

                    }
                });
                PhotoViewer.INSTANCE.start(RepairListDetailFinishActivity.this);
            }
        });
        errorPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same setup as the mileage grid, pointed at the fault URLs and the fault grid.
                PhotoViewer.INSTANCE.setData(errorPhotoUrls);
                PhotoViewer.INSTANCE.setCurrentPage(position);
                PhotoViewer.INSTANCE.setImgContainer(errorTruckPhoto);
                PhotoViewer.INSTANCE.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView imageView, String url) {
                        if(!StringUtils.isEmpty(url)){
                            Glide.with(RepairListDetailFinishActivity.this).load(url).placeholder(R.mipmap.wallpaper).into(imageView);
                        }
                    }
                });
                PhotoViewer.INSTANCE.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(View view) {

                    }
                });
                PhotoViewer.INSTANCE.start(RepairListDetailFinishActivity.this);
            }
        });

    }

    @Override
    public void onError(Throwable throwable) {
        // At most one of these three branches matches, and any other throwable gets no toast from
        // them. A connection failure also switches to the warning state.
        if (throwable instanceof ConnectException) { //网络异常
            ToastUtils.showShort(R.string.network_err);
            showWarningDialog();
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
            ToastUtils.showShort(R.string.network_data_err);
        } else if(throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException){
            ToastUtils.showShort(R.string.network_time_out);
        }
        // HTTP errors are checked separately: 403 goes to token expiry handling, 500 shows a
        // toast, and every other code is ignored.
        if (throwable instanceof HttpException){
            if (((HttpException)throwable).code() == 403){
                handleTokenExpired();
            } else if (((HttpException)throwable).code() == 500){
                ToastUtils.showShort(2131820803);
            }
        }
    }

    public View scheduleDialogView;
    public View detailDialogView;
    @OnClick({R.id.back_button, R.id.detail_button, R.id.repair_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repair_progress:
                // The dialog view, list and adapter are built anew on every tap, so each opening
                // shows the progress list as it is stored at that moment.
                scheduleDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_repair_schedule_layout,null);
                RecyclerView recyclerView = scheduleDialogView.findViewById(R.id.list_schedule);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                repairScheduleAdapter = new DialogueRepairScheduleAdapter(R.layout.list_schedule_item);
                recyclerView.setAdapter(repairScheduleAdapter);
                if(repairProgressList != null){
                    if(repairProgressList.size() > 0){
                        repairScheduleAdapter.setNewInstance(repairProgressList);
                    }else{
                        repairScheduleAdapter.setEmptyView(R.layout.list_empty_item);
                    }
                }else{
                    repairScheduleAdapter.setEmptyView(R.layout.list_empty_item);
                }

                // The dialog is bottom-aligned and cannot be cancelled, so it closes only through
                // the click handler bound here to the view inside the layout.
                CustomDialog dialog = CustomDialog.show(this,scheduleDialogView,new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        v.findViewById(2131296567).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                    }
                });
                dialog.setAlign(CustomDialog.ALIGN.BOTTOM);
                dialog.setCancelable(false);

                break;
            case R.id.detail_button:
                // Like the progress dialog, this view and its adapter are rebuilt per tap, and the
                // four total fields are looked up in the new view each time.
                detailDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_repair_detail_layout, null);
                RecyclerView recyclerView1 = detailDialogView.findViewById(R.id.list_detail);
                detailQlcAmountView = detailDialogView.findViewById(2131297534);
                detailMyAmountView = detailDialogView.findViewById(2131297530);
                detailTotalNumView = detailDialogView.findViewById(2131297532);
                detailTotalPriceView = detailDialogView.findViewById(R.id.total_money);
                recyclerView1.setLayoutManager(new LinearLayoutManager(this));
                repairDetailAdapter = new DialogueRepairDetailAdapter(R.layout.list_detail_item);
                recyclerView1.setAdapter(repairDetailAdapter);
                if(partsDetail != null){
                    List<RepairPartsDetail.PartsDetail> lists = partsDetail.getLists();
                    if(lists != null && lists.size() > 0){
                        repairDetailAdapter.setNewInstance(lists);
                    }else{
                        repairDetailAdapter.setEmptyView(R.layout.list_empty_item);
                    }
                    // Money totals get the "¥ " prefix. Appending an empty string makes the count
                    // a String, so setText shows it as text whatever its numeric type.
                    detailTotalPriceView.setText("¥ " + partsDetail.getTotalPrice());
                    detailTotalNumView.setText(partsDetail.getTotalNum()+"");
                    detailQlcAmountView.setText("¥ " + partsDetail.getTotalQlcAmount());
                    detailMyAmountView.setText("¥ " + partsDetail.getTotalMyAmount());
                }else{
                    repairDetailAdapter.setEmptyView(R.layout.list_empty_item);
                }


                // Unlike the progress dialog, this one can also be cancelled, not only closed by
                // the inner button.
                CustomDialog detailDialog = CustomDialog.show(this, detailDialogView, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        v.findViewById(2131296567).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                    }
                });
                detailDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
                detailDialog.setCancelable(true);
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }
}
