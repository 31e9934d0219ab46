/*
 * Collects a repair application and posts it as JSON: a vehicle chosen in another screen, a
 * remark, a mileage number, one mileage photo and one or more damage photos. Each photo is
 * uploaded as soon as it is picked. The returned URL is kept in milePicUrl for the mileage photo,
 * or in the fileName of a new adapter entry for a damage photo, and submit later sends those URLs
 * instead of the files. Text watchers, activity results, upload callbacks and adapter removals all
 * call updateSubmitButton, which enables submit only when every input and upload is present. A
 * successful submit sets result 2, finishes and posts an UpdateEvent.
 */
package com.velvador.qlccar.ui.truckManger;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.rx.RxSchedulerTransformer;
import picture.adapter.GridImageAdapter;
import preview.image.GlideImageLoader;
import app.widget.center.CenteredLayoutAdapter;
import app.network.ApiClient;
import app.car.presenter2.ObjectSuccessHandlerA;
import app.car.presenter2.ObjectErrorHandlerA;
import app.car.presenter2.ObjectSuccessHandlerR;
import app.car.presenter2.ObjectErrorHandlerR;
import app.car.presenter2.ObjectPresenter;
import app.car.presenter2.ObjectSuccessHandlerC;
import app.car.presenter2.ObjectErrorHandlerC;
import app.repair.view.RepairOrderActionView;

import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.UpdateEvent;
import com.velvador.qlccar.bean.repair.SubmitRepairPost;
import com.velvador.qlccar.ui.ChooseVehicleNumActivity;
import com.velvador.qlccar.widget.FullyGridLayoutManager;
import com.umeng.umcrash.UMCrash;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * Repair application screen. Submit is enabled only when vehicle, damage photo path, mileage photo
 * path, uploaded photo URLs, remark and mileage are all set (see updateSubmitButton). The delete-preview receiver
 * registered in onCreate is unregistered in onDestroy.
 */
public class RepairApplyActivity extends BaseMvpActivity<ObjectPresenter> implements RepairOrderActionView {

    /**
     * The bound view fields are filled by RepairApplyActivity_ViewBinding from the layout, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.enter_submit_data)
    public Button enterSubmitData;
    @BindView(R.id.vehicle_num)
    public TextView vehicleNum;
    @BindView(R.id.input_error_text)
    public EditText inputErrorText;
    @BindView(R.id.input_mileage)
    public EditText inputMileage;
    @BindView(R.id.select_photo)
    public ImageView selectPhoto;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * The adapter's data is the list of damage photos: updateSubmitButton checks it for emptiness,
     * and submit reads each entry's fileName as an uploaded URL.
     */
    public GridImageAdapter mediaAdapter; //适配器
    /**
     * Gets one entry per successful damage upload, or is replaced by the list restored in
     * onCreate, and is assigned as mediaAdapter.medias itself, so removals through medias change
     * this same list.
     */
    public List<LocalMedia> uploadedMediaList; //已经上传的图片集合
    /**
     * Holds the result of the latest damage-photo pick; only its first item is uploaded, and its
     * local path is copied into the uploaded entry so the grid can show it.
     */
    public List<LocalMedia> selectedMediaList; //选择的图片集合

