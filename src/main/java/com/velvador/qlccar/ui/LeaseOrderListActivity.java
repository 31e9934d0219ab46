/*
 * Shows an order list screen with two tabs, lease and hgc, each backed by a fragment placed in
 * main_content. The starting tab comes from the "showTab" intent extra: 1 selects hgc, and any
 * other value, including a missing extra, selects lease. Both the start-up path and the tab
 * buttons restyle the two labels and underline views, then call showFragment. showFragment hides
 * both fragments and shows or creates the chosen one in a single transaction.
 */
package com.velvador.qlccar.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.ui.fragment.order.OrderHgcFragment;
import com.velvador.qlccar.ui.fragment.order.OrderLeaseFragment;

public class LeaseOrderListActivity extends BaseMvpActivity {
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.tv_lease)
    public TextView tvLease;
    @BindView(R.id.line_lease)
    public View lineLease;
    @BindView(R.id.tv_hgc)
    public TextView tvHgc;
    @BindView(R.id.line_hgc)
    public View lineHgc;

    /**
     * These stay null until their tab is first shown or until showFragment picks up a fragment the
     * FragmentManager restored.
     */
    public OrderLeaseFragment leaseFragment;
    public OrderHgcFragment hgcFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_maincar2;
    }

    @Override
    public void initView() {
        titleName.setText("我的订单");
        // Defaults to 0, so a missing extra opens the lease tab.
        int showTab = getIntent().getIntExtra("showTab", 0);
        if (showTab == 1) {
            // This styling is repeated in onViewClicked for each tab; a change to one tab's look
            // has to be made in both places.
            tvHgc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvHgc.setTextColor(getResources().getColor(com.lljjcoder.style.citypickerview.R.color.black));
            lineHgc.setVisibility(View.VISIBLE);
            tvLease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLease.setTextColor(getResources().getColor(R.color.grey_txt));
            lineLease.setVisibility(View.GONE);
            showFragment(1);
        } else {
            tvHgc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvHgc.setTextColor(getResources().getColor(R.color.grey_txt));
            lineHgc.setVisibility(View.GONE);
            tvLease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLease.setTextColor(getResources().getColor(com.lljjcoder.style.citypickerview.R.color.black));
            lineLease.setVisibility(View.VISIBLE);
            showFragment(0);
        }
    }

    /**
     * Position 0 shows the lease fragment and 1 the hgc fragment. Any other value hides both and
     * adds nothing.
     */
    public final void showFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // After the activity is recreated, the FragmentManager already holds the earlier fragments
        // while the fields are null. Adopting them here keeps a second copy from being added on
        // top.
        for (Fragment restored : manager.getFragments()) {
            if (leaseFragment == null && restored instanceof OrderLeaseFragment) {
                leaseFragment = (OrderLeaseFragment) restored;
            } else if (hgcFragment == null && restored instanceof OrderHgcFragment) {
                hgcFragment = (OrderHgcFragment) restored;
            }
        }
        // Both fragments are hidden first, so after this transaction only the chosen one is
        // visible. For example, switching from 0 to 1 hides lease and then shows or adds hgc.
        if (leaseFragment != null) {
            fragmentTransaction.hide(leaseFragment);
        }
        if (hgcFragment != null) {
            fragmentTransaction.hide(hgcFragment);
        }
        switch (position) {
            case 0:
                if (leaseFragment == null) {
                    leaseFragment = new OrderLeaseFragment();
                    // A fragment is added to main_content only the first time; later switches just
                    // show it, so its state is kept between tabs.
                    fragmentTransaction.add(R.id.main_content, leaseFragment);
                } else {
                    fragmentTransaction.show(leaseFragment);
                }
                break;
            case 1:
                if (hgcFragment == null) {
                    hgcFragment = new OrderHgcFragment();
                    fragmentTransaction.add(R.id.main_content, hgcFragment);
                } else {
                    fragmentTransaction.show(hgcFragment);
                }
                break;
        }
        // commit is asynchronous; the hide, show and add steps apply together once the transaction
        // runs.
        fragmentTransaction.commit();
    }

    @OnClick({R.id.back, R.id.btn_hgc, R.id.btn_lease})
    public void onViewClicked(View view) {
        // btn_hgc and btn_lease repeat the styling of initView and then switch fragments; tapping
        // the tab already shown simply hides and shows the same fragment again.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_hgc:
                tvHgc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvHgc.setTextColor(getResources().getColor(com.lljjcoder.style.citypickerview.R.color.black));
                lineHgc.setVisibility(View.VISIBLE);
                tvLease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvLease.setTextColor(getResources().getColor(R.color.grey_txt));
                lineLease.setVisibility(View.GONE);
                showFragment(1);
                break;
            case R.id.btn_lease:
                tvHgc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHgc.setTextColor(getResources().getColor(R.color.grey_txt));
                lineHgc.setVisibility(View.GONE);
                tvLease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLease.setTextColor(getResources().getColor(com.lljjcoder.style.citypickerview.R.color.black));
                lineLease.setVisibility(View.VISIBLE);
                showFragment(0);
                break;
        }
    }
}
