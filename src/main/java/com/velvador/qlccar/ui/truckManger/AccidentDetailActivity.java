/*
 * Shows one accident record. initView sets the status banner from the intent's "status" extra,
 * creates a presenter, and requests the detail for the "accidentNo" extra through the API client.
 * It also sets up a four-column photo grid. The response arrives in showAccidentDetail, which
 * fills the text views, gives the picture list to the adapter and copies each picture URL into
 * photoUrls. Tapping a grid item opens a full-screen viewer over photoUrls at the tapped index, so
 * the adapter's list and photoUrls must stay in the same order. Request failures go to onError,
 * which picks a toast by exception type and logs the message.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.car.presenter.SessionErrorHandler;
import app.car.presenter.SessionObjectSuccessHandler;
import app.car.presenter.SessionPresenter;
import app.mvp.view.record.AccidentDetailView;
import app.network.ApiClient;
import app.widget.center.CenteredLayoutAdapter;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.ListAccidentPhotoAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.AccidentDetail;
import com.velvador.qlccar.bean.BaseObjectBean;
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
import app.statelayout.PageStateManager;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.wanglu.photoviewerlibrary.OnLongClickListener;

public class AccidentDetailActivity extends BaseMvpActivity<SessionPresenter> implements AccidentDetailView {
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.accident_detail_icon)
    public ImageView accidentDetailIcon;
    @BindView(R.id.accident_detail_text)
    public TextView accidentDetailText;
    @BindView(R.id.accident_num)
    public TextView accidentNum;
    @BindView(R.id.driver_name)
    public TextView driverName;
    @BindView(R.id.driver_phone)
    public TextView driverPhone;
    @BindView(R.id.accident_address)
    public TextView accidentAddress;
    @BindView(R.id.accident_describe)
    public TextView accidentDescribe;
    @BindView(R.id.accident_picture)
    public RecyclerView accidentPicture;

    /**
     * Created in initView; showAccidentDetail gives it either the picture list or an empty-state
     * layout.
     */
    public ListAccidentPhotoAdapter photoAdapter;
    /**
     * Holds URLs in the same order as the adapter's items, so a grid position indexes directly
     * into this list for the viewer. Entries are only ever appended, so each successful response
     * adds to whatever is already here.
     */
    public ArrayList<String> photoUrls;
    @BindView(R.id.truck_licence)
    public TextView truckLicence;
    @BindView(R.id.happen_time)
    public TextView happenTime;
    /**
     * Wraps the activity in a page-state holder on the first call only; the null check stops later
     * calls from wrapping it again. The retry action calls checkActivity with this activity.
     */
    @Override
    public void initDialog() {
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkActivity(AccidentDetailActivity.this);
                }
            };
            dialog = holder;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_detail;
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
    public void showAccidentDetail(BaseObjectBean<AccidentDetail> accidentDetailBaseObjectBean) {
        // Only status 200 is handled; any other status leaves the views as the layout defines
        // them.
        if (accidentDetailBaseObjectBean.getStatus() == 200) {
            //请求数据成功
            AccidentDetail item = accidentDetailBaseObjectBean.getResult();
            // A null result shows the empty layout in the photo grid and leaves every text field
            // unset.
            if (item != null) {
                accidentNum.setText(item.getAccidentNo());
                truckLicence.setText(item.getVehicleNo());
                happenTime.setText(item.getAccidentDate());
                driverName.setText(item.getDriverName());
                driverPhone.setText(item.getDriverPhone());
                accidentAddress.setText(item.getAddress());
                accidentDescribe.setText(item.getRemark());
                List<AccidentDetail.AccidentDetailPicList> list=item.getPicLists();
                // A null picture list leaves the grid untouched with no empty view, while an empty
                // list shows the empty layout.
                if (list != null) {
                    if (list.size() > 0) {
                        // The adapter takes the list, and the loop copies URLs in the same order.
                        // For example, three pictures give adapter positions 0 to 2, matching
                        // photoUrls indices 0 to 2.
                        photoAdapter.setNewInstance(list);
                        for (int i = 0; i < list.size(); i++) {
                            photoUrls.add(list.get(i).getUrl());
                        }

                    } else {
                        photoAdapter.setEmptyView(R.layout.list_empty_layout);
                    }
                }
            }else {
                photoAdapter.setEmptyView(R.layout.list_empty_layout);
            }

        }
    }

    @Override
    public void initView() {
        titleName.setText("事故详情");
        photoUrls = new ArrayList<>();
        // Status codes 1 to 4 pick the banner text and icon, and 1 and 2 share an icon. Any other
        // value, including the default 0 when the extra is missing, keeps the layout's defaults.
        if (getIntentStatus() == 1) {
            accidentDetailText.setText("待定责");
            accidentDetailIcon.setImageResource(R.mipmap.accident_ding_ze);
        } else if (getIntentStatus() == 2) {
            accidentDetailText.setText("待定损");
            accidentDetailIcon.setImageResource(R.mipmap.accident_ding_ze);
        } else if (getIntentStatus() == 3) {
            accidentDetailText.setText("处理中");
            accidentDetailIcon.setImageResource(R.mipmap.accident_loading);
        } else if (getIntentStatus() == 4) {
            accidentDetailText.setText("已结案");
            accidentDetailIcon.setImageResource(R.mipmap.accident_over);
        }
        // The presenter gets this activity as its view before the request, because the
        // subscription below reads presenter.view for the lifetime binding.
        presenter = new SessionPresenter();
        presenter.view = this;
        if (presenter != null) {
            // Load the accident detail for the number passed in the intent
            String accidentNo = getIntent().getStringExtra("accidentNo");
            // The subscription is bound to the activity's lifetime through bindUntilDestroy.
            // Success goes to SessionObjectSuccessHandler and errors go to SessionErrorHandler,
            // and both receive the presenter.
            if (presenter.isViewAttached()) {
                if (presenter.view != null) {
                    ((AccidentDetailView) presenter.view).hideLoading();
                }
                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getAccidentDetail(accidentNo).compose(new RxSchedulerTransformer<>())
                        .as(((AccidentDetailView) presenter.view).bindUntilDestroy()))
                        .subscribe(new SessionObjectSuccessHandler(presenter), new SessionErrorHandler(presenter));
            }
        }
        // Four columns, so photo position 5 sits in the second row, second column.
        accidentPicture.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new ListAccidentPhotoAdapter(R.layout.list_accident_photo_item);
        accidentPicture.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // PhotoViewer is one shared instance, so each tap resets its data, start page,
                // container and callbacks before start.
                PhotoViewer viewer = PhotoViewer.INSTANCE;
                // The viewer receives the full URL list, and the tapped position as its start
                // page.
                viewer.setData(photoUrls);
                PhotoViewer.INSTANCE.setCurrentPage(position);
                viewer.setImgContainer(accidentPicture);
                viewer.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView iv, String imagePath) {
                        // Empty or null paths are skipped and the view stays blank. Otherwise
                        // Glide loads the path and shows the placeholder until the image arrives.
                        if (!StringUtils.isEmpty(imagePath)) {
                            ((RequestBuilder) Glide.with(AccidentDetailActivity.this).load(imagePath).placeholder(R.mipmap.ic_default_image_holder)).into(iv);
                        }
                    }
                });
                viewer.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(View v) {

                    }
                });
                viewer.start(AccidentDetailActivity.this);
            }
        });
    }

    /**
     * Reads the "status" extra and returns 0 when it is absent; initView calls this again for each
     * branch it tests.
     */
    public final int getIntentStatus() {
        Intent intent = getIntent();
        int status = intent.getIntExtra("status", 0);
        return status;
    }


    /**
     * The checks run in two separate chains. The first picks a toast for connection, host, timeout
     * or parse failures, and shows the warning page only on ConnectException. The second handles
     * HTTP status codes. An HttpException matches none of the first chain's types, so only the
     * second chain handles it. Every error, whatever its type, is logged to UMCrash with its
     * message.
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
            // 403 runs the base activity's expired-token handling, 500 shows the
            // refresh-token-expired message, and any other code gets no toast.
            if (he.code() == 403) {
                //过期
                handleTokenExpired();
            } else if (he.code() == 500) {
                ToastUtils.showShort(R.string.refresh_token_expired);
            }
        }
        UMCrash.generateCustomLog(throwable.getMessage(), "自定义异常:AccidentDetailActivity");
    }

    /**
     * The back control closes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    public static void checkActivity(AccidentDetailActivity accidentDetailActivity) {

    }
}