    /**
     * vehicleName comes from the vehicle chooser, mileage and remark are the trimmed input texts,
     * and the two picture paths are local files from the pickers; any of them empty keeps submit
     * disabled.
     */
    public String vehicleName; //车辆名称
    public String mileage; //里程
    public String remark; //错误描述
    public String damagePicPath; //车辆损坏图片路径
    public String mileagePicPath; //里程图片路径
    /**
     * Server URL of the mileage photo, set in showRepairActionResult and sent as milePic; until it
     * is set, submit stays disabled even if mileagePicPath is filled.
     */
    public String milePicUrl;
    /**
     * Rebuilt from the adapter's fileNames on every submit and sent as damagePic.
     */
    public List<String> damagePicUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_apply;
    }

    public static void checkActivity(RepairApplyActivity activity) {
    }

    /**
     * Builds the presenter with this activity as its view; the upload and submit calls later cast
     * presenter.view back to RepairOrderActionView and pass the presenter to their result
     * handlers.
     */
    @Override
    public void initView() {
        titleName.setText("申请维修");
        uploadedMediaList = new ArrayList<>();
        damagePicUrls = new ArrayList<>();
        presenter = new ObjectPresenter();
        presenter.view = this;
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The grid uses four columns, the same span count the spacing decoration below is built
        // with.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8.0F), false));
        // addPicListener opens the damage-photo picker, and the adapter's maxSelectNum of 10 is
        // its limit for this list.
        mediaAdapter = new GridImageAdapter(this, addPicListener);
        mediaAdapter.maxSelectNum = 10;
        recycler.setAdapter(mediaAdapter);
        // The cell's own delete button removes items too, so every removal re-checks submit.
        mediaAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateSubmitButton();
            }
        });
        // Tapping a grid item opens a preview chosen by the item's media type.
        mediaAdapter.setOnItemClickListener(this::onMediaItemClick);

        inputErrorText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Trimming means a remark of only spaces, such as "   ", becomes "" and keeps
                // submit disabled.
                remark = text.trim();
                updateSubmitButton();
            }
        });

        inputMileage.addTextChangedListener(new TextWatcher() {

            // 输入框里文字变化前触发

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            // 输入框的文字变化后触发

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            // 输入框的文字变化完成后触发

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed like the remark, so blank input counts as missing mileage; submit later
                // parses this text as an int.
                String inputText = s.toString().trim();
                mileage = inputText;

                updateSubmitButton();
            }
        });
    }

    // 图片选择回调响应
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three results arrive here: CHOOSE_REQUEST carries a damage photo and 10 a mileage photo,
        // both only with RESULT_OK, while request 1 with result 2 carries the chosen vehicle.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: //车辆损坏图片
                    // 图片选择结果回调
                    selectedMediaList = PictureSelector.obtainMultipleResult(data);
                    if (selectedMediaList != null && selectedMediaList.size() > 0) {
                        // On Android Q and later the picker's copied path is used, and the plain
                        // path on earlier versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            damagePicPath = selectedMediaList.get(0).getAndroidQToPath();
                        }else{
                            damagePicPath = selectedMediaList.get(0).getPath();
                        }
                        if (presenter != null) {
                            File file = new File(damagePicPath);
                            if (presenter.isViewAttached()) {
                                if (presenter.view != null) {
                                    ((RepairOrderActionView) presenter.view).hideLoading();
                                }
                                // The quotes inside the key break out of the part name, so that
                                // once the key is written into a multipart Content-Disposition
                                // header the part reads as name "files" with the picked file's
                                // name as its filename.
                                HashMap<String, RequestBody> map = new HashMap<>();
                                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                map.put("files\"; filename=\"" + file.getName(), fileBody);
                                // The damage upload reports through the A handler pair, while the
                                // mileage upload below uses the R pair, so the two results come
                                // back through different handlers.
                                ApiClient.getInstance().getApi().uploadImage("100008", map).compose(new RxSchedulerTransformer<>())
                                        .as(((RepairOrderActionView) presenter.view).bindUntilDestroy())
                                        .subscribe(new ObjectSuccessHandlerA(presenter), new ObjectErrorHandlerA(presenter));
                            }
                        }
                    }
                    break;
                case 10: //里程图片
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            mileagePicPath = selectList.get(0).getAndroidQToPath();
                        }else{
                            mileagePicPath = selectList.get(0).getPath();
                        }
                        if (presenter != null) {
                            File file = new File(mileagePicPath);
                            if (presenter.isViewAttached()) {
                                if (presenter.view != null) {
                                    ((RepairOrderActionView) presenter.view).hideLoading();
                                }
                                HashMap<String, RequestBody> map = new HashMap<>();
                                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                map.put("files\"; filename=\"" + file.getName(), fileBody);
                                ApiClient.getInstance().getApi().uploadImage("100008", map).compose(new RxSchedulerTransformer<>())
                                        .as(((RepairOrderActionView) presenter.view).bindUntilDestroy())
                                        .subscribe(new ObjectSuccessHandlerR(presenter), new ObjectErrorHandlerR(presenter));
                            }
                        }
                    }
                    break;
            }
        }

        // Checked outside the RESULT_OK switch because the vehicle chooser answers with result
        // code 2, while RESULT_OK is -1.
        if (requestCode == 1 && resultCode == 2) {
            // 获取车辆名称
            vehicleName = data.getExtras().getString("vehicleName");
            data.getExtras().getInt("vehicleId");
            vehicleNum.setText(vehicleName);
            // The vehicle label turns black once a real vehicle name replaces the placeholder.
            vehicleNum.setTextColor(getResources().getColor(R.color.black));
            updateSubmitButton();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, the picture cache is cleared if storage write permission is
        // already granted; otherwise the permission is requested with code 1.
        if (savedInstanceState == null) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PictureFileUtils.deleteAllCacheDirFile(this);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        if (savedInstanceState != null) {
            // Restores the damage list saved in onSaveInstanceState under the same "selectorList"
            // key.
            List<LocalMedia> list = savedInstanceState.getParcelableArrayList("selectorList");
            if (list != null) {
                uploadedMediaList = list;
                // mediaAdapter must already exist here, so this relies on initView having run
                // inside super.onCreate.
                mediaAdapter.medias = uploadedMediaList;
            }
        }
        // The action string registered here is the one onReceive switches on; any other action is
        // ignored.
        BroadcastManager.getInstance(this).registerReceiver(deletePreviewReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mediaAdapter != null) {
            List<LocalMedia> localMediaList = mediaAdapter.getData();
            // An empty list is not saved, so restore then finds null and keeps the empty list made
            // in initView.
            if (localMediaList != null && localMediaList.size() > 0) {
                outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) mediaAdapter.getData());
            }
        }
    }

    /**
     * 可以实现图片删除功能
     */
    public BroadcastReceiver deletePreviewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    //删除图片滑动的位置
                    int position = intent.getExtras().getInt("position");
                    // Positions past the end are ignored: with 3 photos, position 3 removes
                    // nothing, while position 2 removes the last one.
                    if (position < mediaAdapter.getData().size()) {
                        if (mediaAdapter.medias != null) {
                            mediaAdapter.medias.remove(position);
                        }
                        // This removal fires the observer set in initView, so submit is re-checked
                        // after a preview deletion.
                        mediaAdapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        if (deletePreviewReceiver != null) {
            BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
            BroadcastReceiver receiver = deletePreviewReceiver;
            if (receiver != null) {
                try {
                    // Any exception from unregistering is swallowed so onDestroy always completes.
                    broadcastManager.unregisterReceiver(receiver);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * -------------------------------------------------------------------------------------------------------
     * 添加图片
     */
    public GridImageAdapter.OnAddClickListener addPicListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // Opens the picker for a single image with camera allowed and no compression;
            // CHOOSE_REQUEST routes the result to the damage-photo branch of onActivityResult.
            PictureSelector selector = PictureSelector.create(RepairApplyActivity.this);
            PictureSelectionModel model = new PictureSelectionModel(selector, 1);
            model.imageEngine(GlideImageLoader.getInstance());
            model.isCamera(true);
            model.maxSelectNum(1);
            model.minSelectNum(1);
            model.imageSpanCount(4);
            model.isCompress(false);
            model.forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * 图片点击事件响应
     *
     * @param v
     * @param position
     */
    public void onMediaItemClick(View v, int position) {
        // Previews the clicked item in place; an empty list does nothing.
        List<LocalMedia> localMedias = mediaAdapter.getData();
        if (localMedias.size() > 0) {
            LocalMedia media = localMedias.get(position);
            int mediaType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mediaType) {
                case PictureConfig.TYPE_VIDEO:
                    // 预览视频
                    PictureSelector.create(RepairApplyActivity.this).themeStyle(R.style.PictureSelectorPreviewStyle).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    // 预览音频
                    PictureSelector.create(RepairApplyActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                    break;
                default:
                    // 预览图片
                    PictureSelector selector = PictureSelector.create(RepairApplyActivity.this);
                    PictureSelectionModel preview = selector.themeStyle(R.style.PictureSelectorPreviewStyle);
                    // The image-loader call follows the settings on preview.
                    preview.isNotPreviewDownload(true);
                    preview.imageEngine(GlideImageLoader.getInstance());
                    // Image preview opens at the clicked position over the whole list, with
                    // download turned off.
                    preview.openExternalPreview(position, localMedias);
                    break;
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
    public void initDialog() {
        // Built once; later calls keep the existing dialog.
        if (dialog == null) {
            PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            holder.retryRunnable = () -> checkActivity(RepairApplyActivity.this);
            dialog = holder;
        }
    }

    @Override
    public void onError(Throwable e) { // 重写onError()
        // At most one message from this chain. HttpException is checked separately below, so an
        // HTTP error can also trigger handleTokenExpired or a toast.
        if (e instanceof java.net.ConnectException) {
            ToastUtils.showShort(R.string.toast_connect_failed);
            showWarningDialog();
        } else if ((e instanceof JsonParseException)
                || (e instanceof JSONException)
                || (e instanceof ParseException)) {
            ToastUtils.showShort(R.string.toast_data_parse_failed);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.toast_network_timeout);
        }
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // 403 goes to handleTokenExpired and 500 shows a toast. Other HTTP codes are only logged.
            if (exception.code() == 403) {
                handleTokenExpired();
            } else if (exception.code() == 500) {
                ToastUtils.showShort(R.string.toast_server_error);
            }
        }
        // Every error is logged to UMCrash with its message and a tag naming this activity,
        // whether or not a toast was shown.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常"
                + ":" + "RepairApplyActivity");
    }

    @Override
    public void showRepairActionResult(BaseObjectBean bean) {
        // Handles the mileage upload: the result is cast to a String URL, and the local file is
        // shown in the photo button with the upload icon as placeholder.
        if (bean.getStatus() == 200) {
            // 图片上传成功。
            milePicUrl = (String) bean.getResult();
            Glide.with(this).load(mileagePicPath).placeholder(R.mipmap.ic_upload_photo).into(selectPhoto);
            updateSubmitButton();
        } else {
            ToastUtils.showShort("图片上传失败！");
        }
    }

    @Override
    public void showRepairStatusResult(BaseObjectBean bean) {
        if (bean.getStatus() == 200) {
            // The returned URL goes in fileName, which is what submit collects. path gets the local path of
            // the first picked item for display.
            String damagePicUrl = (String) bean.getResult();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setFileName(damagePicUrl);
            // 被选中的图片集合
            if (selectedMediaList != null && selectedMediaList.size() > 0) {
                localMedia.setPath(selectedMediaList.get(0).getPath());
            }
            // One entry is appended per successful upload, so picking three damage photos one
            // after another gives three grid cells.
            uploadedMediaList.add(localMedia);
            // uploadedMediaList already holds any photos restored in onCreate.
            mediaAdapter.medias = uploadedMediaList;
            mediaAdapter.notifyDataSetChanged();
            updateSubmitButton();
        } else {
            ToastUtils.showShort("图片上传失败！");
        }
    }

    @Override
    public void showRepairResult(BaseObjectBean bean) {
        // A status other than 200 shows nothing here; only a 200 with a failed body shows the
        // server message.
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                // 提交成功。
                ToastUtils.showShort("申请成功！");
                // Result code 2 is returned to the caller before finishing.
                setResult(2);
                finish();
                // finish() does not stop this method, so the UpdateEvent is still posted to
                // EventBus subscribers.
                UpdateEvent event = new UpdateEvent();
                event.setUpdate(true);
                EventBus.getDefault().post(event);
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        }
    }

    /**
     * Checks the local photo paths as well as milePicUrl and the uploaded damage photos, so the
     * button stays disabled until the uploads succeed.
     */
    public final void updateSubmitButton() {
        // All eight checks must pass; for example, with every field filled and the mileage file
        // picked but its upload not yet answered, milePicUrl is empty and the button stays grey
        // and disabled.
        if (StringUtils.isEmpty(vehicleName)
                || StringUtils.isEmpty(damagePicPath)
                || StringUtils.isEmpty(mileagePicPath)
                || StringUtils.isEmpty(milePicUrl)
                || mediaAdapter.getData() == null
                || mediaAdapter.getData().isEmpty()
                || StringUtils.isEmpty(remark)
                || StringUtils.isEmpty(mileage)) {
            enterSubmitData.setBackgroundColor(getResources().getColor(R.color.button_disabled_gray));
            enterSubmitData.setEnabled(false);
        } else {
            enterSubmitData.setBackgroundColor(getResources().getColor(R.color.tab_title_selected));
            enterSubmitData.setEnabled(true);
        }
    }

    /**
     * The four clickable views share this handler, wired up by the generated binding class.
     */
    @OnClick({R.id.back, R.id.select_photo, R.id.enter_submit_data, R.id.choose_vehicle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_photo:
                PictureSelector selector = PictureSelector.create(RepairApplyActivity.this);
                PictureSelectionModel model = new PictureSelectionModel(selector, 1);
                model.imageEngine(GlideImageLoader.getInstance());
                model.isCamera(true);
                model.maxSelectNum(1);
                model.minSelectNum(1);
                model.imageSpanCount(4);
                model.isCompress(false);
                // Request code 10 routes the picked image to the mileage-photo branch of
                // onActivityResult.
                model.forResult(10);
                break;
            case R.id.choose_vehicle:
                // 选择车辆
                Intent intent2 = new Intent();
                // 指定intent要启动的类
                intent2.setClass(App.getInstance(), ChooseVehicleNumActivity.class);
                // 启动一个新的Activity
                startActivityForResult(intent2, 1);
                break;
            case R.id.enter_submit_data:
                // 申请
                Gson gsonHelper = new Gson();
                SubmitRepairPost submitRepairParams = new SubmitRepairPost();
                // The vehicle number is read back from the label, which holds the name set from
                // the chooser result.
                submitRepairParams.setVehicleNo(vehicleNum.getText().toString());
                // The button is enabled only when mileage is non-empty, so this parse never sees
                // an empty string.
                submitRepairParams.setMile(Integer.parseInt(mileage));
                submitRepairParams.setRemark(remark);
                submitRepairParams.setMilePic(milePicUrl);
                List<LocalMedia> list = mediaAdapter.getData();
                // Cleared first so that repeated submits do not send duplicate URLs from earlier
                // attempts.
                damagePicUrls.clear();
                for (LocalMedia damageMedia : list){
                    // fileName holds the server URL set in showRepairStatusResult, not a local
                    // file name.
                    damagePicUrls.add(damageMedia.getFileName());
                }
                submitRepairParams.setDamagePic( damagePicUrls);
                String json = gsonHelper.toJson(submitRepairParams);
                RequestBody objRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                if (presenter != null) {
                    if (presenter.isViewAttached()) {
                        if (presenter.view != null) {
                            ((RepairOrderActionView) presenter.view).hideLoading();
                        }
                        // The submit response goes to the C handler pair, separate from the two
                        // upload pairs.
                        ApiClient.getInstance().getApi().postRepair(objRequestBody).compose(new RxSchedulerTransformer<>())
                                .as(((RepairOrderActionView) presenter.view).bindUntilDestroy())
                                .subscribe(new ObjectSuccessHandlerC(presenter), new ObjectErrorHandlerC(presenter));
                    }
                }
                break;
        }
    }
}
