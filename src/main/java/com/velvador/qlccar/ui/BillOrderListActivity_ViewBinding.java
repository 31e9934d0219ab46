/*
 * Binds a BillOrderListActivity to its layout. The title, the two tab labels and their underline
 * views go into the activity's fields. The back, lease and hgc views each forward their clicks to
 * onViewClicked. Each view that carries a click listener is kept in a field so unbind can detach
 * the listener later. unbind clears every field it set and throws if the binding was already
 * cleared.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillOrderListActivity_ViewBinding implements Unbinder {
    public BillOrderListActivity target;
    public View view2131296368;
    public View view2131296431;
    public View view2131296432;

    public BillOrderListActivity_ViewBinding(final BillOrderListActivity billOrderListActivity, View view) {
        this.target = billOrderListActivity;
        billOrderListActivity.titleName = Utils.findRequiredViewAsType(view, 2131297513, "field 'titleName'", TextView.class);
        View backView = Utils.findRequiredView(view, 2131296368, "field 'back' and method 'onViewClicked'");
        // castView only checks that the back view is a RelativeLayout. Its result is discarded, so
        // the activity gets no back field.
        Utils.castView(backView, 2131296368, "field 'back'", RelativeLayout.class);
        this.view2131296368 = backView;
        // All three listeners pass the clicked view itself, so onViewClicked has to route by getId
        // rather than by which listener fired.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                billOrderListActivity.onViewClicked(view2);
            }
        });
        billOrderListActivity.tvLease = Utils.findRequiredViewAsType(view, 2131297646, "field 'tvLease'", TextView.class);
        billOrderListActivity.lineLease = Utils.findRequiredView(view, 2131296934, "field 'lineLease'");
        View leaseView = Utils.findRequiredView(view, 2131296432, "field 'btnLease' and method 'onViewClicked'");
        Utils.castView(leaseView, 2131296432, "field 'btnLease'", RelativeLayout.class);
        this.view2131296432 = leaseView;
        leaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                billOrderListActivity.onViewClicked(view2);
            }
        });
        billOrderListActivity.tvHgc = Utils.findRequiredViewAsType(view, 2131297643, "field 'tvHgc'", TextView.class);
        billOrderListActivity.lineHgc = Utils.findRequiredView(view, 2131296933, "field 'lineHgc'");
        View hgcView = Utils.findRequiredView(view, 2131296431, "field 'btnHgc' and method 'onViewClicked'");
        Utils.castView(hgcView, 2131296431, "field 'btnHgc'", RelativeLayout.class);
        this.view2131296431 = hgcView;
        hgcView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                billOrderListActivity.onViewClicked(view2);
            }
        });
        // tabsRg and mainContent are looked up only so that a missing or mistyped view fails at
        // bind time. Neither is stored anywhere.
        Utils.findRequiredViewAsType(view, 2131297475, "field 'tabsRg'", LinearLayout.class);
        Utils.findRequiredViewAsType(view, 2131296981, "field 'mainContent'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BillOrderListActivity billOrderListActivity = this.target;
        if (billOrderListActivity != null) {
            this.target = null;
            billOrderListActivity.titleName = null;
            billOrderListActivity.tvLease = null;
            billOrderListActivity.lineLease = null;
            billOrderListActivity.tvHgc = null;
            billOrderListActivity.lineHgc = null;
            // Each listener is removed before its view reference is dropped, so those views no
            // longer call into the activity.
            this.view2131296368.setOnClickListener(null);
            this.view2131296368 = null;
            this.view2131296432.setOnClickListener(null);
            this.view2131296432 = null;
            this.view2131296431.setOnClickListener(null);
            this.view2131296431 = null;
            return;
        }
        // Reached on a second unbind, because target is set to null on the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
