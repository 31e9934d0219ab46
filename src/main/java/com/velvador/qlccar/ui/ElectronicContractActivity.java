/*
 * Two-tab contract screen. A ViewPager holds the to-sign and signed fragments, and a
 * MagicIndicator tab strip above it gets its tabs from ContractPagerAdapter. ViewPagerHelper links
 * the two so that the highlighted tab follows the page.
 */
package com.velvador.qlccar.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.ui.fragment.mine.ElectronicContractSignFragment;
import com.velvador.qlccar.ui.fragment.mine.ElectronicContractSignedFragment;

import app.adapter.FragmentListPagerAdapter;
import app.listener.ContractPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

//电子合同
public class ElectronicContractActivity extends BaseMvpActivity {

    //标签指示器
    @BindView(R.id.order_indicator)
    public MagicIndicator orderIndicator;
    //返回
    @BindView(R.id.back)
    public RelativeLayout back;
    //标题
    @BindView(R.id.title_name)
    public TextView titleName;
    //指示器对应的ViewPager
    @BindView(R.id.indicator_view_pager)
    public ViewPager indicatorViewPager;


    public List<Fragment> fragments;
    public List<String> contractStatus;

    @Override
    public int getLayoutId() {
        return 2131492928;
    }

    @Override
    public void initView() {
        titleName.setText("电子合同");
        // Arrays.asList returns a fixed-size list backed by the resource array, so entries cannot
        // be added to or removed from contractStatus.
        contractStatus = Arrays.asList(getResources().getStringArray(2130903042));
        //定义要显示在ViewPager上的Fragment
        fragments = new ArrayList<>();
        //要显示在ViewPager上的Fragment
        ElectronicContractSignFragment electronicContractSignFragment = new ElectronicContractSignFragment();
        ElectronicContractSignedFragment electronicContractSignedFragment = new ElectronicContractSignedFragment();
        //初始化数据
        fragments.add(electronicContractSignFragment);
        fragments.add(electronicContractSignedFragment);
        // The adapter takes the fragments already created here, and getSupportFragmentManager
        // attaches them as pages.
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(fragments, getSupportFragmentManager());
        indicatorViewPager.setAdapter(fragmentListPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置每个item平分ViewPager
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new ContractPagerAdapter(this));
        orderIndicator.setNavigator(commonNavigator);
        // Needs to run after setNavigator, because the pager's scroll and page-selection events
        // are forwarded to the navigator set on the indicator.
        ViewPagerHelper.bind(orderIndicator, indicatorViewPager);
    }
}
