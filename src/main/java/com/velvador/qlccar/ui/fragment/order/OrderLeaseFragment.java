/*
 * Builds a six-page rental order screen: initView creates one fragment for each order stage, gives
 * them to a ViewPager through FragmentListPagerAdapter, and links a MagicIndicator tab strip to
 * that pager. All six pages stay in memory once created because of the offscreen limit.
 * initLoadingDialog separately wraps the host activity in a PageStateManager page state, created
 * once and held in the inherited loadingDialog field. The bound views must be set before initView
 * uses them.
 */
package com.velvador.qlccar.ui.fragment.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.fragment.order.lease.LeaseAllOrderFragment;
import com.velvador.qlccar.ui.fragment.order.lease.LeaseAppointmentOrderFragment;
import com.velvador.qlccar.ui.fragment.order.lease.LeaseFinishOrderFragment;
import com.velvador.qlccar.ui.fragment.order.lease.LeaseStayAccountOrderFragment;
import com.velvador.qlccar.ui.fragment.order.lease.LeaseStayPickTruckOrderFragment;
import com.velvador.qlccar.ui.fragment.order.lease.LeaseStayReturnTruckOrderFragment;

import app.adapter.FragmentListPagerAdapter;
import base.ui.BasePresenterFragment;
import app.ui.order.tab.OrderLeaseTabAdapter;
import app.statelayout.PageStateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

//租车
public class OrderLeaseFragment extends BasePresenterFragment {

    @BindView(R.id.orderIndicator)
    public MagicIndicator orderIndicator;
    @BindView(R.id.indicatorViewPager)
    public ViewPager indicatorViewPager;

    /**
     * Filled in initView from a string-array resource; null before that, and fixed-size afterwards
     * because it comes from Arrays.asList.
     */
    public List<String> titles;
    /**
     * Holds the pages in pager order, from the all-orders page at position 0 to the finished page
     * at position 5.
     */
    public List<Fragment> fragments;

    @Override
    public void initLoadingDialog() {
        // Only the first call builds a page state; later calls keep it.
        if (loadingDialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapActivity(getActivity());
            // Method reference, so a subclass override of requireFragment is what a retry
            // triggers.
            pageState.retryRunnable = this::requireFragment;
            loadingDialog = pageState;
        }
    }

    @Override
    public void initView(View rootView) {
        titles = Arrays.asList(getResources().getStringArray(2130903045));
        fragments = new ArrayList<>();
        LeaseAllOrderFragment leaseAllOrderFragment = new LeaseAllOrderFragment();
        LeaseAppointmentOrderFragment leaseAppointmentOrderFragment = new LeaseAppointmentOrderFragment();
        LeaseStayPickTruckOrderFragment leaseStayPickTruckOrderFragment = new LeaseStayPickTruckOrderFragment();
        LeaseStayReturnTruckOrderFragment leaseStayReturnTruckOrderFragment = new LeaseStayReturnTruckOrderFragment();
        LeaseStayAccountOrderFragment leaseStayAccountOrderFragment = new LeaseStayAccountOrderFragment();
        LeaseFinishOrderFragment leaseFinishOrderFragment = new LeaseFinishOrderFragment();
        // The add order here is the swipe order, so moving a line moves that page.
        fragments.add(leaseAllOrderFragment);
        fragments.add(leaseAppointmentOrderFragment);
        fragments.add(leaseStayPickTruckOrderFragment);
        fragments.add(leaseStayReturnTruckOrderFragment);
        fragments.add(leaseStayAccountOrderFragment);
        fragments.add(leaseFinishOrderFragment);

        // The child fragment manager ties the pages to this fragment's lifecycle.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(fragments, getChildFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        // Six pages leave at most 5 steps between any two positions, so a limit of 6 keeps every
        // page alive: from the last page at position 5, page 0 is still within the limit.
        indicatorViewPager.setOffscreenPageLimit(6);

        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(true); //各自均分屏幕
        navigator.setAdapter(new OrderLeaseTabAdapter(this));
        orderIndicator.setNavigator(navigator);
        // Sends the pager's scroll and selection callbacks to the indicator so the active tab
        // follows the page.
        ViewPagerHelper.bind(orderIndicator, indicatorViewPager);
    }

    protected void requireFragment() {
    }

    @Override
    public int getLayoutId() {
        // Shares this layout id with the other order fragments in the package.
        return 2131493071;
    }

}
