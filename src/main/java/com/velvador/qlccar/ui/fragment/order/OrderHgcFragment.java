/*
 * Builds a six-page order screen: initView creates one fragment for each order status, feeds them
 * to a ViewPager through FragmentListPagerAdapter, and connects a MagicIndicator tab strip to the
 * pager. The pager is told to keep every page alive once created. initLoadingDialog separately
 * wraps the host activity in a PageStateManager page state once and stores it in the inherited
 * loadingDialog field. Both bound views must be set before initView runs.
 */
package com.velvador.qlccar.ui.fragment.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.fragment.order.hgc.HgcAllOrderFragment;
import com.velvador.qlccar.ui.fragment.order.hgc.HgcConfirmedOrderFragment;
import com.velvador.qlccar.ui.fragment.order.hgc.HgcFinishOrderFragment;
import com.velvador.qlccar.ui.fragment.order.hgc.HgcInPurchaseOrderFragment;
import com.velvador.qlccar.ui.fragment.order.hgc.HgcStayPickTruckOrderFragment;
import com.velvador.qlccar.ui.fragment.order.hgc.HgcToPurchaseOrderFragment;

import app.adapter.FragmentListPagerAdapter;
import base.ui.BasePresenterFragment;
import app.ui.order.tab.OrderHgcTabAdapter;
import app.statelayout.PageStateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class OrderHgcFragment extends BasePresenterFragment {

    @BindView(R.id.orderIndicator)
    public MagicIndicator orderIndicator;
    @BindView(R.id.indicatorViewPager)
    public ViewPager indicatorViewPager;

    /**
     * Loaded in initView from its own string-array resource; null before then and fixed-size
     * afterwards.
     */
    public List<String> titles;
    /**
     * Pager positions 0 to 5 follow the add order below, from the all-orders page to the finished
     * page.
     */
    public List<Fragment> fragments;

    @Override
    public void initLoadingDialog() {
        // Repeated calls reuse the first page state.
        if (loadingDialog == null) {
            PageStateManager.PageState pageState = PageStateManager.getInstance().wrapActivity(getActivity());
            // A method reference, so a subclass override of requireFragment is what runs on retry.
            pageState.retryRunnable = this::requireFragment;
            loadingDialog = pageState;
        }
    }

    @Override
    public void initView(View rootView) {
        titles = Arrays.asList(getResources().getStringArray(2130903043));
        fragments = new ArrayList<>();
        // The variable names do not match the page types; the type decides which list each page
        // shows.
        HgcAllOrderFragment unfinishedCallCarFragment = new HgcAllOrderFragment();
        HgcConfirmedOrderFragment hgcConfirmedOrderFragment = new HgcConfirmedOrderFragment();
        HgcToPurchaseOrderFragment hgcToPurchaseOrderFragment = new HgcToPurchaseOrderFragment();
        HgcInPurchaseOrderFragment hgcInPurchaseOrderFragment = new HgcInPurchaseOrderFragment();
        HgcStayPickTruckOrderFragment hgcStayPickTruckOrderFragment = new HgcStayPickTruckOrderFragment();
        HgcFinishOrderFragment finishedCallCarFragment = new HgcFinishOrderFragment();
        // Insertion order sets each page's pager position, so reordering these lines moves the
        // pages.
        fragments.add(unfinishedCallCarFragment);
        fragments.add(hgcConfirmedOrderFragment);
        fragments.add(hgcToPurchaseOrderFragment);
        fragments.add(hgcInPurchaseOrderFragment);
        fragments.add(hgcStayPickTruckOrderFragment);
        fragments.add(finishedCallCarFragment);

        // The child fragment manager keeps the pages owned by this fragment.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(fragments, getChildFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        // With six pages the farthest page from any position is 5 steps away, so a limit of 6
        // keeps all pages alive: from position 0, pages 1 through 5 are all within the limit and
        // none are torn down on swipes.
        indicatorViewPager.setOffscreenPageLimit(6);

        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(true); //各自均分屏幕
        navigator.setAdapter(new OrderHgcTabAdapter(this));
        orderIndicator.setNavigator(navigator);
        // Forwards pager scroll and selection events so the indicator tracks the current page.
        ViewPagerHelper.bind(orderIndicator, indicatorViewPager);
    }

    protected void requireFragment() {
    }

    @Override
    public int getLayoutId() {
        // Same layout id as the other order fragments in this package.
        return 2131493071;
    }

}
