/*
 * Hosts the three order lists of the "mine" page under a tab row: all, paid and refunded. Each tab
 * click restyles the three tab backgrounds and text colors, then calls showOrderFragment with
 * index 0, 1 or 2. That method swaps child fragments inside the main_content container in one
 * transaction. Child pages are created on first use and kept in fields, so later switches hide and
 * show existing pages instead of building new ones.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import base.ui.BasePresenterFragment;
import com.velvador.qlccar.R;

/**
 * 我的页面
 */
public class OilMineFragment extends BasePresenterFragment {
    @BindView(com.velvador.qlccar.R.id.tv_all_order)
    public TextView tvAllOrder;
    @BindView(com.velvador.qlccar.R.id.real_all_order)
    public RelativeLayout realAllOrder;
    @BindView(com.velvador.qlccar.R.id.tv_paid_order)
    public TextView tvPaidOrder;
    @BindView(com.velvador.qlccar.R.id.real_paid_order)
    public RelativeLayout realPaidOrder;
    @BindView(com.velvador.qlccar.R.id.tv_refund_order)
    public TextView tvRefundOrder;
    @BindView(com.velvador.qlccar.R.id.real_refund_order)
    public RelativeLayout realRefundOrder;

    /**
     * Each of these three fields stays null until showOrderFragment first adds that page or finds
     * it among the child manager's fragments. After that, the same instance is reused on every
     * switch.
     */
    public OilMineAllOrderFragment allOrderFragment;
    public OilMinePaidOrderFragment paidOrderFragment;
    public OilMineRefundOrderFragment refundOrderFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oil_mine;
    }

    /**
     * Sets the default state with the same two steps that a tap on the all-orders tab performs.
     */
    @Override
    public void initView(View rootView) {
        //订单类型选项卡切换
        selectAllTab();
        //默认显示全部订单
        showOrderFragment(0);
    }

    /**
     * 切换订单类型选项卡
     *
     * @param view view
     */
    @OnClick({com.velvador.qlccar.R.id.real_all_order, com.velvador.qlccar.R.id.real_paid_order, com.velvador.qlccar.R.id.real_refund_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.velvador.qlccar.R.id.real_all_order:
                selectAllTab();
                showOrderFragment(0);
                break;
            // The chosen tab gets the selected background and white text, and the other two get
            // the normal background and black text, the same pattern selectAllTab uses. Index 1 is
            // then shown.
            case com.velvador.qlccar.R.id.real_paid_order:
                realAllOrder.setBackgroundResource(R.drawable.bg_oil_tab_normal);
                realPaidOrder.setBackgroundResource(R.drawable.bg_oil_tab_selected);
                realRefundOrder.setBackgroundResource(R.drawable.bg_oil_tab_normal);
                tvAllOrder.setTextColor(getResources().getColor(R.color.black));
                tvPaidOrder.setTextColor(getResources().getColor(R.color.white));
                tvRefundOrder.setTextColor(getResources().getColor(R.color.black));
                showOrderFragment(1);
                break;
            // Same styling pattern for the refunded tab, followed by index 2.
            case com.velvador.qlccar.R.id.real_refund_order:
                realAllOrder.setBackgroundResource(R.drawable.bg_oil_tab_normal);
                realPaidOrder.setBackgroundResource(R.drawable.bg_oil_tab_normal);
                realRefundOrder.setBackgroundResource(R.drawable.bg_oil_tab_selected);
                tvAllOrder.setTextColor(getResources().getColor(R.color.black));
                tvPaidOrder.setTextColor(getResources().getColor(R.color.black));
                tvRefundOrder.setTextColor(getResources().getColor(R.color.white));
                showOrderFragment(2);
                break;
        }
    }

    // Background R.drawable.bg_oil_tab_selected with white text marks the selected tab.
    public final void selectAllTab() {
        // Shared by initView and the all-orders click, so both paths produce identical styling.
        realAllOrder.setBackgroundResource(R.drawable.bg_oil_tab_selected);
        realPaidOrder.setBackgroundResource(R.drawable.bg_oil_tab_normal);
        realRefundOrder.setBackgroundResource(R.drawable.bg_oil_tab_normal);
        tvAllOrder.setTextColor(getResources().getColor(R.color.white));
        tvPaidOrder.setTextColor(getResources().getColor(R.color.black));
        tvRefundOrder.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 显示相关的订单
     *
     * @param index 0全部 1已支付 2已退款
     */
    public final void showOrderFragment(int index) {
        // The child fragment manager is used, so the pages belong to this fragment rather than to
        // the activity.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After this fragment is recreated, its fields start null while the child manager still
        // holds the old pages. Adopting them here keeps the switch from adding a second copy, and
        // fields that are already set are left alone.
        for (Fragment restored : fm.getFragments()) {
            if (allOrderFragment == null && restored instanceof OilMineAllOrderFragment) {
                allOrderFragment = (OilMineAllOrderFragment) restored;
            } else if (paidOrderFragment == null && restored instanceof OilMinePaidOrderFragment) {
                paidOrderFragment = (OilMinePaidOrderFragment) restored;
            } else if (refundOrderFragment == null && restored instanceof OilMineRefundOrderFragment) {
                refundOrderFragment = (OilMineRefundOrderFragment) restored;
            }
        }
        // hide every page created so far
        if (allOrderFragment != null) {
            transaction.hide(allOrderFragment);
        }
        if (paidOrderFragment != null) {
            transaction.hide(paidOrderFragment);
        }
        if (refundOrderFragment != null) {
            transaction.hide(refundOrderFragment);
        }
        // add the chosen page on first use, otherwise show it again
        switch (index) {
            case 0://全部订单
                if (allOrderFragment == null) {
                    allOrderFragment = new OilMineAllOrderFragment();
                    transaction.add(com.velvador.qlccar.R.id.main_content, allOrderFragment);
                } else {
                    transaction.show(allOrderFragment);
                }
                break;
            case 1://已支付
                if (paidOrderFragment == null) {
                    paidOrderFragment = new OilMinePaidOrderFragment();
                    transaction.add(com.velvador.qlccar.R.id.main_content, paidOrderFragment);
                } else {
                    transaction.show(paidOrderFragment);
                }
                break;
            case 2://已退款
                if (refundOrderFragment == null) {
                    refundOrderFragment = new OilMineRefundOrderFragment();
                    transaction.add(com.velvador.qlccar.R.id.main_content, refundOrderFragment);
                } else {
                    transaction.show(refundOrderFragment);
                }
                break;
        }
        // The hides and the add or show go into one commit, so they take effect together and only
        // the chosen page ends up visible.
        transaction.commit();
    }
}
