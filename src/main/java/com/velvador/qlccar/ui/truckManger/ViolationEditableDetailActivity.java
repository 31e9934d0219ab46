/*
 * Shows one violation's details and lets the user attach proof pictures and submit the handling of
 * that violation. initView loads the detail, which showViolationDetail writes to the screen and
 * keeps in violationDetail. The add tile opens the picture picker, onActivityResult uploads the
 * first picked file, and showViolationAction turns each returned URL into an entry of
 * uploadedMedia, the list the grid adapter shows. The submit button sends violationDetail's audit
 * fields and every uploadedMedia entry as JSON, and showViolationPayment reports the outcome. The
 * picture list is saved across recreation, and a broadcast receiver drops pictures deleted in the
 * preview.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.ViolationDetail;
import com.velvador.qlccar.bean.ViolationDisposeSubmitParameters;
import com.velvador.qlccar.bean.ViolationPicListInfo;
import picture.adapter.GridImageAdapter;
import preview.image.GlideImageLoader;
import app.mvp.view.record.ViolationDetailView;
import app.car.presenter.ProfilePresenter2;
import app.car.presenter.ShopDetailSuccessHandler;
import app.car.presenter.ShopDetailFailureHandler;
import app.car.presenter.ShopCommentSuccessHandler;
import app.car.presenter.ProfileErrorConsumer;
import app.car.presenter.ShopFailureHandler;
import app.car.presenter.ShopSuccessHandler;
import app.network.ApiClient;
import app.truck.ui.ViolationEditableDetailFinishListener;
import app.truck.ui.ViolationEditableDetailNoopListener;
import com.velvador.qlccar.widget.FullyGridLayoutManager;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.net.rx.RxSchedulerTransformer;

public class ViolationEditableDetailActivity extends BaseMvpActivity<ProfilePresenter2> implements ViolationDetailView {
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

    public GridImageAdapter pictureAdapter;
    /**
     * selectedMedia holds the picker's latest result; showViolationAction reads the local path of
     * its first item.
     */
    public List<LocalMedia> selectedMedia;
    public List<LocalMedia> uploadedMedia;
    /**
     * selectedPath is the path of the first picked item, which is the file onActivityResult
     * uploads.
     */
    public String selectedPath;


    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_editable_detail;
    }

    @Override
    public void initView() {
        titleName.setText("违章详情");

        ProfilePresenter2 profilePresenter = new ProfilePresenter2();
        // The presenter is stored and its view set before any request, so the consumers reach this
        // activity and the upload and submit requests below find it.
        presenter = profilePresenter;
        profilePresenter.attachView(this);
        // The detail of the violation picked in the list ("id" extra) fills the screen and gives
        // submit its audit fields and violation id.
        int id = getIntent().getIntExtra("id", 0);
        // Nothing is requested when the presenter reports no attached view.
        if (profilePresenter.isViewAttached()) {
            ((ViolationDetailView) profilePresenter.view).showLoading();
            ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getViolationDetail(id).compose(new RxSchedulerTransformer<>())
                    .as(((ViolationDetailView) profilePresenter.view).bindUntilDestroy()))
                    .subscribe(new ShopSuccessHandler(profilePresenter), new ShopFailureHandler(profilePresenter));
        }

        // uploadedMedia starts empty and grows only through showViolationAction; submit builds its
        // picture list from it.
        uploadedMedia = new ArrayList<>();

        recycler.setLayoutManager(new LinearLayoutManager(this));
        // This second layout manager replaces the first: a vertical grid of four columns, with 8
        // dp, converted to pixels, between items.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8.0F), false));
        // pictureCallback is a field initializer, so it already exists when the adapter receives
        // it here.
        pictureAdapter = new GridImageAdapter(this, pictureCallback);
        pictureAdapter.maxSelectNum = 3;
        recycler.setAdapter(pictureAdapter);

        // Taps on picture tiles go to onPictureClick with the tile's position.
        pictureAdapter.setOnItemClickListener(this::onPictureClick);
    }

    /**
     * Opens the picker with the camera offered, exactly one picture to pick (minimum and maximum
     * both 1) and no compression. Request code 188 is the one onActivityResult matches to start
     * the upload.
     */
    public GridImageAdapter.OnAddClickListener pictureCallback = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            ViolationEditableDetailActivity activity = ViolationEditableDetailActivity.this;
            PictureSelector picSelector = PictureSelector.create(activity);
            PictureSelectionModel selectionModel = new PictureSelectionModel(picSelector, 1);
            selectionModel.imageEngine(GlideImageLoader.getInstance());//加载图片
            selectionModel.isCamera(true);
            selectionModel.maxSelectNum(1);
            selectionModel.minSelectNum(1);
            selectionModel.imageSpanCount(4);
            selectionModel.isCompress(false);
            selectionModel.forResult(188);
        }
    };

    /**
     * item点击事件
     */
    public void onPictureClick(View v, int position) {
        // position indexes the adapter's data; the only guard is that the list is not empty.
        List<LocalMedia> selectList = pictureAdapter.getData();
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getMimeType();
            // The type code picks the preview: 2 opens the video player, 3 the audio player, and
            // any other value the image preview at the tapped position with downloading turned
            // off.
            switch (PictureMimeType.getMimeType(pictureType)) {
                default:
                    //预览图片
                    PictureSelectionModel previewModel = PictureSelector.create(this).themeStyle(R.style.PictureSelectorPreviewStyle);
                    previewModel.isNotPreviewDownload(true);
                    previewModel.imageEngine(GlideImageLoader.getInstance());
                    previewModel.openExternalPreview(position, selectList);
                    break;
                // Video plays from the Android Q path when it is non-empty, and from the plain
                // path otherwise.
                case 2:
                    //预览视频
                    PictureSelector.create(this)
                            .themeStyle(R.style.PictureSelectorPreviewStyle)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                    break;
                // Audio uses the Android Q path only when the plain path is a content URI.
                case 3:
                    //预览音频
                    PictureSelector.create(this)
                            .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled; a cancelled pick changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);

                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        // On API 29 and above the path is getAndroidQToPath, below that it is
                        // getPath. Only the first selected item is uploaded.
                        if (Build.VERSION.SDK_INT >= 29) {//AndroidQ版本限制
                            selectedPath = selectedMedia.get(0).getAndroidQToPath();
                        } else {
                            selectedPath = selectedMedia.get(0).getPath();
                        }
                        // The upload needs the presenter from initView; without it, the picked
                        // file is kept in selectedPath but not sent.
                        if (presenter != null) {
                            switch (requestCode) {
                                case 188:
                                    ProfilePresenter2 presenter = (ProfilePresenter2) this.presenter;
                                    // The File is built from selectedPath, so on API 29 and above
                                    // the Android Q path must name a readable file.
                                    File proofFile = new File(selectedPath);
                                    if (presenter.isViewAttached()) {
                                        if (presenter.view != null) {
                                            ((ViolationDetailView) presenter.view).showLoading();
                                        }
                                        // The map key embeds the file name after the part name
                                        // "files". For a.jpg it reads files"; filename="a.jpg, so
                                        // a part header written as name="key" also carries the
                                        // file name.
                                        HashMap<String, RequestBody> map = new HashMap<>();
                                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), proofFile);
                                        map.put("files\"; filename=\"" + proofFile.getName(), fileBody);
                                        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().uploadImage("100008", map).compose(new RxSchedulerTransformer<>())
                                                .as(((ViolationDetailView) presenter.view).bindUntilDestroy()))
                                                .subscribe(new ShopCommentSuccessHandler(presenter), new ProfileErrorConsumer(presenter));
                                    }
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 动态申请存储空间读写权限
        if (null == savedInstanceState) {
            // On a first launch only (no saved state): with storage write permission the picker's
            // cache directory is emptied; otherwise the permission is requested with request code
            // 1.
            if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                PictureFileUtils.deleteAllCacheDirFile(this);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }

        if (savedInstanceState != null) {
            // Restores the list that onSaveInstanceState saved under "selectorList". This runs
            // after super.onCreate and needs pictureAdapter to exist by then. The restored list
            // becomes both uploadedMedia and the adapter's medias.
            ArrayList<LocalMedia> selectList = savedInstanceState.getParcelableArrayList("selectorList");
            if (selectList != null) {
                uploadedMedia = selectList;
                pictureAdapter.medias = uploadedMedia;
            }
        }
        //当点击预览删除图片时，对已选中的进行删除或选中状态的维护
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * deleteReceiver is a field initializer, so it exists before onCreate registers it for the
     * preview's delete action.
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the preview's delete action is matched; other actions are ignored.
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    Bundle bundle = intent.getExtras();
                    int position = bundle.getInt("position");
                    // Positions at or past the adapter's data size are ignored. Once medias has
                    // been set to uploadedMedia, both name one list, so the removal also drops
                    // that picture from what submit sends.
                    if (position < pictureAdapter.getData().size()) {
                        if (pictureAdapter.medias != null) {
                            pictureAdapter.medias.remove(position);
                        }
                        // notifyItemRemoved updates just that tile in the grid.
                        pictureAdapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so that any exception is ignored and destruction continues.
        if (deleteReceiver != null) {
            BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
            BroadcastReceiver receiver = deleteReceiver;
            if (receiver != null) {
                try {
                    broadcastManager.unregisterReceiver(receiver);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's pictures only when there are some. The cast assumes getData returns
        // an ArrayList, and the key must match the one read in onCreate.
        if (null != pictureAdapter && pictureAdapter.getData() != null) {
            if (pictureAdapter.getData().size() > 0) {
                outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) pictureAdapter.getData());
            }
        }
    }

    /**
     * Set only by a successful detail response; until then, the submit button does nothing.
     */
    public ViolationDetail violationDetail;

    @Override
    public void showViolationDetail(BaseObjectBean<ViolationDetail> object) {
        // Same success rule as the read-only detail screen, but the picture grid is left alone
        // here because it holds only the user's proof pictures.
        if (object.getStatus() == 200 && object.isSuccess()) {
            violationDetail = object.getResult();
            if (violationDetail != null) {
                vehicleNum.setText(violationDetail.getVehicleNo());
                shopName.setText(violationDetail.getStoreName());
                violationTime.setText(violationDetail.getViolationTime());
                disposeStatus.setText(String.valueOf(violationDetail.getStatus()));
                deductMark.setText(violationDetail.getPenaltyPoints() + "分");
                violationMoney.setText(violationDetail.getPenaltyMoney() + "元");
                violationContent.setText(violationDetail.getPenaltyContent());
                violationRoad.setText(violationDetail.getAddress());
            }

        }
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
    public void showViolationAction(BaseObjectBean object) {
        // Only status 200 counts as a successful upload. The success flag is not checked, and the
        // result is cast to String as the picture URL.
        if (object.getStatus() == 200) {
            String url = (String) object.getResult();

            LocalMedia media = new LocalMedia();
            // The server URL goes in fileName, which submit sends as the picture code. path
            // keeps the local path from the first selected item for display.
            media.setFileName(url);
            if (selectedMedia != null && selectedMedia.size() > 0) {
                media.setPath(selectedMedia.get(0).getPath());
            }
            // Each successful upload adds one tile.
            uploadedMedia.add(media);

            // Assigning the same list to the adapter and redrawing the whole grid keeps the
            // adapter and uploadedMedia as one list.
            pictureAdapter.medias = uploadedMedia;
            pictureAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort("图片上传失败！");
        }

    }

    @Override
    public void showViolationPayment(BaseObjectBean object) {
        //提交成功
        if (object.getStatus() == 200) {
            // Status 200 with the success flag shows a confirmation dialog whose OK button gets a
            // ViolationEditableDetailFinishListener for this activity. Status 200 without the flag
            // toasts the server's message, and any other status shows nothing.
            if (object.isSuccess()) {
                MessageDialog dialog = MessageDialog.build(this);
                dialog.setStyle(DialogSettings.STYLE.STYLE_IOS);
                TextInfo firstTextInfo = new TextInfo();
                firstTextInfo.setFontColor(getResources().getColor(R.color.tab_title_normal));
                dialog.setTitleTextInfo(firstTextInfo);
                TextInfo secondTextInfo = new TextInfo();
                secondTextInfo.setFontColor(getResources().getColor(R.color.tab_title_selected));
                dialog.setMessageTextInfo(secondTextInfo);
                dialog.setTheme(DialogSettings.THEME.LIGHT);
                dialog.setMessage("恭喜提交成功");
                ViolationEditableDetailFinishListener confirmListener = new ViolationEditableDetailFinishListener(this);
                dialog.setOkButton("确定", confirmListener);
                dialog.show();
            } else {
                ToastUtils.showShort(object.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same handling as the detail screen: at most one type-based toast, plus a warning dialog
        // for ConnectException.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.toast_connect_failed);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.toast_data_parse_failed);
        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.toast_network_timeout);
        }

        // HTTP 403 goes to handleTokenExpired and 500 to a server-error toast; other codes add
        // nothing. Every error is then logged with this screen's tag.
        if (e instanceof HttpException) {     //   HTTP错误
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ViolationEditableDetail");
    }

    @OnClick({R.id.back, R.id.enter_submit_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.enter_submit_data:
                // Submit needs the loaded detail, so before it arrives a tap does nothing. With no
                // pictures in the adapter, a dialog asks for proof to be uploaded instead of
                // sending.
                if (pictureAdapter != null && violationDetail != null) {
                    if (pictureAdapter.getData().size() > 0) {
                        Gson gson = new Gson();
                        ViolationDisposeSubmitParameters parameters = new ViolationDisposeSubmitParameters();
                        // The audit operator number, audit time and violation id come straight
                        // from the loaded detail, and the remark comes from its reason.
                        parameters.setAuditOprNo(violationDetail.getAuditOprNo());
                        parameters.setAuditTime(violationDetail.getAuditTime());
                        parameters.setViolationId(violationDetail.getViolationId());
                        parameters.setRemark(violationDetail.getReason());
                        ArrayList<ViolationPicListInfo> infoArrayList = new ArrayList<>();
                        List<LocalMedia> medias = uploadedMedia;

                        // One entry per item of uploadedMedia, in upload order, each typed as
                        // "处理凭证". For example, two uploads give a picLists of two entries.
                        for (LocalMedia media : medias) {
                            ViolationPicListInfo info = new ViolationPicListInfo();
                            info.setCode(media.getFileName());
                            info.setPicType("处理凭证");

                            infoArrayList.add(info);
                        }
                        parameters.setPicLists(infoArrayList);

                        // Gson serialises the parameters to JSON, which is sent as a UTF-8 JSON
                        // body to handleViolation with the loading dialog shown.
                        String parametersJson = gson.toJson(parameters);
                        RequestBody requestBody =
                                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                        parametersJson);
                        // Nothing is sent if the presenter is missing or reports no attached view.
                        if (presenter != null) {
                            ProfilePresenter2 presenter = (ProfilePresenter2) this.presenter;
                            if (presenter.isViewAttached()) {
                                if (presenter.view != null) {
                                    ((ViolationDetailView) presenter.view).showLoading();
                                }
                                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().handleViolation(requestBody).compose(new RxSchedulerTransformer<>())
                                        .as(((ViolationDetailView) presenter.view).bindUntilDestroy()))
                                        .subscribe(new ShopDetailSuccessHandler(presenter), new ShopDetailFailureHandler(presenter));
                            }
                        }
                    } else {
                        // The prompt dialog uses the same style as the success dialog, and its OK
                        // button gets a ViolationEditableDetailNoopListener.
                        MessageDialog dialog = MessageDialog.build(this);
                        dialog.setStyle(DialogSettings.STYLE.STYLE_IOS);
                        TextInfo firstTextInfo = new TextInfo();
                        firstTextInfo.setFontColor(getResources().getColor(R.color.tab_title_normal));
                        dialog.setTitleTextInfo(firstTextInfo);
                        TextInfo secondTextInfo = new TextInfo();
                        secondTextInfo.setFontColor(getResources().getColor(R.color.tab_title_selected));
                        dialog.setMessageTextInfo(secondTextInfo);
                        dialog.setTheme(DialogSettings.THEME.LIGHT);
                        dialog.setMessage("请上传处理凭证");
                        ViolationEditableDetailNoopListener confirmListener = new ViolationEditableDetailNoopListener(this);
                        dialog.setOkButton("确定", confirmListener);
                        dialog.show();
                    }
                }
                break;
        }
    }
}
