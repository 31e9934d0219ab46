/*
 * Shows the details of one violation, chosen by the int "id" extra, and lets the user open its
 * pictures in a full-screen viewer. initView sets up a presenter, starts the detail request with
 * the loading dialog shown, and builds a four-column picture grid. showViolationDetail writes the
 * result into the text views, hands the picture list to the grid adapter and copies each URL into
 * pictureUrls, which the grid's click listener passes to PhotoViewer. onError turns request
 * failures into toasts, a token-expiry step for HTTP 403 and a crash-log entry.
 */
package com.velvador.qlccar.ui.truckManger;

import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.ViolationDetailPictureAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.ViolationDetail;
import app.mvp.view.record.ViolationDetailView;
import app.car.presenter.ProfilePresenter2;
import app.car.presenter.ShopSuccessHandler;
import app.car.presenter.ShopFailureHandler;
import app.network.ApiClient;
import com.umeng.umcrash.UMCrash;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonParseException;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.wanglu.photoviewerlibrary.OnLongClickListener;

public class ViolationDetailActivity extends BaseMvpActivity<ProfilePresenter2> implements
        ViolationDetailView {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.vehicle_num)
    public TextView vehicleNum;
    @BindView(R.id.shop_name)
    public TextView shopName;
    @BindView(R.id.violation_time)
    public TextView violationTime;
    @BindView(R.id.dispose_status)
    public TextView disposeStatus;
    @BindView(R.id.deduct_mark)
    public TextView deductMark;
    @BindView(R.id.violation_content)
    public TextView violationContent;
    @BindView(R.id.violation_road)
    public TextView violationRoad;
    @BindView(R.id.violation_money)
    public TextView violationMoney;

    public ViolationDetailPictureAdapter pictureAdapter;
    public ArrayList<String> pictureUrls;


    @Override
    public int getLayoutId() {
        return 2131492990;
    }

    @Override
    public void initView() {
        // pictureUrls is created here, before the request starts, because showViolationDetail
        // appends to it and the click listener reads it.
        pictureUrls = new ArrayList<>();

        titleName.setText("违章详情");

        ProfilePresenter2 profilePresenter = new ProfilePresenter2();
        presenter = profilePresenter;
        // The presenter's view is set directly so that the casts of presenter.view below reach
        // this activity.
        profilePresenter.view = this;

        if (profilePresenter != null) {
            // A missing extra gives id 0, which is still sent to getViolationDetail.
            int id = getIntent().getIntExtra("id", 0);
            if (profilePresenter.isViewAttached()) {
                if (profilePresenter.view != null) {
                    ((ViolationDetailView) profilePresenter.view).showLoading();
                }
                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getViolationDetail(id).compose(new RxSchedulerTransformer<>())
                        .as(((ViolationDetailView) profilePresenter.view).bindUntilDestroy()))
                        .subscribe(new ShopSuccessHandler(profilePresenter), new ShopFailureHandler(profilePresenter));
            }
        }

        // Four pictures per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(gridLayoutManager);

        pictureAdapter = new ViolationDetailPictureAdapter(2131493095);
        recycler.setAdapter(pictureAdapter);

        // A tap opens PhotoViewer over the whole pictureUrls list at the tapped position. This
        // lines up because pictureUrls is filled in the same order as the list given to the
        // adapter, so grid position 2 is URL index 2.
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PhotoViewer helper = PhotoViewer.INSTANCE;
                helper.setData(pictureUrls);
                PhotoViewer.INSTANCE.setCurrentPage(position);
                helper.setImgContainer(recycler);
                //设置图片加载器，供ImagePreview调用
                helper.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView view, String url) {
                        // An empty URL is skipped; otherwise Glide loads it into the viewer's
                        // ImageView, with a placeholder shown until it arrives.
                        if (!StringUtils.isEmpty(url)) {
                            ((RequestBuilder) Glide.with(ViolationDetailActivity.this)
                                    .load(url)
                                    .placeholder(2131624083))
                                    .into(view);
                        }
                    }
                });
                //长按事件
                helper.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(View view) {
                    }
                });
                //打开预览界面
                helper.start(ViolationDetailActivity.this);
            }
        });
    }

    @Override
    public void hideLoading() {
        showSuccessDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showViolationDetail(BaseObjectBean<ViolationDetail> object) {
        // Only a response with status 200 and the success flag set fills the screen; any other
        // response leaves the views as they were, with no message.
        if (object.getStatus() == 200 && object.isSuccess()) {
            ViolationDetail detail = object.getResult();
            if (detail != null) {
                vehicleNum.setText(detail.getVehicleNo());
                shopName.setText(detail.getStoreName());
                violationTime.setText(detail.getViolationTime());
                // The status is shown as its raw value, while points and money get unit suffixes:
                // for example, 3 points and 200 give "3分" and "200元".
                disposeStatus.setText(String.valueOf(detail.getStatus()));
                deductMark.setText(detail.getPenaltyPoints() + "分");
                violationMoney.setText(detail.getPenaltyMoney() + "元");
                violationContent.setText(detail.getPenaltyContent());
                violationRoad.setText(detail.getAddress());

                List<ViolationDetail.ViolationUrlList> pictureList = detail.getUrlList();
                // getUrlList must not be null here, because size() is called on it. With pictures,
                // the adapter shows them and their URLs are appended to pictureUrls in the same
                // order; with none, the adapter shows an empty view instead.
                if (pictureList.size() > 0) {
                    pictureAdapter.setNewInstance(pictureList);

                    for (int i = 0; i < pictureList.size(); i++) {
                        pictureUrls.add(pictureList.get(i).getUrl());
                    }
                } else {
                    pictureAdapter.setEmptyView(2131493196);
                }
            }

        }
    }

    @Override
    public void showViolationAction(BaseObjectBean object) {

    }

    @Override
    public void showViolationPayment(BaseObjectBean object) {

    }

    @Override
    public void onError(Throwable e) {
        // This first chain shows at most one toast, picked by exception type. A ConnectException
        // also raises the warning dialog, and any other type gets no toast from this chain.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }

        // HttpException is checked on its own: 403 triggers handleTokenExpired, 500 a server-error
        // toast, and other codes nothing more.
        if (e instanceof HttpException) {     //   HTTP错误
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        // Every error, whatever its type, is logged with its message and a tag naming this screen.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ViolationDetailActivity");
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back view is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
