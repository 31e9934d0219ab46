/*
 * Runs the discount-fuel screen, which shows two fragments (a list page and a personal page) in a
 * ViewPager linked to a MagicIndicator tab strip. Opening the screen and tapping the refresh icon
 * both go through checkLocationPermission. Once location permission is held, it asks
 * LocationHelper for a location and passes an OilLocationCallback that carries the refresh flag;
 * every denial path only shows a toast. The refresh icon spins during a tap, and onDestroy stops
 * the spin.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.ui.fragment.manger.OilListFragment;
import com.velvador.qlccar.ui.fragment.manger.OilMineFragment;

import app.adapter.FragmentListPagerAdapter;
import app.listener.OilLocationCallback;
import app.listener.OilTabAdapter;
import app.location.LocationHelper;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

// 本页面需要定位功能
public class OilDiscountActivity extends BaseMvpActivity {

    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.shop_address)
    public TextView shopAddress;
    @BindView(R.id.oil_indicator)
    public MagicIndicator oilIndicator;

    @BindView(R.id.oil_view_pager)
    public ViewPager oilViewPager;
    @BindView(R.id.refresh_position)
    public ImageView refreshPosition;

    public List<String> tabTitles;
    public List<Fragment> fragments;
    /**
     * Holds only the most recent spin, since each refresh tap replaces it; onDestroy cancels that
     * one.
     */
    public Animation refreshAnimation; // 刷新动画

    @Override
    public int getLayoutId() {
        return 2131492951;
    }

    @Override
    public void initView() {
        // Permission checking starts before the pager is set up, with isRefresh false to mark the
        // first load.
        checkLocationPermission(false);
        titleName.setText("优惠加油");

        tabTitles = Arrays.asList(getResources().getStringArray(2130903046));
        fragments = new ArrayList<>();
        OilListFragment oilListFragment = new OilListFragment();
        OilMineFragment oilMineFragment = new OilMineFragment();
        fragments.add(oilListFragment);
        fragments.add(oilMineFragment);
        FragmentListPagerAdapter oilOilPageAdapter = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        oilViewPager.setAdapter(oilOilPageAdapter);
        // viewpage允许左右滑动屏幕总数5个
        oilViewPager.setOffscreenPageLimit(5);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new OilTabAdapter(this));
        oilIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(oilIndicator, oilViewPager);
    }

    /**
     * 使用XXPermissions提供的API请求定位权限
     */
    public final void checkLocationPermission(boolean isRefresh) {
        // With permission already granted, the location is requested at once; otherwise the
        // request is asynchronous and this method returns before the user answers.
        if (!XXPermissions.isHasPermission(OilDiscountActivity.this, Permission.Group.LOCATION)) {
            XXPermissions.with(OilDiscountActivity.this)
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // Location is requested only when every permission in the location
                            // group is granted; a partial grant only shows the failure toast.
                            if (isAll) {
                                refreshOils(OilDiscountActivity.this, isRefresh);
                            } else {
                                ToastUtils.showShort("定位权限获取失败！");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                ToastUtils.showShort("定位权限获取失败，请手动授予权限");
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.gotoPermissionSettings(OilDiscountActivity.this);
                            } else {
                                ToastUtils.showShort("定位权限获取失败！");
                            }
                        }
                    });
        } else {
            refreshOils(OilDiscountActivity.this, isRefresh);
        }
    }

    /**
     * Each call builds a new callback that holds the activity and the isRefresh flag, and passes
     * it to the shared LocationHelper instance.
     */
    public static void refreshOils(OilDiscountActivity context, boolean isRefresh) {
        LocationHelper.instance
                .requestLocation(new OilLocationCallback(context, isRefresh));
    }

    @Override
    public void onDestroy() {
        // The spin is cancelled and cleared before super.onDestroy so that it does not keep
        // running against a view that is being torn down.
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }
        refreshPosition.clearAnimation();
        super.onDestroy();
    }

    @OnClick({R.id.title_back, R.id.refresh_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:

                finish();

                break;

            case R.id.refresh_position:

                // Turns from 360 to 0 degrees around the icon's centre, one full turn in 1000 ms;
                // the animation is not set to repeat, so it plays once per tap.
                refreshAnimation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                refreshAnimation.setDuration(1000);
                refreshPosition.setAnimation(refreshAnimation);
                refreshAnimation.startNow();

                // The flag true lets OilLocationCallback tell a user refresh apart from the first
                // load in initView.
                checkLocationPermission(true);

                break;
        }
    }
}
