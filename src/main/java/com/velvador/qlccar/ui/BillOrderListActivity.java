package com.velvador.qlccar.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvador.qlccar.base.BaseMvpActivity;
import com.velvador.qlccar.ui.fragment.order.BillOrderHgcFragment;
import com.velvador.qlccar.ui.fragment.order.BillOrderLeaseFragment;

import com.velvador.qlccar.R;

public class BillOrderListActivity extends BaseMvpActivity {
    public BillOrderHgcFragment hgcFragment;
    @BindView(R.id.line_hgc)
    public View lineHgc;
    @BindView(R.id.line_lease)
    public View lineLease;
    public BillOrderLeaseFragment leaseFragment;
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.tv_hgc)
    public TextView tvHgc;
    @BindView(R.id.tv_lease)
    public TextView tvLease;

    /**
     * Routes the three bound clicks by view id. R.id.back closes the screen, R.id.btn_hgc (btnHgc)
     * selects tab 1 and R.id.btn_lease (btnLease) selects tab 0. Any other id does nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.back) {
            if (id != R.id.btn_hgc) {
                if (id == R.id.btn_lease) {
                    // A selected tab gets bold black text and a visible underline. An unselected
                    // tab gets normal style, color R.color.tab_text_unselected and an underline set
                    // to GONE. initView repeats this styling, so the two places must stay in step.
                    this.tvHgc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    this.tvHgc.setTextColor(getResources().getColor(R.color.tab_text_unselected));
                    this.lineHgc.setVisibility(View.GONE);
                    this.tvLease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    this.tvLease.setTextColor(getResources().getColor(R.color.black));
                    this.lineLease.setVisibility(View.VISIBLE);
                    showTabFragment(0);
                    return;
                }
                return;
            }
            this.tvHgc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.tvHgc.setTextColor(getResources().getColor(R.color.black));
            this.lineHgc.setVisibility(View.VISIBLE);
            this.tvLease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tvLease.setTextColor(getResources().getColor(R.color.tab_text_unselected));
            this.lineLease.setVisibility(View.GONE);
            showTabFragment(1);
            return;
        }
        finish();
    }

    /**
     * Index 0 shows the lease fragment and 1 the hgc one. Any other value only hides the existing
     * fragments. Each fragment is created once into container R.id.main_content, kept in its field
     * and reused on later picks.
     */
    public final void showTabFragment(int position) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        for (Fragment restored : supportFragmentManager.getFragments()) {
            if (this.leaseFragment == null && restored instanceof BillOrderLeaseFragment) {
                this.leaseFragment = (BillOrderLeaseFragment) restored;
            } else if (this.hgcFragment == null && restored instanceof BillOrderHgcFragment) {
                this.hgcFragment = (BillOrderHgcFragment) restored;
            }
        }
        // Both existing fragments pass through hide first, including the one about to be passed to show.
        if (this.leaseFragment != null) {
            transaction.hide(this.leaseFragment);
        }
        if (this.hgcFragment != null) {
            transaction.hide(this.hgcFragment);
        }
        if (position == 0) {
            if (this.leaseFragment == null) {
                this.leaseFragment = new BillOrderLeaseFragment();
                transaction.add(R.id.main_content, this.leaseFragment);
            } else {
                transaction.show(this.leaseFragment);
            }
        } else if (position == 1) {
            if (this.hgcFragment == null) {
                this.hgcFragment = new BillOrderHgcFragment();
                transaction.add(R.id.main_content, this.hgcFragment);
            } else {
                transaction.show(this.hgcFragment);
            }
        }
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_order_list;
    }

    @Override
    public void initView() {
        this.titleName.setText("我的账单");
        // Only a "showTab" extra equal to 1 opens the hgc tab. A missing extra or any other value
        // opens the lease tab.
        int intExtra = getIntent().getIntExtra("showTab", 0);
        if (intExtra == 1) {
            this.tvHgc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.tvHgc.setTextColor(getResources().getColor(R.color.black));
            this.lineHgc.setVisibility(View.VISIBLE);
            this.tvLease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tvLease.setTextColor(getResources().getColor(R.color.tab_text_unselected));
            this.lineLease.setVisibility(View.GONE);
            showTabFragment(1);
            return;
        }
        this.tvHgc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.tvHgc.setTextColor(getResources().getColor(R.color.tab_text_unselected));
        this.lineHgc.setVisibility(View.GONE);
        this.tvLease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.tvLease.setTextColor(getResources().getColor(R.color.black));
        this.lineLease.setVisibility(View.VISIBLE);
        showTabFragment(0);
    }
}
