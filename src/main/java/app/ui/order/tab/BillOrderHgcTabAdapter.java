/*
 * Gives a MagicIndicator CommonNavigator its tabs: one title per entry in the fragment's titles
 * list, one line indicator, and a click handler that moves fragment.indicatorViewPager to the
 * tapped page. The adapter keeps no copy of the titles. It reads the count and text from
 * fragment.titles whenever the navigator asks, so the list must be filled before the navigator is
 * bound.
 */
package app.ui.order.tab;

import android.content.Context;
import android.view.View;

import com.velvador.qlccar.ui.fragment.order.BillOrderHgcFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BillOrderHgcTabAdapter extends CommonNavigatorAdapter {
    public final BillOrderHgcFragment fragment;

    public BillOrderHgcTabAdapter(BillOrderHgcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null titles list counts as zero tabs instead of throwing, and so does an empty one,
        // which leaves the navigator no positions to request.
        return fragment.titles == null ? 0 : fragment.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        // The indicator line uses the same color resource as the selected title text set below, so
        // the line matches the active tab.
        indicator.setColors(fragment.getResources().getColor(2131099754));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // Unselected titles take a second color resource. SimplePagerTitleView switches between
        // this and the selected color as the selection changes.
        titleView.setNormalColor(fragment.getResources().getColor(2131099756));
        titleView.setSelectedColor(fragment.getResources().getColor(2131099754));
        // position comes from the navigator, which asks only for positions below getCount(), so
        // the get stays inside titles.
        titleView.setText(fragment.titles.get(position));
        titleView.setTextSize(14);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final so the anonymous listener can capture it. Tapping the tab at
                // position 2 sets the pager to page 2.
                fragment.indicatorViewPager.setCurrentItem(position);
            }
        });
        return titleView;
    }
}
