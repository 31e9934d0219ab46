/*
 * Supplies the tab strip for the repair screen: one title view for each entry of activity.titles
 * and one line indicator in the main color. Tapping a title moves repairViewPager to the same
 * index, so the titles and the pager's pages must be in the same order. getCount reads titles on
 * each call, so the count follows the list's current size.
 */
package app.truck.ui;

import android.content.Context;
import android.view.View;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.truckManger.RepairMangerActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RepairPagerAdapter extends CommonNavigatorAdapter {
    public final RepairMangerActivity activity;

    public RepairPagerAdapter(RepairMangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs instead of throwing.
        return activity.titles == null ? 0 : activity.titles.size();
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
        // index must be below titles.size(), the bound set by getCount().
        simplePagerTitleView.setText(activity.titles.get(index));
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is final and captured separately for each title, so each view keeps its
                // own tab position.
                activity.repairViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }
}
