/*
 * Supplies the tab strip for the oil discount screen's MagicIndicator navigator, taking the tab
 * count and labels from the activity's tabTitles. Titles are grey when idle and in the
 * audit-status colour when selected, and a line indicator in that same colour marks the current
 * tab. Tapping a title moves oilViewPager to the same index, so tabTitles and the pager's pages
 * must be in the same order.
 */
package app.listener;

import android.content.Context;
import android.view.View;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.OilDiscountActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 功能：油卡加油标题适配器
 */
public class OilTabAdapter extends CommonNavigatorAdapter {

    private final OilDiscountActivity activity;

    public OilTabAdapter(OilDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null tabTitles gives zero tabs, so getTitleView is not reached before the list exists.
        return activity.tabTitles == null ? 0 : activity.tabTitles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Mode 1 is LinePagerIndicator's MODE_WRAP_CONTENT, which sizes the line to the title's
        // width.
        indicator.setMode(1);
        indicator.setColors(activity.getResources().getColor(R.color.color_audit_status));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setNormalColor(activity.getResources().getColor(R.color.color_gray_99));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.color_audit_status));
        titleView.setText(activity.tabTitles.get(index));
        titleView.setTextSize(14);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured as final for each title, so the third title sets item 2.
                activity.oilViewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }
}
