/*
 * Shows one repair order that was not approved: the order fields, the refusal reason and time, two
 * amounts and two four-column photo grids. initView makes this activity the presenter's view and
 * asks it to load the item whose ID comes from the "id" intent extra. It then builds the grids and
 * their tap handlers. showRepairDetail later fills the text views and adapters, and appends each
 * photo URL to applyPhotoUrls or faultPhotoUrls. Tapping a grid cell opens the shared PhotoViewer
 * on that grid's URL list at the tapped position, and onError turns request failures into short
 * messages.
 */
package com.velvador.qlccar.ui.detail;

import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;

import app.widget.center.CenteredLayoutAdapter;
import app.car.presenter2.ItemPresenter;
import app.mvp.view.detail.RepairView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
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
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.wanglu.photoviewerlibrary.OnLongClickListener;

/**
 * Implements RepairView so the presenter can hand results back: showRepairDetail fills the screen
 * and onError reports failures, while the parts, progress and action callbacks have empty bodies
 * here.
 */
public class RepairListDetailNoPassActivity extends BaseMvpActivity<ItemPresenter> implements RepairView {
    /**
     * Each bound view is looked up by its ID in RepairListDetailNoPassActivity_ViewBinding, which
     * fails when a view is missing or of the wrong type.
     */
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
    @BindView(R.id.repair_no_pass_time)
    public TextView repairNoPassTime;
    @BindView(R.id.repair_no_pass_reason)
    public TextView repairNoPassReason;
    @BindView(R.id.total_money)
    public TextView totalMoney;
    @BindView(R.id.my_pay_money_total)
    public TextView myPayMoneyTotal;

    /**
     * Created in initView; showRepairDetail either gives it the apply photo list or sets its empty
     * view.
     */
    public ListMileagePhotoAdapter mileagePhotoAdapter;
    public ListErrorTruckPhotoAdapter errorTruckPhotoAdapter;

    /**
     * Both URL lists keep the same order as their adapter items, so a grid position is also the
     * page index in the photo viewer; only showRepairDetail fills them.
     */
    public ArrayList<String> applyPhotoUrls;
    public ArrayList<String> faultPhotoUrls;

