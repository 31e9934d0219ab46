/*
 * Builds the staff-management screen as two swipeable pages under a tab strip. initView reads the
 * enterprise id from the "userInfo" intent extra and gives it to both the audit fragment and the
 * pass fragment as the "enterpriseId" argument. It then hands the fragments to a
 * FragmentListPagerAdapter on the ViewPager and binds the MagicIndicator to that pager, so tab
 * taps and swipes stay in step. The order in which fragments are added to the list sets the page
 * order.
 */
package com.velvador.qlccar.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvador.qlccar.R;
import app.adapter.FragmentListPagerAdapter;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.bean.mine.UserInfo;
import app.listener.StaffPagerAdapter;
import com.velvador.qlccar.ui.fragment.mine.StaffMangerAuditFragment;
import com.velvador.qlccar.ui.fragment.mine.StaffMangerPassFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class StaffMangerActivity extends BaseMvpActivity {

    /**
     * The three views are assigned by StaffMangerActivity_ViewBinding, so they are non-null by the
     * time initView runs.
     */
    @BindView(R.id.orderIndicator)
    public MagicIndicator orderIndicator;
    @BindView(R.id.indicatorViewPager)
    public ViewPager indicatorViewPager;
    @BindView(R.id.titleName)
    public TextView titleName;

    public List<String> tabTitles;
    public List<Fragment> fragments;



    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_manage;
    }

    @Override
    public void initView() {
        titleName.setText("员工管理");


        // The titles are kept in a field and not given to either adapter here; StaffPagerAdapter
        // receives the whole activity instead.
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.title_staff_manager_tab));

        fragments = new ArrayList<>();

        // If the "userInfo" extra is absent, getSerializableExtra returns null and this line
        // throws NullPointerException, so callers must always supply it.
        int   enterpriseId2 =     ((UserInfo) getIntent().getSerializableExtra("userInfo")).getEnterpriseId();

        StaffMangerAuditFragment staffMangerAuditFragment = new StaffMangerAuditFragment();

        Bundle   bundle3 = new Bundle();
        bundle3.putInt("enterpriseId",enterpriseId2);

        // The arguments are set before the fragment reaches the adapter, so the id is available
        // when the fragment is created.
        staffMangerAuditFragment.setArguments(bundle3);


        int   enterpriseId3 =     ((UserInfo) getIntent().getSerializableExtra("userInfo")).getEnterpriseId();
        StaffMangerPassFragment  staffMangerPassFragment  = new StaffMangerPassFragment();
        Bundle   bundle4 = new Bundle();
        bundle4.putInt("enterpriseId",enterpriseId3);
        staffMangerPassFragment.setArguments(bundle4);
        // The audit fragment is added first, so it is page 0 and the pass fragment is page 1.
        fragments.add(staffMangerAuditFragment);
        fragments.add(staffMangerPassFragment);


        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(
                fragments,
                getSupportFragmentManager()
        );

        indicatorViewPager.setAdapter(pagerAdapter);

        //设置tab
        CommonNavigator navigator = new CommonNavigator(this);



        // In adjust mode the tabs share the indicator's width evenly instead of scrolling.
        navigator.setAdjustMode(true);
        StaffPagerAdapter navigatorAdapter = new StaffPagerAdapter(this);

        navigator.setAdapter(navigatorAdapter);
        orderIndicator.setNavigator(navigator);

        //关联viewPager

        ViewPagerHelper.bind(orderIndicator, indicatorViewPager);



    }


}
