/*
 * Connects TruckMangerFragment to its inflated layout. The constructor looks up the title text,
 * the back button and 24 clickable views in source, and gives each clickable view a debounced
 * listener that forwards to the fragment's onViewClicked. The clickable views are kept in fields
 * of this binder, not of the fragment, so that unbind can detach their listeners later. unbind
 * must run once, after the constructor and while the views still exist. It clears the fragment's
 * two view fields, detaches every listener and drops the reference to the fragment, and a second
 * call throws.
 */
package com.velvador.qlccar.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class TruckMangerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set by the constructor and cleared by unbind, which uses null as
     * its "already unbound" marker.
     */
    public TruckMangerFragment target;

    /**
     * Each clickable view is kept in its own field only so unbind() can detach its listener. All
     * of these fields are null after unbind().
     * The names come from an older layout: each field holds the view of the fragment's @OnClick id
     * found in the same place of the constructor (truckMangerDataView is truckPersonalCenter).
     */
    public View truckMangerDataView;
    public View truckMangerManagementView;
    public View myDriverView;
    public View driverLeaveView;
    public View orderMangermentView;
    public View carDispatchView;
    public View planOrderListView;
    public View truckStatisticsView;
    public View truckReimbursementView;
    public View truckRepairView;
    public View refundView;
    public View onJobView;
    public View waitToBeCarryView;
    public View waitendingGoodsView;
    public View waitRefundBankView;
    public View finishView;
    public View allOrderView;
    public View loanCapitalView;
    public View loanCapitalLayoutView;
    public View transportDistanceView;
    public View afternoonCarryView;
    public View oilAccountControlView;
    public View cashFlowView;
    public View dataReportView;

    /**
     * Every lookup searches source, the bound root view, and fails fast. A missing id, or a view
     * of the wrong type, throws IllegalStateException with the quoted description, so the layout
     * must contain all 26 ids before binding can succeed.
     */
    public TruckMangerFragment_ViewBinding(final TruckMangerFragment target, View source) {
        this.target = target;

        View view;
        // These two go straight into fragment fields. titleName must be a TextView and back a
        // RelativeLayout, or the checked cast inside the lookup throws.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.titlebar_mTitle, "field 'titleName'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.titlbar_back, "field 'back'", RelativeLayout.class);

        // Each clickable view follows the same three steps: look it up, store it in its field,
        // attach a listener. Skipping the store step would leave unbind with no way to reach that
        // view and clear its listener.
        view = Utils.findRequiredView(source, R.id.truckPersonalCenter, "method 'onViewClicked'");
        // Stored in the binder, not in the fragment. The fragment gets no field for these views
        // and sees them only as the v passed to onViewClicked.
        truckMangerDataView = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable is posted back to
        // the main thread. Its flag is shared by all instances, so a fast double tap on two
        // different views also reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter, not the field, so the listener keeps
                // reaching the fragment even after unbind clears this.target; only removing the
                // listener in unbind cuts that link. All 24 listeners call this one method, which
                // can tell the views apart only through v.
                target.onViewClicked(v);
            }
        });
        // remindMaintain is kept as truckMangerManagementView. From here on, field names and ids
        // do not match, so follow the id when tracing a click.
        view = Utils.findRequiredView(source, R.id.remindMaintain, "method 'onViewClicked'");
        truckMangerManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remindAnnualReport, "method 'onViewClicked'");
        myDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.electronicContract, "method 'onViewClicked'");
        driverLeaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remindInsurance, "method 'onViewClicked'");
        orderMangermentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myTruckPosition, "method 'onViewClicked'");
        carDispatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myTruckRoute, "method 'onViewClicked'");
        planOrderListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leaseOrderList, "method 'onViewClicked'");
        truckStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.repairManger, "method 'onViewClicked'");
        truckReimbursementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.repairMap, "method 'onViewClicked'");
        truckRepairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field names say nothing about these views: trancedRep is kept as refundView and
        // leaseReturn as onJobView. onViewClicked sees only the ids.
        view = Utils.findRequiredView(source, R.id.trancedRep, "method 'onViewClicked'");
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leaseReturn, "method 'onViewClicked'");
        onJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oilLev, "method 'onViewClicked'");
        waitToBeCarryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.trafficAccidentReport, "method 'onViewClicked'");
        waitendingGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicleViolationsReport, "method 'onViewClicked'");
        waitRefundBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.maintainReport, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.brakeReport, "method 'onViewClicked'");
        allOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // claimGraph is kept as loanCapitalView and invoice (next block) as loanCapitalLayoutView.
        // Despite the shared prefix, these are two separate views with two separate listeners.
        view = Utils.findRequiredView(source, R.id.claimGraph, "method 'onViewClicked'");
        loanCapitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoice, "method 'onViewClicked'");
        loanCapitalLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.repairReport, "method 'onViewClicked'");
        transportDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicleViolations, "method 'onViewClicked'");
        afternoonCarryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.truckBillOrder, "method 'onViewClicked'");
        oilAccountControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.truckLeaseOrder, "method 'onViewClicked'");
        cashFlowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the 24 views. A view added here also needs its own field and a matching pair of
        // lines in unbind, or its listener outlives the binding.
        view = Utils.findRequiredView(source, R.id.truckLeasePledge, "method 'onViewClicked'");
        dataReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor. Views are not removed from the layout; the method only breaks the
     * references between them, this binder and the fragment.
     */
    @Override
    public void unbind() {
        TruckMangerFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work below, so the binder already counts as unbound even if a
        // later line throws.
        this.target = null;

        // After this, the fragment's titleName and back are null, and fragment code that runs
        // after unbind must not use them.
        target.titleName = null;
        target.back = null;

        // Each listener is set to null before its field is dropped. The field is the only
        // reference this binder keeps to the view, so reversing a pair would lose the view with
        // its listener still attached.
        truckMangerDataView.setOnClickListener(null);
        truckMangerDataView = null;
        truckMangerManagementView.setOnClickListener(null);
        truckMangerManagementView = null;
        myDriverView.setOnClickListener(null);
        myDriverView = null;
        driverLeaveView.setOnClickListener(null);
        driverLeaveView = null;
        orderMangermentView.setOnClickListener(null);
        orderMangermentView = null;
        carDispatchView.setOnClickListener(null);
        carDispatchView = null;
        planOrderListView.setOnClickListener(null);
        planOrderListView = null;
        truckStatisticsView.setOnClickListener(null);
        truckStatisticsView = null;
        truckReimbursementView.setOnClickListener(null);
        truckReimbursementView = null;
        truckRepairView.setOnClickListener(null);
        truckRepairView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        onJobView.setOnClickListener(null);
        onJobView = null;
        waitToBeCarryView.setOnClickListener(null);
        waitToBeCarryView = null;
        waitendingGoodsView.setOnClickListener(null);
        waitendingGoodsView = null;
        waitRefundBankView.setOnClickListener(null);
        waitRefundBankView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        allOrderView.setOnClickListener(null);
        allOrderView = null;
        loanCapitalView.setOnClickListener(null);
        loanCapitalView = null;
        loanCapitalLayoutView.setOnClickListener(null);
        loanCapitalLayoutView = null;
        transportDistanceView.setOnClickListener(null);
        transportDistanceView = null;
        afternoonCarryView.setOnClickListener(null);
        afternoonCarryView = null;
        oilAccountControlView.setOnClickListener(null);
        oilAccountControlView = null;
        cashFlowView.setOnClickListener(null);
        cashFlowView = null;
        dataReportView.setOnClickListener(null);
        dataReportView = null;
    }
}
