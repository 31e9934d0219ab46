/*
 * Shows the details of one repair order along with the reason and time recorded for it. initView
 * builds two four-column photo grids, sets itself as an ItemPresenter's view and asks it to load
 * the item whose id came in the launching intent. showRepairDetail fills the text views and passes
 * each photo list both to its grid adapter and to a URL list that the tap handlers give to the
 * shared PhotoViewer. onError maps network, parse and HTTP failures to toasts or the expired-token
 * handler, and the parts, action and progress callbacks do nothing.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.repair.ListErrorTruckPhotoAdapter;
import com.velvador.qlccar.adapter.repair.ListMileagePhotoAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.repair.RepairDetail;
import com.velvador.qlccar.bean.repair.RepairPartsDetail;
import com.velvador.qlccar.bean.repair.RepairProgress;

import app.widget.center.CenteredLayoutAdapter;
import app.mvp.view.detail.RepairView;
import app.car.presenter2.ItemPresenter;
import com.blankj.utilcode.util.ToastUtils;
import app.statelayout.PageStateManager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

public class RepairListDetailCanceledActivity extends BaseMvpActivity<ItemPresenter> implements RepairView {
    @BindView(R.id.title_name)
    public TextView       titleName;
    @BindView(R.id.repair_bill_number)
    public TextView       repairBillNumber;
    @BindView(R.id.truck_licence)
    public TextView       truckLicence;
    @BindView(R.id.enter_apply_time)
    public TextView       enterApplyTime;
    @BindView(R.id.apply_mileage)
    public TextView       applyMileage;
    @BindView(R.id.error_description_text)
    public TextView       errorDescriptionText;
    @BindView(R.id.total_money)
    public TextView       totalMoney;
    @BindView(R.id.my_pay_money_total)
    public TextView       myPayMoneyTotal;
    @BindView(R.id.list_mileage_photo)
    public RecyclerView   listMileagePhoto;
    @BindView(R.id.error_truck_photo)
    public RecyclerView   errorTruckPhoto;
    @BindView(R.id.repair_no_pass_time)
    public TextView       repairNoPassTime;
    @BindView(R.id.repair_no_pass_reason)
    public TextView       repairNoPassReason;

    //公里数照片适配器
    public ListMileagePhotoAdapter mileagePhotoAdapter;
    //故障车照片适配器
    public ListErrorTruckPhotoAdapter errorPhotoAdapter;
    //预览地址集合
    public ArrayList<String> applyPhotoUrls;
    /**
     * Created in initView, filled by showRepairDetail and read by the grid click listeners.
     */
    public ArrayList<String> faultPhotoUrls;

    /**
     * Builds the page-state holder on the first call only; later calls keep it.
     */
    @Override
    public void initDialog() {
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            // no retry action on this page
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
    public void showPartsDetail(BaseObjectBean<RepairPartsDetail> detail) {

    }

    @Override
    public void showRepairAction(BaseObjectBean actionStatus) {

    }

    /**
     * The screen changes only when the status is 200; any other status leaves the views untouched.
     * A 200 with a null result puts the empty view in both grids and sets no text.
     */
    @Override
    public void showRepairDetail(BaseObjectBean<RepairDetail> detail) {
        if (detail.getStatus() == 200) {
            RepairDetail result = detail.getResult();
            if (result != null) {
                repairBillNumber.setText(result.getRepairOrderNo());
                truckLicence.setText(result.getVehicleNo());
                enterApplyTime.setText(result.getApplyTime());
                // The unit is joined by string concatenation, so a mileage of 800 shows as 800KM.
                applyMileage.setText(result.getApplyMile() + "KM");
                errorDescriptionText.setText(result.getRemark());
                // An amount that StringUtils.isEmpty reports as empty becomes ¥ 0; otherwise the
                // string is shown as given, so 99 becomes ¥ 99. The own-pay line below uses the
                // same fallback with the test negated.
                totalMoney.setText(new StringBuilder("¥ ").append(StringUtils.isEmpty(result.getAmount()) ? "0" : result.getAmount()).toString());
                myPayMoneyTotal.setText(new StringBuilder("¥ ").append(!StringUtils.isEmpty(result.getMyAmount()) ? result.getMyAmount() : "0").toString());
                List<RepairDetail.RepairPicUrlListApply> picUrlListsApply = result.getPicUrlListsApply();
                List<RepairDetail.RepairPicUrlListFault> picUrlListsFault = result.getPicUrlListsFault();
                // Reason and time come from the same result, so they are set only on a 200 with a
                // non-null result.
                repairNoPassReason.setText(result.getReason());
                repairNoPassTime.setText(result.getTime());
                // The fault list is looked at whether or not the apply list is null.
                if (picUrlListsApply != null) {
                    if (picUrlListsApply.size() > 0) {
                        mileagePhotoAdapter.setNewInstance(picUrlListsApply);
                        // Appending in list order keeps index i of applyPhotoUrls in step with
                        // adapter position i, which the tap handler uses as the start page.
                        for (int i = 0; i < picUrlListsApply.size(); i++) {
                            applyPhotoUrls.add(picUrlListsApply.get(i).getUrl());
                        }
                    } else {
                        // Only a non-null empty apply list reaches this; a null one leaves the
                        // mileage grid unchanged.
                        mileagePhotoAdapter.setEmptyView(2131493196);
                    }
                }
                if (picUrlListsFault != null && picUrlListsFault.size() > 0) {
                    errorPhotoAdapter.setNewInstance(picUrlListsFault);
                    for (int i = 0; i < picUrlListsFault.size(); i++) {
                        faultPhotoUrls.add(picUrlListsFault.get(i).getUrl());
                    }
                } else {
                    // A null fault list and an empty one both show the empty view here.
                    errorPhotoAdapter.setEmptyView(2131493196);
                }
            } else {
                mileagePhotoAdapter.setEmptyView(2131493196);
                errorPhotoAdapter.setEmptyView(2131493196);
            }
        }
    }

    @Override
    public void showRepairProgress(BaseArrayBean<RepairProgress> progresses) {

    }

    @Override
    public int getLayoutId() {
        return 2131492966;
    }

    @Override
    public void initView() {
        // The URL lists exist before the load request, so showRepairDetail always has lists to
        // append to.
        applyPhotoUrls = new ArrayList<>();
        faultPhotoUrls = new ArrayList<>();
        presenter = new ItemPresenter();
        // The view is set before loadItem so that the presenter has a view to report to.
        presenter.view = this;
        if (presenter != null) {
            // Without an "id" extra the request is made for id 0.
            presenter.loadItem(getIntent().getIntExtra("id", 0));
        }
        titleName.setText("维修详情");
        listMileagePhoto.setLayoutManager(new GridLayoutManager(this, 4));
        errorTruckPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mileagePhotoAdapter = new ListMileagePhotoAdapter(2131493127);
        errorPhotoAdapter = new ListErrorTruckPhotoAdapter(2131493127);
        listMileagePhoto.setAdapter(mileagePhotoAdapter);
        errorTruckPhoto.setAdapter(errorPhotoAdapter);
        listMileagePhoto.setNestedScrollingEnabled(false);
        errorTruckPhoto.setNestedScrollingEnabled(false);

        // Tapping a mileage photo opens the preview over applyPhotoUrls starting at the tapped
        // position. The start page is set on each tap because the PhotoViewer instance is shared.
        mileagePhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //预览
                PhotoViewer preview = PhotoViewer.INSTANCE;
                preview.setData(applyPhotoUrls);
                preview.setCurrentPage(position);
                preview.setImgContainer(listMileagePhoto);
                preview.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView memberIcon, String url) {
                        // A blank URL is skipped and leaves that page without an image; any other
                        // URL loads through Glide with a placeholder shown first.
                        if (!StringUtils.isEmpty(url)) {
                            Glide.with(RepairListDetailCanceledActivity.this).load(url).placeholder(2131624083).into(memberIcon);
                        }
                    }
                });
                preview.setOnLongClickListener((v) -> {

                });
                preview.start(RepairListDetailCanceledActivity.this);
            }
        });

        // Same preview steps for the fault grid, using faultPhotoUrls as data and errorTruckPhoto
        // as container.
        errorPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //预览
                PhotoViewer preview = PhotoViewer.INSTANCE;
                preview.setData(faultPhotoUrls);
                preview.setCurrentPage(position);
                preview.setImgContainer(errorTruckPhoto);
                preview.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView memberIcon, String url) {
                        if (!StringUtils.isEmpty(url)) {
                            Glide.with(RepairListDetailCanceledActivity.this).load(url).placeholder(2131624083).into(memberIcon);
                        }
                    }
                });
                preview.setOnLongClickListener((v) -> {

                });
                preview.start(RepairListDetailCanceledActivity.this);
            }
        });

    }

    /**
     * The first chain shows at most one toast. The HttpException check is separate and runs after
     * it. A 403 calls handleTokenExpired, a 500 shows its own toast, and any other code or
     * exception type produces no message.
     */
    @Override
    public void onError(Throwable e) {
        // Network and parse failures pick a toast by exception type. Only ConnectException also
        // calls showWarningDialog.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
    }
}
