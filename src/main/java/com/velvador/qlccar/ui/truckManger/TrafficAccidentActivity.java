/*
 * Shows accident records in five pages behind a tab indicator. initView builds one fragment per
 * accident category and gives the list to a pager adapter. It then links a CommonNavigator, whose
 * tab labels come from TrafficAccidentPagerAdapter, to the ViewPager, so tab selection and page
 * swipes follow each other.
 */
package com.velvador.qlccar.ui.truckManger;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.ui.fragment.manger.AccidentAllFragment;
import com.velvador.qlccar.ui.fragment.manger.AccidentDisposeFragment;
import com.velvador.qlccar.ui.fragment.manger.AccidentFixDutyFragment;
import com.velvador.qlccar.ui.fragment.manger.AccidentLossAssessmentFragment;
import com.velvador.qlccar.ui.fragment.manger.AccidentSettleLawsuitFragment;

import app.adapter.FragmentListPagerAdapter;
import app.truck.ui.TrafficAccidentPagerAdapter;
import app.widget.center.CenteredLayoutAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import app.statelayout.PageStateManager;

public class TrafficAccidentActivity extends BaseMvpActivity {

    /**
     * Tab titles loaded from a string array resource in initView.
     */
    public List<String> titleList;
    @BindView(R.id.titleName)
    public TextView titleName;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.indicatorViewPager)
    public ViewPager indicatorViewPager;
    /**
     * Pages in display order. Through ViewPagerHelper, tab index i selects entry i of this list.
     */
    public List<Fragment> fragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traffic_accident;
    }

    @Override
    public void initDialog() {
        // The null check keeps the activity from being wrapped twice. The retry action is the
        // empty retryLoad.
        if (dialog == null) {
            dialog = PageStateManager.create(new CenteredLayoutAdapter()).wrapActivity(this);
            dialog.retryRunnable = this::retryLoad;
        }
    }

    @Override
    public void initView() {
        titleName.setText("事故查询");
        titleList = Arrays.asList(getResources().getStringArray(R.array.traffic_accident_title_logo));
        fragmentList = new ArrayList<>();
        //所有事故
        AccidentAllFragment accidentAllFragment = new AccidentAllFragment();
        //已定责
        AccidentFixDutyFragment accidentFixDutyFragment = new AccidentFixDutyFragment();
        //已定损
        AccidentLossAssessmentFragment accidentLossAssessmentFragment = new AccidentLossAssessmentFragment();
        //已处理
        AccidentDisposeFragment accidentDisposeFragment = new AccidentDisposeFragment();
        //已了结
        AccidentSettleLawsuitFragment accidentSettleLawsuitFragment = new AccidentSettleLawsuitFragment();
        // The add order fixes page positions 0 to 4, so reordering these lines changes which tab
        // opens which list.
        fragmentList.add(accidentAllFragment);
        fragmentList.add(accidentFixDutyFragment);
        fragmentList.add(accidentLossAssessmentFragment);
        fragmentList.add(accidentDisposeFragment);
        fragmentList.add(accidentSettleLawsuitFragment);
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(fragmentList, getSupportFragmentManager());
        indicatorViewPager.setAdapter(fragmentListPagerAdapter);
        // With five pages, a limit of 5 keeps every fragment alive, because the farthest page is
        // at most 4 positions away from the current one. Switching tabs therefore does not
        // recreate the fragments.
        indicatorViewPager.setOffscreenPageLimit(5);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator's width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TrafficAccidentPagerAdapter(this));
        indicator.setNavigator(commonNavigator);
        // Done last, once both the indicator and the pager are configured, so that page scrolling
        // and tab selection stay in step.
        ViewPagerHelper.bind(indicator, indicatorViewPager);
    }

    private void retryLoad() {
        // Nothing to reload on this page.
    }
}
