/*
 * Builds a two-page order screen for lease bills: initView creates an unpaid page and a paid page,
 * places them in a ViewPager via FragmentListPagerAdapter, and ties a MagicIndicator tab strip to
 * the pager. initLoadingDialog wraps the host activity in a PageStateManager page state once and
 * stores it in the inherited loadingDialog field. Both bound views must already be set when
 * initView runs.
 */
package com.velvador.qlccar.ui.fragment.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.fragment.order.lease.BillLeasePaidOrderFragment;
import com.velvador.qlccar.ui.fragment.order.lease.BillLeaseUnPaidOrderFragment;

import app.adapter.FragmentListPagerAdapter;
import base.ui.BasePresenterFragment;
import app.ui.order.tab.BillOrderLeaseTabAdapter;
import app.statelayout.PageStateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class BillOrderLeaseFragment extends BasePresenterFragment {

    @BindView(R.id.orderIndicator)
    public MagicIndicator orderIndicator;
    @BindView(R.id.indicatorViewPager)
    public ViewPager indicatorViewPager;

    /**
     * Null until initView runs; the Arrays.asList result is fixed-size, so structural changes
     * throw UnsupportedOperationException.
     */
    public List<String> titles;
    /**
     * Pager order matters: position 0 is the unpaid page and position 1 is the paid page.
     */
    public List<Fragment> fragments;

    @Override
    public void initLoadingDialog() {
        // Only the first call creates a page state; later calls keep it.
        if (loadingDialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapActivity(getActivity());
            // Bound as a method reference, so an override of requireFragment in a subclass runs on
            // retry.
            pageState.retryRunnable = this::requireFragment;
            loadingDialog = pageState;
        }
    }

    @Override
    public void initView(View rootView) {
        // Uses the same string-array id as BillOrderHgcFragment, so both screens show the same tab
        // titles.
        titles = Arrays.asList(getResources().getStringArray(2130903041));
        fragments = new ArrayList<>();
        BillLeaseUnPaidOrderFragment unfinishedCallCarFragment = new BillLeaseUnPaidOrderFragment();
        BillLeasePaidOrderFragment finishedCallCarFragment = new BillLeasePaidOrderFragment();
        fragments.add(unfinishedCallCarFragment);
        fragments.add(finishedCallCarFragment);

        // The child fragment manager scopes the two pages to this fragment.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(fragments, getChildFragmentManager());
        indicatorViewPager.setAdapter(adapter);

        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(true); //各自均分屏幕
        navigator.setAdapter(new BillOrderLeaseTabAdapter(this));
        orderIndicator.setNavigator(navigator);
        // Passes the pager's scroll and selection callbacks to the indicator.
        ViewPagerHelper.bind(orderIndicator, indicatorViewPager);
    }

    protected void requireFragment() {
    }

    @Override
    public int getLayoutId() {
        // Shares its layout id with the other order fragments here.
        return 2131493071;
    }

}
