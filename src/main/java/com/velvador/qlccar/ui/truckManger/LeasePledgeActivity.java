/*
 * Shows the user's deposits in two tabs, LeaseNoRefundFragment first and LeaseRefundFragment
 * second. A ViewPager pages them and a MagicIndicator drives them through a CommonNavigator with
 * LeasePledgeTabAdapter. initView builds the pages and tabs. Unlike the invoice screens,
 * initDialog wraps the whole activity instead of one list.
 */
package com.velvador.qlccar.ui.truckManger;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.ui.fragment.manger.LeaseNoRefundFragment;
import com.velvador.qlccar.ui.fragment.manger.LeaseRefundFragment;

import app.truck.ui.LeasePledgeTabAdapter;
import app.adapter.FragmentListPagerAdapter;
import app.widget.center.CenteredLayoutAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import app.statelayout.PageStateManager;

public class LeasePledgeActivity extends BaseMvpActivity {

    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.indicatorViewPager)
    public ViewPager indicatorViewPager;
    @BindView(R.id.titleName)
    public TextView titleName;

    public List<String> titles;
    public List<Fragment> fragments;

    // Retry callback of the page state holder; it only requires a live activity.
    public static void checkActivity(LeasePledgeActivity activity) {
        // With a null argument, `throw null` raises a NullPointerException.
        if (activity == null) {
            throw null;
        }
    }

    @Override
    public void initDialog() {
        if (dialog == null) {
            // A manager is made here with a CenteredLayoutAdapter instead of the shared
            // getInstance(), and it wraps the activity's whole content.
            PageStateManager.PageState pageState = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            pageState.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    checkActivity(LeasePledgeActivity.this);
                }
            };
            dialog = pageState;
        }
    }

    @Override
    public void initView() {
        titleName.setText("我的押金");
        titles = Arrays.asList(getResources().getStringArray(R.array.array_lease_pledge));
        fragments = new ArrayList<>();
        LeaseNoRefundFragment leaseNoRefundFragment = new LeaseNoRefundFragment();
        LeaseRefundFragment leaseRefundFragment = new LeaseRefundFragment();
        // Adding order sets page order: index 0 is LeaseNoRefundFragment, index 1 is
        // LeaseRefundFragment.
        fragments.add(leaseNoRefundFragment);
        fragments.add(leaseRefundFragment);
        FragmentListPagerAdapter mMagicAdapter = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        indicatorViewPager.setAdapter(mMagicAdapter);
        // With only two pages, a limit of 5 keeps both fragments alive once created, so switching
        // tabs does not recreate them.
        indicatorViewPager.setOffscreenPageLimit(5);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new LeasePledgeTabAdapter(this));
        indicator.setNavigator(navigator);
        // Keeps the indicator's selection in step with swipes on the pager.
        ViewPagerHelper.bind(indicator, indicatorViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_pledge;
    }

}
