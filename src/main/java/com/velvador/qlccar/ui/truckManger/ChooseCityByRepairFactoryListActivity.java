/*
 * Lists repair cities and returns the tapped one to the caller. initView attaches a
 * SearchPresenter, issues a search with an empty keyword, and sets up the RecyclerView with a
 * RepairCityAdapter; the companion binding also calls search as the user types. showRepairCityList
 * replaces the adapter's data with each non-empty result and shows a notice state for an empty
 * one. A tap puts cityName and cityId into the result intent with code 2 and finishes the
 * activity.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.adapter.RepairCityAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.RepairCity;
import app.repair.view.RepairCityView;
import app.car.presenter2.SearchPresenter;
import com.umeng.umcrash.UMCrash;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import app.statelayout.PageStateManager;

/**
 * 选择城市
 */

public class ChooseCityByRepairFactoryListActivity extends BaseMvpActivity<SearchPresenter> implements RepairCityView, OnItemClickListener {

    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.city_list)
    public RecyclerView cityList;
    public RepairCityAdapter cityAdapter;
    /**
     * Latest trimmed text from the city input, written by the binding's text watcher.
     */
    public String searchKeyword;

    @Override
    public void initDialog() {
        if (dialog == null) {
            // Wraps only the list, so the title bar stays visible in loading and notice states.
            dialog = PageStateManager.getInstance().wrapView(cityList);
            dialog.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    // Nothing is reloaded on retry.
                }
            };
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_city;
    }

    @Override
    public void initView() {
        titleName.setText("选择城市");

        // 初始化presenter
        presenter = new SearchPresenter();
        presenter.attachView(this);
        if (presenter != null) {
            // The first load uses an empty keyword.
            presenter.search("");
        }

        cityList.setLayoutManager(new LinearLayoutManager(this));
        this.cityAdapter = new RepairCityAdapter(R.layout.adapter_city);
        cityList.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showRepairCityList(BaseArrayBean<RepairCity> bean) {
        if (bean.getStatus() == 200) {
            if (bean.isSuccess()) {
                List<RepairCity> repairCities = bean.getResult();
                // An empty result does not clear the adapter, so previously shown cities remain
                // behind the notice state.
                if (repairCities.size() > 0) {
                    cityAdapter.setNewInstance(repairCities);
                } else {
                    showNoticeDialog();
                }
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

    @Override
    public void onError(Throwable e) {
        // The toast follows the exception type. HTTP 403 goes to token handling and HTTP 500 shows
        // a server-error toast, and every error is logged to the crash reporter.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.net_disconnect);
            showWarningDialog();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            ToastUtils.showShort(R.string.parse_error);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.network_error);
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(R.string.server_error);
            }
        }
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ChooseCityByRepairFacto");
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from the adapter's current data, so the position matches the list the user sees
        // after the latest search.
        List<?> data = adapter.getData();
        String cityName = ((RepairCity) data.get(position)).getName();
        int  cityId = ((RepairCity) data.get(position)).getId();
        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityId", cityId);
        // Result code 2 carries the chosen city's name and id as extras.
        setResult(2, intent);
        finish();
    }

}
