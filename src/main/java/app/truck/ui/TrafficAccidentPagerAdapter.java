/*
 * Supplies the tab strip for the traffic accident screen: one title view for each entry of
 * activity.titleList and one line indicator in the main color. Tapping a title moves
 * indicatorViewPager to the same index, so the titles and the pager's pages must be in the same
 * order. getCount reads titleList on each call, so the count follows the list's current size.
 */
package app.truck.ui;

import android.content.Context;
import android.view.View;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.truckManger.TrafficAccidentActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TrafficAccidentPagerAdapter extends CommonNavigatorAdapter {
    public final TrafficAccidentActivity activity;

    public TrafficAccidentPagerAdapter(TrafficAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs instead of throwing.
        return activity.titleList == null ? 0 : activity.titleList.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setColors(activity.getResources().getColor(R.color.main_color));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A new title view is built for the given index on every call; nothing is cached here.
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setNormalColor(activity.getResources().getColor(R.color.black_text_color));
        simplePagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.main_color));
        // index must be below titleList.size(), the bound set by getCount().
        simplePagerTitleView.setText(activity.titleList.get(index));
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is final and captured separately for each title, so each view keeps its
                // own tab position.
                activity.indicatorViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }
}
