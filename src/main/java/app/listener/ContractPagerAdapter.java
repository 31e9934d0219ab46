/*
 * Supplies the tab strip of the electronic-contract page: one title per entry of the activity's
 * contractStatus list, and a blue line indicator. Clicking a title moves indicatorViewPager to
 * that tab. The list is read from the activity on each call, not copied.
 */
package app.listener;

import android.content.Context;
import android.view.View;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.ElectronicContractActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 电子合同页头部选项指示适配器
 */
public class ContractPagerAdapter extends CommonNavigatorAdapter {
    private final ElectronicContractActivity activity;

    public ContractPagerAdapter(ElectronicContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so the navigator builds no titles until contractStatus
        // is set.
        return activity.contractStatus == null ? 0 : activity.contractStatus.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator colorBar = new LinePagerIndicator(context);
        colorBar.setMode(1);
        colorBar.setColors(activity.getResources().getColor(R.color.blue));
        return colorBar;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        final SimplePagerTitleView colorTransitionView = new SimplePagerTitleView(context);
        // Titles show black text when unselected and blue when selected, which matches the
        // indicator colour.
        colorTransitionView.setNormalColor(activity.getResources().getColor(R.color.color_text_black));
        colorTransitionView.setSelectedColor(activity.getResources().getColor(R.color.blue));
        // There is no null check here because the navigator only asks for positions below
        // getCount, which is zero while the list is null.
        colorTransitionView.setText(activity.contractStatus.get(position));
        colorTransitionView.setTextSize(14);
        colorTransitionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured per title, so each title moves the pager to its own index.
                activity.indicatorViewPager.setCurrentItem(position);
            }
        });
        return colorTransitionView;
    }
}
