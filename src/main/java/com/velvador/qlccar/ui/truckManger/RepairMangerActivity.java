/*
 * Hosts the repair management tabs: a ViewPager holding five repair fragments and a MagicIndicator
 * navigator kept in step with it. initView fills the fragment list, gives it to a
 * FragmentListPagerAdapter and binds the indicator to the pager with ViewPagerHelper.
 * onViewClicked handles the back and repair_supply buttons, and repair_supply opens
 * RepairApplyActivity.
 */
package com.velvador.qlccar.ui.truckManger;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.ui.fragment.repair.RepairAllFragment;
import com.velvador.qlccar.ui.fragment.repair.RepairAuditFragment;
import com.velvador.qlccar.ui.fragment.repair.RepairEnterFragment;
import com.velvador.qlccar.ui.fragment.repair.RepairOutFragment;
import com.velvador.qlccar.ui.fragment.repair.RepairUnPaidFragment;

import app.truck.ui.RepairPagerAdapter;
import app.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class RepairMangerActivity extends BaseMvpActivity {
    @BindView(2131297261)
    public MagicIndicator repairIndicator;
    @BindView(2131297273)
    public ViewPager repairViewPager;
    @BindView(2131297513)
    public TextView titleName;
    /**
     * Filled from a string array resource in initView.
     */
    public List<String> titles;
    /**
     * Pager pages in tab order; each fragment's index here is its tab position.
     */
    public List<Fragment> fragments;

    @Override
    public void initView() {
        titleName.setText("维修管理");
        titles = Arrays.asList(getResources().getStringArray(2130903048));
        fragments = new ArrayList<>();
        RepairAllFragment repairAllFragment = new RepairAllFragment();
        RepairAuditFragment repairAuditFragment = new RepairAuditFragment();
        RepairEnterFragment repairEnterFragment = new RepairEnterFragment();
        RepairOutFragment repairOutFragment = new RepairOutFragment();
        RepairUnPaidFragment repairUnPaidFragment = new RepairUnPaidFragment();
        // The adding order fixes the page order: all, audit, enter, out, unpaid.
        fragments.add(repairAllFragment);
        fragments.add(repairAuditFragment);
        fragments.add(repairEnterFragment);
        fragments.add(repairOutFragment);
        fragments.add(repairUnPaidFragment);
        FragmentListPagerAdapter fragmentTabAdapter = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        repairViewPager.setAdapter(fragmentTabAdapter);
        // A limit of 5 keeps all five fragments alive, since at most four pages ever lie beside
        // the current one.
        repairViewPager.setOffscreenPageLimit(5);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        RepairPagerAdapter repairPagerAdapter = new RepairPagerAdapter(this);
        commonNavigator.setAdapter(repairPagerAdapter);
        repairIndicator.setNavigator(commonNavigator);
        // Links pager scrolls and selections to the indicator so both show the same page.
        ViewPagerHelper.bind(repairIndicator, repairViewPager);
    }

    @Override
    public int getLayoutId() {
        return 2131492972;
    }


    @OnClick({R.id.back, R.id.repair_supply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.repair_supply:
                Intent intent = new Intent();
                intent.setClass(App.getInstance(), RepairApplyActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

}
