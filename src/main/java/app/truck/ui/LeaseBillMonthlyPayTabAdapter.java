/*
 * Builds the tab strip for the monthly pay screen of a lease bill order: one clickable text tab
 * per entry in the activity's titles list, with a line indicator under the selected tab. Tab
 * count, labels and the pager to switch all come from the activity, so titles must be filled
 * before the navigator asks for views.
 */
package app.truck.ui;

import android.content.Context;
import android.view.View;

import com.velvador.qlccar.ui.truckManger.LeaseBillOrderMonthlyPayActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LeaseBillMonthlyPayTabAdapter extends CommonNavigatorAdapter {

    public final LeaseBillOrderMonthlyPayActivity activity;

    public LeaseBillMonthlyPayTabAdapter(LeaseBillOrderMonthlyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null titles list gives zero tabs instead of a NullPointerException, so the adapter can
        // be attached before titles are loaded.
        return activity.titles == null ? 0 : activity.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicatorView = new LinePagerIndicator(context);
        indicatorView.setMode(1);
        // The line uses the same color resource as a selected title, so the indicator and the
        // active label match.
        indicatorView.setColors(activity.getResources().getColor(2131099754));
        return indicatorView;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setNormalColor(activity.getResources().getColor(2131099756));
        simplePagerTitleView.setSelectedColor(activity.getResources().getColor(2131099754));
        // Expects position below getCount(), so titles is non-null and the index is in
        // range.
        simplePagerTitleView.setText(activity.titles.get(position));
        simplePagerTitleView.setTextSize(14.0f);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each title view keeps its own position, so a click on tab 2 always moves the
                // activity's pager to page 2.
                activity.indicatorViewPager.setCurrentItem(position);
            }
        });
        return simplePagerTitleView;
    }
}
