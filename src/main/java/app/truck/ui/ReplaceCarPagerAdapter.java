package app.truck.ui;

import android.content.Context;
import android.view.View;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.truckManger.ReplaceCarMangerActivity;

import i.a.a.a.d.a.b.a;

/**
 * Supplies the tab titles and indicator for replaceViewPager. Tab positions map one-to-one onto
 * pager pages.
 */
public class ReplaceCarPagerAdapter extends a {
    public final ReplaceCarMangerActivity activity;

    public ReplaceCarPagerAdapter(ReplaceCarMangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a() {
        // A null title list yields zero tabs instead of throwing.
        return activity.titles == null ? 0 : activity.titles.size();
    }

    @Override
    public i.a.a.a.d.a.b.c_2 b(Context context) {
        i.a.a.a.d.a.c.a indicator = new i.a.a.a.d.a.c.a(context);
        indicator.setMode(1);
        indicator.setColors(activity.getResources().getColor(R.color.main_color));
        return indicator;
    }

    @Override
    public i.a.a.a.d.a.b.d_2 c(Context context, final int index) {
        i.a.a.a.d.a.e.a simplePagerTitleView = new i.a.a.a.d.a.e.a(context);
        simplePagerTitleView.setNormalColor(activity.getResources().getColor(R.color.black_text_color));
        simplePagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.main_color));
        // index must be below titles.size(), the bound set by a().
        simplePagerTitleView.setText(activity.titles.get(index));
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a title selects the page with the same index, so titles must be in page
                // order.
                activity.replaceViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }
}
