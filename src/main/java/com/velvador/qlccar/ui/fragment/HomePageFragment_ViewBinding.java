/*
 * Binds HomePageFragment's tab host, lease and sell lists, banner, refresh layout and several text
 * and image fields from a root view, and routes clicks on eight views to the fragment's single
 * onViewClicked(View). Some other views are only looked up, which makes the bind fail if the
 * layout lacks them or they have the wrong type. unbind sets the assigned fields to null and
 * detaches every listener, and it throws if called again.
 */
package com.velvador.qlccar.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  public HomePageFragment target;

  /**
   * One field per clickable view, kept only so that unbind can remove its listener.
   */
  public View tabLeaseListMoreView;

  public View tabSellListMoreView;

  public View mCallView;

  public View noticeView;

  public View storeChangeView;

  public View handView;

  public View newActivityView;

  public View carChangeView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.tabhost = Utils.findRequiredViewAsType(source, 2131297474, "field 'tabhost'", TabHost.class);
    // These results are discarded, so each lookup only checks that the view exists with the stated
    // type. The tab strip and tab content use the android.R ids that TabHost looks for during
    // setup.
    Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    Utils.findRequiredViewAsType(source, 2131297466, "field 'tab1'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, 2131297467, "field 'tab2'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, 2131297080, "field 'oil'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, 2131297110, "field 'order'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, 2131296382, "field 'bill'", LinearLayout.class);
    target.tabLeaseList = Utils.findRequiredViewAsType(source, 2131297470, "field 'tabLeaseList'", RecyclerView.class);
    // The more buttons are cast to LinearLayout only as a type check; the fragment gets clicks
    // from them but no field.
    view = Utils.findRequiredView(source, 2131297471, "field 'tabLeaseListMore' and method 'onViewClicked'");
    Utils.castView(view, 2131297471, "field 'tabLeaseListMore'", LinearLayout.class);
    tabLeaseListMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners pass the clicked view, so onViewClicked must tell them apart by view
        // id.
        target.onViewClicked(clickedView);
      }
    });
    target.tabSellList = Utils.findRequiredViewAsType(source, 2131297472, "field 'tabSellList'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131297473, "field 'tabSellListMore' and method 'onViewClicked'");
    Utils.castView(view, 2131297473, "field 'tabSellListMore'", LinearLayout.class);
    tabSellListMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cityNameTV = Utils.findRequiredViewAsType(source, 2131296560, "field 'cityNameTV'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, 2131297388, "field 'shopNameTv'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, 2131296374, "field 'mBanner'", Banner.class);
    target.newActivityPic = Utils.findRequiredViewAsType(source, 2131297054, "field 'newActivityPic'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297235, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Presence and type check for the refresh header only.
    Utils.findRequiredViewAsType(source, 2131297236, "field 'refreshLayoutHead'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, 2131296448, "field 'mCall' and method 'onViewClicked'");
    target.mCall = Utils.castView(view, 2131296448, "field 'mCall'", RelativeLayout.class);
    mCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four views have no field, so the lookup message names only the method.
    view = Utils.findRequiredView(source, 2131296544, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131296921, "method 'onViewClicked'");
    storeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131296754, "method 'onViewClicked'");
    handView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131297052, "method 'onViewClicked'");
    newActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131297084, "method 'onViewClicked'");
    carChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine fields set in the constructor are cleared, because views that were only
    // checked were never stored.
    target.tabhost = null;
    target.tabLeaseList = null;
    target.tabSellList = null;
    target.cityNameTV = null;
    target.shopNameTv = null;
    target.mBanner = null;
    target.newActivityPic = null;
    target.refreshLayout = null;
    target.mCall = null;

    // Removing each listener releases its reference to target, so the views no longer keep the
    // fragment reachable.
    tabLeaseListMoreView.setOnClickListener(null);
    tabLeaseListMoreView = null;
    tabSellListMoreView.setOnClickListener(null);
    tabSellListMoreView = null;
    mCallView.setOnClickListener(null);
    mCallView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    storeChangeView.setOnClickListener(null);
    storeChangeView = null;
    handView.setOnClickListener(null);
    handView = null;
    newActivityView.setOnClickListener(null);
    newActivityView = null;
    carChangeView.setOnClickListener(null);
    carChangeView = null;
  }
}
