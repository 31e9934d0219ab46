package app.truck.ui;

import android.content.Context;
import android.view.View;

import com.velvador.qlccar.ui.truckManger.LeaseBillOrderMonthlyPayActivity;

import i.a.a.a.d.a.b.a;

/**
 * Tab strip adapter for the monthly-pay screen. Titles and the pager are read from the activity on
 * each call, not copied.
 */
public class LeaseBillMonthlyPayTabAdapter extends a {

    public final LeaseBillOrderMonthlyPayActivity activity;

    public LeaseBillMonthlyPayTabAdapter(LeaseBillOrderMonthlyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a() {
        // A null titles list gives zero tabs instead of a crash.
        return activity.titles == null ? 0 : activity.titles.size();
    }

    @Override
    public i.a.a.a.d.a.b.c_2 b(Context context) {
        i.a.a.a.d.a.c.a indicatorView = new i.a.a.a.d.a.c.a(context);
        indicatorView.setMode(1);
        indicatorView.setColors(activity.getResources().getColor(2131099754));
        return indicatorView;
    }

    @Override
    public i.a.a.a.d.a.b.d_2 c(Context context, int position) {
        i.a.a.a.d.a.e.a simplePagerTitleView = new i.a.a.a.d.a.e.a(context);
        simplePagerTitleView.setNormalColor(activity.getResources().getColor(2131099756));
        simplePagerTitleView.setSelectedColor(activity.getResources().getColor(2131099754));
        // Expects position below the count from a(), so titles is non-null and the index is in
        // range.
        simplePagerTitleView.setText(activity.titles.get(position));
        simplePagerTitleView.setTextSize(14.0f);
        // A tap moves the pager to the same index, so titles and pages must share one order.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.indicatorViewPager.setCurrentItem(position);
            }
        });
        return simplePagerTitleView;
    }
}
