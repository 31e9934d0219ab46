/*
 * Shows one repair order's details. initView reads the "id" intent extra and asks an ItemPresenter
 * to load both the order and its progress list, and the results arrive through the RepairView
 * callbacks. showRepairDetail fills the text fields and the two four-column photo grids, and
 * copies each photo URL into applyPhotoUrls or faultPhotoUrls; the grid click handlers pass these
 * lists to the full-screen PhotoViewer, starting at the tapped position. The progress list is only
 * stored until the user taps the progress button, which builds a bottom dialog around it. onError
 * turns network, parse and HTTP failures into toasts, and turns an HTTP 403 into a call to
 * handleTokenExpired.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.repair.DialogueRepairScheduleAdapter;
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
import com.kongzue.dialog.v3.CustomDialog;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import app.statelayout.PageStateManager;
import com.wanglu.photoviewerlibrary.OnLongClickListener;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

public class RepairListDetailEnterActivity extends BaseMvpActivity<ItemPresenter> implements
		RepairView {

	/**
	 * RepairListDetailEnterActivity_ViewBinding sets these views by their R.id names and sets them
	 * back to null in unbind, so they are only usable between binding and unbind.
	 */
	@BindView(2131297513)
	public TextView titleName;
	@BindView(2131297257)
	public TextView repairBillNumber;
	@BindView(2131297555)
	public TextView truckLicence;
	@BindView(2131296689)
	public TextView enterApplyTime;
	@BindView(2131296355)
	public TextView applyMileage;
	@BindView(2131296695)
	public TextView errorDescriptionText;
	@BindView(2131297528)
	public TextView totalMoney;
	@BindView(2131297045)
	public TextView myPayMoneyTotal;
	@BindView(2131296952)
	public RecyclerView listMileagePhoto;
	@BindView(2131296696)
	public RecyclerView errorTruckPhoto;
	@BindView(2131296705)
	public TextView factoryName;
	@BindView(2131296703)
	public TextView factoryAddress;

	public DialogueRepairScheduleAdapter scheduleAdapter;
	/**
	 * Holds the last successful progress result. It stays null until showRepairProgress succeeds,
	 * and while it is null the progress dialog shows the empty layout.
	 */
	public List<RepairProgress> repairProgressList;
	public View progressPopupView;
	public ListMileagePhotoAdapter mileagePhotoAdapter;
	/**
	 * URL lists filled in the same order as the grid adapters' data, so a tapped grid position can
	 * be used as the viewer's start page; they are created in initView and appended to in
	 * showRepairDetail.
	 */
	public ArrayList<String> applyPhotoUrls;
	public ArrayList<String> faultPhotoUrls;
	public ListErrorTruckPhotoAdapter errorTruckPhotoAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_repair_existing_enter_detail;
	}

	/**
	 * Wraps the activity in a page-state holder only once; a call made when dialog is already set
	 * keeps the existing one.
	 */
	@Override
	public void initDialog() {
		if (dialog == null) {
			PageStateManager.PageState holder = PageStateManager.create(new CenteredLayoutAdapter())
					.wrapActivity(this);
			// nothing is reloaded on retry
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
	public void showRepairDetail(BaseObjectBean<RepairDetail> repairDetailBaseObjectBean) {

		// Only status 200 is handled; any other status leaves the screen as it was.
		if (repairDetailBaseObjectBean.getStatus() == 200) {
			RepairDetail repairDetailsBean = repairDetailBaseObjectBean.getResult();
			if (repairDetailsBean != null) {
				repairBillNumber.setText(repairDetailsBean.getRepairOrderNo());
				truckLicence.setText(repairDetailsBean.getVehicleNo());
				enterApplyTime.setText(repairDetailsBean.getApplyTime());
				// The mileage gets a KM suffix, e.g. 1250 is shown as "1250KM".
				applyMileage.setText(repairDetailsBean.getApplyMile() + "KM");
				errorDescriptionText.setText(repairDetailsBean.getRemark());
				// An empty amount is shown as "¥ 0" rather than a bare symbol; an amount of "350"
				// gives "¥ 350". The personal amount below follows the same rule.
				totalMoney.setText("¥ " + (StringUtils.isEmpty(repairDetailsBean.getAmount()) ?
						"0" : repairDetailsBean.getAmount()));
				myPayMoneyTotal.setText("¥ " + (!StringUtils.isEmpty(repairDetailsBean.getMyAmount
						()) ? repairDetailsBean.getMyAmount() : "0"));
				factoryName.setText(repairDetailsBean.getRepairShopName());
				factoryAddress.setText(repairDetailsBean.getAddress());
				List<RepairDetail.RepairPicUrlListApply> applyList =
						repairDetailsBean.getPicUrlListsApply();

				List<RepairDetail.RepairPicUrlListFault> faultList =
						repairDetailsBean.getPicUrlListsFault();

				// A null apply list leaves the mileage grid untouched, and an empty one shows the
				// empty layout; the fault list below treats null and empty the same way.
				if (applyList != null) {
					if (applyList.size() > 0) {
						// URLs are appended in adapter order, so position i in the grid is index i
						// in applyPhotoUrls.
						mileagePhotoAdapter.setNewInstance(applyList);
						for (int i = 0; i < applyList.size(); i++) {
							applyPhotoUrls.add(applyList.get(i).getUrl());
						}
					} else {
						mileagePhotoAdapter.setEmptyView(R.layout.layout_empty);
					}
				}
				if (faultList != null && faultList.size() > 0) {
					errorTruckPhotoAdapter.setNewInstance(faultList);
					for (int i = 0; i < faultList.size(); i++) {
						faultPhotoUrls.add(faultList.get(i).getUrl());
					}
				} else {
					errorTruckPhotoAdapter.setEmptyView(R.layout.layout_empty);
				}
			} else {
				// With no result body, both grids show the empty layout.
				mileagePhotoAdapter.setEmptyView(R.layout.layout_empty);
				errorTruckPhotoAdapter.setEmptyView(R.layout.layout_empty);
			}
		}
	}

	@Override
	public void showRepairAction(BaseObjectBean baseBean) {

	}

	@Override
	public void showRepairProgress(BaseArrayBean<RepairProgress> repairProgressBeanData) {

		// Both the 200 status and isSuccess are required; otherwise repairProgressList keeps its
		// previous value, which may still be null.
		if (repairProgressBeanData.getStatus() == 200) {
			if (repairProgressBeanData.isSuccess()) {
				repairProgressList = repairProgressBeanData.getResult();
			}
		}
	}

	@Override
	public void showPartsDetail(BaseObjectBean<RepairPartsDetail> repairPartsDetailBaseListBean) {

	}

	/**
	 * The "id" extra defaults to 0 when it is missing, and the same value is sent to both loads.
	 */
	@Override
	public void initView() {
		// The URL lists are created before the loads start because showRepairDetail appends to
		// them.
		applyPhotoUrls = new ArrayList<>();
		faultPhotoUrls = new ArrayList<>();

		presenter = new ItemPresenter();
		presenter.view = this;
		presenter.loadItem(getIntent().getIntExtra("id", 0));

		presenter.loadItemList(getIntent().getIntExtra("id", 0));
		titleName.setText("维修详情");
		// Both grids use four columns, and nested scrolling is turned off so they don't scroll on
		// their own inside the page.
		listMileagePhoto.setLayoutManager(new GridLayoutManager(this, 4));
		errorTruckPhoto.setLayoutManager(new GridLayoutManager(this, 4));
		mileagePhotoAdapter = new ListMileagePhotoAdapter(R.layout.item_text_photo);
		errorTruckPhotoAdapter = new ListErrorTruckPhotoAdapter(R.layout.item_text_photo);
		listMileagePhoto.setAdapter(mileagePhotoAdapter);
		errorTruckPhoto.setAdapter(errorTruckPhotoAdapter);
		listMileagePhoto.setNestedScrollingEnabled(false);
		errorTruckPhoto.setNestedScrollingEnabled(false);

		mileagePhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


				// PhotoViewer.INSTANCE is one shared object, so its data, start page, container
				// and callbacks are set again on every tap before start.
				PhotoViewer previewHelper = PhotoViewer.INSTANCE;
				previewHelper.setData(applyPhotoUrls);
				previewHelper.setCurrentPage(position);
				previewHelper.setImgContainer(listMileagePhoto);
				previewHelper.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
					@Override
					public void show(ImageView imageView, String url) {
						// Blank URLs load nothing; any other URL is loaded by Glide, with the
						// placeholder shown until the image arrives.
						if(!StringUtils.isEmpty(url)) {
							Glide.with(RepairListDetailEnterActivity.this).load(url).placeholder(R.mipmap
									.loading_img_portrait_411).into(imageView);
						}
					}
				});
				previewHelper.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public void onLongClick(View view) {
					}
				});
				previewHelper.start(RepairListDetailEnterActivity.this);
			}
		});

		errorTruckPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				PhotoViewer previewHelper = PhotoViewer.INSTANCE;
				// Same setup as the mileage grid, but with faultPhotoUrls and errorTruckPhoto.
				previewHelper.setData(faultPhotoUrls);
				previewHelper.setCurrentPage(position);
				previewHelper.setImgContainer(errorTruckPhoto);
				previewHelper.setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
					@Override
					public void show(ImageView imageView, String url) {
						if(!StringUtils.isEmpty(url)) {
							Glide.with(RepairListDetailEnterActivity.this).load(url).placeholder(R.mipmap
									.loading_img_portrait_411).into(imageView);
						}
					}
				});
				previewHelper.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public void onLongClick(View view) {
					}
				});
				previewHelper.start(RepairListDetailEnterActivity.this);
			}
		});

	}

	/**
	 * The binding class sends clicks from both views here.
	 */
	@OnClick({R.id.repair_progress, R.id.back_view})
	public void onViewClicked(View view) {

		switch (view.getId()) {
			case R.id.repair_progress:

				// The popup and its adapter are rebuilt on every tap, so each dialog shows the
				// progress list as it is stored at that moment.
				progressPopupView = LayoutInflater.from(this).inflate(R
						.layout.popup_repair_schedule, null);

				RecyclerView recyclerView = progressPopupView.findViewById(R.id
						.list_dialogue_repair_schedule);

				recyclerView.setLayoutManager(new LinearLayoutManager(this));
				scheduleAdapter = new DialogueRepairScheduleAdapter(R.layout
						.item_schedule);
				recyclerView.setAdapter(scheduleAdapter);

				// A null or empty list shows the empty layout instead of rows.
				if (repairProgressList != null) {
					if (repairProgressList.size() > 0) {
						scheduleAdapter.setNewInstance(repairProgressList);
					} else {
						scheduleAdapter.setEmptyView(R.layout.layout_empty);
					}
				} else {
					scheduleAdapter.setEmptyView(R.layout.layout_empty);
				}
				// Because cancelling is turned off below, the close icon wired in onBind is what
				// dismisses the dialog.
				CustomDialog progressDialog = CustomDialog.show(this, progressPopupView, new CustomDialog
						.OnBindView() {
					@Override
					public void onBind(CustomDialog bottomDialog, View v) {
						ImageView closeDialog = v.findViewById(R.id.close_dialog);
						closeDialog.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								bottomDialog.doDismiss();
							}
						});

					}
				});
				progressDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
				progressDialog.setCancelable(false);
				break;
			case R.id.back_view:
				finish();
				break;
		}
	}


	/**
	 * The first chain shows at most one toast, chosen by the exception type. The HttpException
	 * check is separate and runs after it. Only a connection failure also shows the warning page
	 * state, and other exception types or HTTP codes show nothing.
	 */
	@Override
	public void onError(Throwable t) {
		if (t instanceof ConnectException) {
			ToastUtils.showShort(R.string.toast_no_network);
			showWarningDialog();

		} else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {//解析错误
			ToastUtils.showShort(R.string.toast_no_data);
		} else if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
			ToastUtils.showShort(R.string.toast_repair_warning_5);
		}
		if (t instanceof HttpException) {
			HttpException httpEx = (HttpException) t;
			// A 403 is handled as an expired login, and a 500 shows a server-error toast.
			if (httpEx.code() == 403) {
				handleTokenExpired();
				//登陆
			} else if (httpEx.code() == 500) {
				ToastUtils.showShort(R.string.toast_repair_warning_6);

			}
		}
	}

}