    @Override
    public void initDialog() {
        // The holder is built only once: later calls find a non-null dialog and keep it. Its retry
        // action is an empty lambda, so a retry does nothing on this screen.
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
        // Only status 200 is acted on; any other status leaves every view and both grids
        // untouched, with no empty view set.
        if (detail.getStatus() == 200) {
            RepairDetail repairDetail = detail.getResult();
            if (repairDetail != null) {
                repairBillNumber.setText(repairDetail.getRepairOrderNo());
                truckLicence.setText(repairDetail.getVehicleNo());
                enterApplyTime.setText(repairDetail.getApplyTime());
                // The unit follows the mileage with no space, e.g. a mileage of 12000 shows as
                // "12000KM".
                applyMileage.setText(repairDetail.getApplyMile() + "KM");
                errorDescriptionText.setText(repairDetail.getRemark());
                // An empty amount (StringUtils.isEmpty) shows "0", giving "¥ 0"; otherwise the
                // raw value follows the sign, e.g. "¥ 350".
                totalMoney.setText("¥ " + (StringUtils.isEmpty(repairDetail.getAmount()) ? "0" : repairDetail.getAmount()));
                // Same rule as the total with the condition written the other way round: "0" when
                // StringUtils.isEmpty holds, the own amount otherwise.
                myPayMoneyTotal.setText("¥ " + (!StringUtils.isEmpty(repairDetail.getMyAmount()) ? repairDetail.getMyAmount() : "0"));
                //照片
                List<RepairDetail.RepairPicUrlListApply> applyPhotos = repairDetail.getPicUrlListsApply();
                List<RepairDetail.RepairPicUrlListFault> faultPhotos = repairDetail.getPicUrlListsFault();
                repairNoPassReason.setText(repairDetail.getReason());
                repairNoPassTime.setText(repairDetail.getTime());

                // A null apply list leaves the mileage grid without data or an empty view; the
                // fault grid is filled on its own.
                if (applyPhotos != null) {
                    // A list that is present but empty shows the empty view instead of data.
                    if (applyPhotos.size() > 0) {
                        // Each URL is appended in list order right after the adapter gets the
                        // list, so the third photo is both grid position 2 and URL index 2.
                        mileagePhotoAdapter.setNewInstance(applyPhotos);
                        for (int i = 0; i < applyPhotos.size(); i++) {
                            applyPhotoUrls.add(applyPhotos.get(i).getUrl());
                        }
                    } else {
                        mileagePhotoAdapter.setEmptyView(R.layout.layout_empty_view);
                    }
                }

                // Null and empty lists are treated alike here, and both give the empty view.
                if (faultPhotos != null && faultPhotos.size() > 0) {
                    errorTruckPhotoAdapter.setNewInstance(faultPhotos);
                    for (int i = 0; i < faultPhotos.size(); i++) {
                        faultPhotoUrls.add(faultPhotos.get(i).getUrl());
                    }
                } else {
                    errorTruckPhotoAdapter.setEmptyView(R.layout.layout_empty_view);
                }

            } else {
                // With no result object, both grids get the empty view and the text views keep
                // whatever the layout shows.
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

    }

    @Override
    public void showRepairProgress(BaseArrayBean<RepairProgress> progress) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_list_detail_no_pass;
    }

    @Override
    public void initView() {
        applyPhotoUrls = new ArrayList<>();
        faultPhotoUrls = new ArrayList<>();
        presenter = new ItemPresenter();
        // The view is assigned before loadItem, so the presenter already has this activity to
        // report to when the request starts. A missing "id" extra gives 0, which is passed on as
        // is.
        presenter.view = this;
        if (presenter != null) {
            presenter.loadItem(getIntent().getIntExtra("id", 0));
        }
        titleName.setText("维修详情");
        // Four columns per grid, so six photos, for example, fill one row of four and a second row
        // of two.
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

        // Each tap sets up the shared PhotoViewer from scratch before start: the URL list, start
        // page, the grid as image container, the image loader and the long-press handler.
        mileagePhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The start page is kept on the PhotoViewer instance that every caller shares, so it
            // is set on each tap just before the preview opens.
            PhotoViewer imagePreviewHelper = PhotoViewer.INSTANCE;
            imagePreviewHelper.setData(applyPhotoUrls);
            PhotoViewer.INSTANCE.setCurrentPage(position);
            imagePreviewHelper.setImgContainer(listMileagePhoto);
            imagePreviewHelper.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                @Override
                public void show(ImageView imageView, String url) {
                    // Loading is skipped when StringUtils.isEmpty(url) holds; otherwise the loading
                    // drawable shows while Glide fetches the image.
                    if (!StringUtils.isEmpty(url)) {
                        Glide.with(RepairListDetailNoPassActivity.this).load(url).placeholder(R.drawable.loading).into(imageView);
                    }
                }
            });
            // The long-press listener has an empty body, so long presses in the viewer trigger
            // nothing.
            imagePreviewHelper.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public void onLongClick(View longClickedView) {
                }
            });
            // Inside the lambda, this is the activity itself and can be passed directly; the
            // anonymous classes above need RepairListDetailNoPassActivity.this instead.
            imagePreviewHelper.start(this);
        });

        // Follows the same sequence as the mileage grid, but uses faultPhotoUrls and its own grid,
        // so the viewer pages only through those photos.
        errorTruckPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoViewer imagePreviewHelper = PhotoViewer.INSTANCE;
            imagePreviewHelper.setData(faultPhotoUrls);
            PhotoViewer.INSTANCE.setCurrentPage(position);
            imagePreviewHelper.setImgContainer(errorTruckPhoto);
            imagePreviewHelper.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                @Override
                public void show(ImageView imageView, String url) {
                    if (!StringUtils.isEmpty(url)) {
                        Glide.with(RepairListDetailNoPassActivity.this).load(url).placeholder(R.drawable.loading).into(imageView);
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
    }

    @Override
    public void onError(Throwable e) {
        // Network, parse and host or timeout errors each show one message; a ConnectException also
        // calls showWarningDialog. Any other type shows nothing here.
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
        // This is a separate if rather than another else branch. An HttpException matches none of
        // the types above, so only this block reacts to it: 403 goes to handleTokenExpired, 500
        // shows the service error toast, and other codes such as 404 show nothing.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            if (exception.code() == 403) {
                this.handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.wrong_service_error);
            }
        }
    }

}
