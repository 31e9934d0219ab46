/*
 * Shows violation records in two pages behind a tab indicator whose labels come from
 * VehicleViolationsPagerAdapter. ViewPagerHelper keeps tab selection and page swipes in step.
 */
package com.velvador.qlccar.ui.truckManger;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.ui.fragment.manger.ViolationDisposedFragment;
import com.velvador.qlccar.ui.fragment.manger.ViolationUnDisposedFragment;

import app.adapter.FragmentListPagerAdapter;
import app.truck.ui.VehicleViolationsPagerAdapter;
import app.widget.center.CenteredLayoutAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import app.statelayout.PageStateManager;

public class VehicleViolationsActivity extends BaseMvpActivity {

    public List<String> titleList;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.indicatorViewPager)
    public ViewPager indicatorViewPager;
    public List<Fragment> fragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_violations;
    }

    @Override
    public void initDialog() {
        // The null check keeps the activity from being wrapped twice. The retry action is the
        // empty retryLoad.
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            dialog.retryRunnable = this::retryLoad;
        }
    }

    @Override
    public void initView() {
        titleName.setText("违章查询");
        titleList = Arrays.asList(getResources().getStringArray(R.array.vehicle_violations_title_logo));
        fragmentList = new ArrayList<>();
        ViolationUnDisposedFragment violationUnDisposedFragment = new ViolationUnDisposedFragment();
        ViolationDisposedFragment violationDisposedFragment = new ViolationDisposedFragment();
        // The add order sets the page positions: the first fragment added is page 0 and is shown
        // first.
        fragmentList.add(violationUnDisposedFragment);
        fragmentList.add(violationDisposedFragment);
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(fragmentList, getSupportFragmentManager());
        // No offscreen limit is set, so the ViewPager default of one neighbouring page applies.
        // With only two pages, both fragments still stay alive.
        indicatorViewPager.setAdapter(fragmentListPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new VehicleViolationsPagerAdapter(this));
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, indicatorViewPager);
    }

    private void retryLoad() {
        // Nothing to reload on this page.
    }
}
