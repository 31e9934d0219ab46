/*
 * Shows replacement-car orders in six tabbed fragments and decides which apply screen to open from
 * the presenter's vehicle list. initView wires an ArrayPresenter to this view, builds the fragment
 * list, pager and indicator, and binds them together. Tapping the right title starts a presenter
 * search. showVehicleNumSelectList then opens ApplyReplaceCarActivity when vehicles came back, or
 * ApplyReplaceNoPermissionActivity when the list is empty. onError maps network, parse and HTTP
 * failures to toasts, a warning state or token-expiry handling, and logs each one.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.net.ParseException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.VehicleNum;
import com.velvador.qlccar.ui.fragment.replace.ReplaceCarAllOrderFragment;
import com.velvador.qlccar.ui.fragment.replace.ReplaceCarAppointmentOrderFragment;
import com.velvador.qlccar.ui.fragment.replace.ReplaceCarCancelOrderFragment;
import com.velvador.qlccar.ui.fragment.replace.ReplaceCarFinishOrderFragment;
import com.velvador.qlccar.ui.fragment.replace.ReplaceCarReplaceOrderFragment;
import com.velvador.qlccar.ui.fragment.replace.ReplaceCarToBeReplacedOrderFragment;
import com.umeng.umcrash.UMCrash;

import com.blankj.utilcode.util.ToastUtils;
import app.repair.view.VehicleNumSelectView;
import app.car.presenter2.ArrayPresenter;
import app.truck.ui.ReplaceCarPagerAdapter;
import app.adapter.FragmentListPagerAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONException;

import retrofit2.HttpException;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ReplaceCarMangerActivity extends BaseMvpActivity<ArrayPresenter> implements VehicleNumSelectView {
    public List<String> titles;
    public List<Fragment> fragments;
    @BindView(2131296368)
    public RelativeLayout back;
    @BindView(2131297513)
    public TextView titleName;
    @BindView(R.id.right_title)
    public TextView rightTitle;
    @BindView(R.id.replace_indicator)
    public MagicIndicator replaceIndicator;
    @BindView(R.id.replace_view_pager)
    public ViewPager replaceViewPager;


    @Override
    public void showLoading() {
        showSuccessDialog();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    @Override
    public void showVehicleNumSelectList(BaseArrayBean<VehicleNum> result) {
        // Only responses with status 200 and a success flag open a screen; any other response
        // leaves the user here.
        if (result.getStatus() == 200 && result.isSuccess()) {
            // Example: a result of 3 vehicles opens the apply screen, and 0 vehicles opens the
            // no-permission screen. Both use request code 1.
            if (result.getResult().size() > 0) {
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), ApplyReplaceCarActivity.class);
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), ApplyReplaceNoPermissionActivity.class);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void initView() {
        (presenter = new ArrayPresenter()).view = this;
        titleName.setText("替换车");
        rightTitle.setText("替换车申请");
        titles = Arrays.asList(getResources().getStringArray(2130903049));
        fragments = new ArrayList<>();
        ReplaceCarAllOrderFragment replaceCarAllOrderFragment = new ReplaceCarAllOrderFragment();
        ReplaceCarAppointmentOrderFragment replaceCarAppointmentOrderFragment = new ReplaceCarAppointmentOrderFragment();
        ReplaceCarToBeReplacedOrderFragment replaceCarToBeReplacedOrderFragment = new ReplaceCarToBeReplacedOrderFragment();
        ReplaceCarReplaceOrderFragment replaceCarReplaceOrderFragment = new ReplaceCarReplaceOrderFragment();
        ReplaceCarFinishOrderFragment replaceCarFinishOrderFragment = new ReplaceCarFinishOrderFragment();
        ReplaceCarCancelOrderFragment replaceCarCancelOrderFragment = new ReplaceCarCancelOrderFragment();
        // The adding order sets the tab order: all, appointment, to-be-replaced, replace, finish,
        // cancel.
        fragments.add(replaceCarAllOrderFragment);
        fragments.add(replaceCarAppointmentOrderFragment);
        fragments.add(replaceCarToBeReplacedOrderFragment);
        fragments.add(replaceCarReplaceOrderFragment);
        fragments.add(replaceCarFinishOrderFragment);
        fragments.add(replaceCarCancelOrderFragment);
        FragmentListPagerAdapter fragmentTabAdapter = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        replaceViewPager.setAdapter(fragmentTabAdapter);
        // A limit of 6 keeps all six fragments alive, since at most five pages lie beside the
        // current one.
        replaceViewPager.setOffscreenPageLimit(6);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the six tabs across the indicator's width.
        commonNavigator.setAdjustMode(true);
        ReplaceCarPagerAdapter replaceCarPagerAdapter = new ReplaceCarPagerAdapter(this);
        commonNavigator.setAdapter(replaceCarPagerAdapter);
        replaceIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selected tab in step with pager swipes.
        ViewPagerHelper.bind(replaceIndicator, replaceViewPager);
    }

    @Override
    public int getLayoutId() {
        return 2131492975;
    }


    @OnClick({R.id.back, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_title:
                if (presenter != null) {
                    // The tap only starts the request; the search result decides between the two
                    // apply screens.
                    presenter.search("");
                }

                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Connection failures get a toast and showWarningDialog. Parse errors and host or timeout
        // errors each get their own toast.
        if (e instanceof ConnectException) {
            ToastUtils.showShort(2131820627);
            showWarningDialog();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.showShort(2131820653);
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ToastUtils.showShort(2131820654);
        }
        // HTTP errors are tested apart from the chain above. A 403 is handed to handleTokenExpired
        // from the base activity, a 500 shows its own toast, and other codes are only logged.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 403) {
                handleTokenExpired();
            } else if (httpException.code() == 500) {
                ToastUtils.showShort(2131820803);
            }
        }
        // Every error, whatever its type, goes to the crash log with this activity's tag.
        UMCrash.generateCustomLog(e.getMessage(), "自定义异常:ReplaceCarMangerActivit");
    }
}
