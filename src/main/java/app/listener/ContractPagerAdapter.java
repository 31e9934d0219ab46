package app.listener;

import android.content.Context;
import android.view.View;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.ElectronicContractActivity;

import i.a.a.a.d.a.b.a;

/**
 * 电子合同页头部选项指示适配器
 */
public class ContractPagerAdapter extends a {
    private final ElectronicContractActivity activity;

    public ContractPagerAdapter(ElectronicContractActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns zero while titles is null, so no tabs are built.
     */
    @Override
    public int a() {
        return activity.titles == null ? 0 : activity.titles.size();
    }

    @Override
    public i.a.a.a.d.a.b.c_2 b(Context context) {
        i.a.a.a.d.a.c.a colorBar = new i.a.a.a.d.a.c.a(context);
        colorBar.setMode(1);
        colorBar.setColors(activity.getResources().getColor(R.color.blue));
        return colorBar;
    }

    /**
     * Builds the tab at position. Tapping it moves indicatorViewPager to the same index, so titles
     * must be in the same order as the pager's pages.
     */
    @Override
    public i.a.a.a.d.a.b.d_2 c(Context context, final int position) {
        final i.a.a.a.d.a.e.a colorTransitionView = new i.a.a.a.d.a.e.a(context);
        colorTransitionView.setNormalColor(activity.getResources().getColor(R.color.color_text_black));
        colorTransitionView.setSelectedColor(activity.getResources().getColor(R.color.blue));
        colorTransitionView.setText(activity.titles.get(position));
        colorTransitionView.setTextSize(14);
        colorTransitionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.indicatorViewPager.setCurrentItem(position);
            }
        });
        return colorTransitionView;
    }
}
