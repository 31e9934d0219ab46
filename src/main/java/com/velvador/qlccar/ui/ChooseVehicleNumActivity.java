/*
 * Shows a list of vehicle plates fetched through an ArrayPresenter and returns the tapped one to
 * the caller. initView creates the presenter, issues an initial search with an empty keyword and
 * attaches the adapter. Search results arrive in showVehicleNumSelectList, and the view binding's
 * input watcher issues further searches as the user types. Tapping a row puts its name and id in
 * the result intent with result code 2 and finishes, and failures become toasts or token handling
 * in onError.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.VehicleNumAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.VehicleNum;
import com.umeng.umcrash.UMCrash;

import app.car.presenter2.ArrayPresenter;
import app.repair.view.VehicleNumSelectView;
import com.blankj.utilcode.util.ToastUtils;
import app.statelayout.PageStateManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

import retrofit2.HttpException;

public class ChooseVehicleNumActivity extends BaseMvpActivity<ArrayPresenter> implements
    VehicleNumSelectView, //车辆信息接口
    OnItemClickListener {

  @BindView(R.id.back)
  public RelativeLayout back;
  @BindView(R.id.title_name)
  public TextView titleName;
  @BindView(R.id.vehicle_num_list)
  public RecyclerView vehicleNumList;

  public VehicleNumAdapter vehicleNumAdapter;
  /**
   * Written by the view binding's text watcher with the trimmed input before it calls search.
   */
  public String searchKeyword;

  @Override
  public void initDialog() {
    if (dialog == null) {
      // Created once, since later calls see a non-null dialog. It wraps only the list, so page
      // states cover that area, and its retry action does nothing.
      PageStateManager.PageState holder = PageStateManager.getInstance().wrapView(vehicleNumList);
      // 重试时不做处理
      holder.retryRunnable = () -> {
      };
      dialog = holder;
    }
  }

  @Override
  public void initView() {

    titleName.setText("选择车牌号");

    presenter = new ArrayPresenter();
    presenter.view = this;
    presenter.search("");

    vehicleNumList.setLayoutManager(new LinearLayoutManager(ChooseVehicleNumActivity.this));
    vehicleNumAdapter = new VehicleNumAdapter(2131493126);
    vehicleNumList.setAdapter(vehicleNumAdapter);
    vehicleNumAdapter.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // The position indexes the adapter's current data, which is the latest search result and not a
    // fixed master list.
    List<VehicleNum> data = (List<VehicleNum>) adapter.getData();
    String vehicleName = data.get(position).getName();
    int vehicleId = data.get(position).getId();

    Intent intent = new Intent();
    intent.putExtra("vehicleName", vehicleName);
    intent.putExtra("vehicleId", vehicleId);
    // Result code 2 with the extras vehicleName and vehicleId is what the caller reads back.
    setResult(2, intent);
    finish();
  }

  @Override
  public int getLayoutId() {
    return 2131492909;
  }

  @Override
  public void showVehicleNumSelectList(BaseArrayBean<VehicleNum> baseArrayBean) {
    // A response with any status other than 200, or without the success flag, changes nothing. An
    // empty result shows the notice page and leaves the previous rows in the adapter.
    if (baseArrayBean.getStatus() == 200 && baseArrayBean.isSuccess()) {
      List<VehicleNum> vehicleNumList = baseArrayBean.getResult();

      if (vehicleNumList.size() > 0) {
        vehicleNumAdapter.setNewInstance(vehicleNumList);
      } else {
        showNoticeDialog();
      }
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

  /**
   * 错误处理
   */
  @Override
  public void onError(Throwable e) {
    // The first chain picks one toast per error kind, and only a connection failure also shows the
    // warning page. HttpException is tested separately: 403 goes to handleTokenExpired, 500 shows
    // a toast, and other codes show nothing. Every error is then logged through UMCrash with its
    // message.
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

    if (e instanceof HttpException) {
      HttpException httpException = (HttpException) e;
      if (httpException.code() == HttpsURLConnection.HTTP_FORBIDDEN) {//403
        handleTokenExpired();
      } else if (httpException.code() == HttpsURLConnection.HTTP_INTERNAL_ERROR) {//500服务器内部错误
        ToastUtils.showShort(2131820803);
      }
    }

    //添加自定义异常
    UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ChooseVehicleNumActivit");
  }
}
