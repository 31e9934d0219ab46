/*
 * Shows two tabbed pages for paying a lease order monthly: a MonthlyPayRentFragment and a
 * MonthlyPayNoDeductionFragment. Each gets the starting intent's "orderNo" string extra as its
 * "orderNo" argument. FragmentListPagerAdapter feeds the fragments to the ViewPager. A
 * CommonNavigator using LeaseBillMonthlyPayTabAdapter drives the MagicIndicator, and
 * ViewPagerHelper.bind keeps the indicator and the pager in step.
 */
package com.velvador.qlccar.ui.truckManger;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.ui.fragment.order.lease.MonthlyPayNoDeductionFragment;
import com.velvador.qlccar.ui.fragment.order.lease.MonthlyPayRentFragment;

import app.truck.ui.LeaseBillMonthlyPayTabAdapter;
import app.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class LeaseBillOrderMonthlyPayActivity extends BaseMvpActivity {

    @BindView(R.id.orderIndicator)
    public MagicIndicator orderIndicator;
    @BindView(R.id.indicatorViewPager)
    public ViewPager indicatorViewPager;
    @BindView(R.id.titleName)
    public TextView titleName;

    public List<String> titles;
    public List<Fragment> fragments;

    @Override
    public void initView() {
        titleName.setText("按月支付");
        titles = Arrays.asList(getResources().getStringArray(R.array.array_lease_order_monthly_pay));

        fragments = new ArrayList<>();
        // getStringExtra returns null when the extra is absent, and the fragment then receives a
        // null "orderNo".
        String orderNo = getIntent().getStringExtra("orderNo");
        MonthlyPayRentFragment rentFragment = new MonthlyPayRentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        rentFragment.setArguments(bundle);

        String orderNo2 = getIntent().getStringExtra("orderNo");

        MonthlyPayNoDeductionFragment monthlyPayNoDeductionFragment = new MonthlyPayNoDeductionFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("orderNo", orderNo2);
        monthlyPayNoDeductionFragment.setArguments(bundle2);

        // The order of adding fixes the page order, rent first at index 0 and no-deduction at
        // index 1; tab positions from the navigator adapter select pages by index.
        fragments.add(rentFragment);
        fragments.add(monthlyPayNoDeductionFragment);

        FragmentListPagerAdapter mMagicAdapter = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        indicatorViewPager.setAdapter(mMagicAdapter);

        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs over the indicator's full width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new LeaseBillMonthlyPayTabAdapter(this));
        orderIndicator.setNavigator(navigator);
        // Binding relays the pager's scroll and selection events to the indicator; without it the
        // tabs would not follow swipes.
        ViewPagerHelper.bind(orderIndicator, indicatorViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_month_pay;
    }
}
