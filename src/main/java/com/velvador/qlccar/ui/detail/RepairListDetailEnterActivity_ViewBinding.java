/*
 * Connects RepairListDetailEnterActivity to its layout. The constructor looks up each view by id
 * under source, stores it in the activity's fields, and attaches debounced click listeners that
 * forward the progress button and the back view to onViewClicked. unbind reverses this, nulling
 * the fields and detaching the listeners, and it can run only once.
 */
package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RepairListDetailEnterActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, so a second unbind finds it null and throws.
	 */
	public RepairListDetailEnterActivity target;

	/**
	 * Kept so that unbind can remove the click listeners.
	 */
	public View repairProgressView;
	public View backView;

	public RepairListDetailEnterActivity_ViewBinding(final RepairListDetailEnterActivity target,
													 View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, so a
		// layout mismatch fails at binding rather than later.
		target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
		target.repairBillNumber = Utils.findRequiredViewAsType(source, R.id.repair_bill_number, "field 'repairBillNumber'", TextView.class);
		target.truckLicence = Utils.findRequiredViewAsType(source, R.id.truck_licence, "field 'truckLicence'", TextView.class);
		target.enterApplyTime = Utils.findRequiredViewAsType(source, R.id.enter_apply_time, "field 'enterApplyTime'", TextView.class);
		target.applyMileage = Utils.findRequiredViewAsType(source, R.id.apply_mileage, "field 'applyMileage'", TextView.class);
		// The result is discarded; this only checks that the view exists and is a TextView.
		Utils.findRequiredViewAsType(source, R.id.error_description, "field 'errorDescription'", TextView.class);
		target.errorDescriptionText = Utils.findRequiredViewAsType(source, R.id.error_description_text, "field 'errorDescriptionText'", TextView.class);
		target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
		Utils.findRequiredViewAsType(source, R.id.myPay_money,
				"field 'myPayMoney'", TextView.class);
		target.myPayMoneyTotal = Utils.findRequiredViewAsType(source, R.id.myPay_money_total, "field 'myPayMoneyTotal'", TextView.class);
		target.listMileagePhoto = Utils.findRequiredViewAsType(source, R.id.list_mileage_photo, "field 'listMileagePhoto'", RecyclerView.class);
		target.errorTruckPhoto = Utils.findRequiredViewAsType(source, R.id.error_truck_photo, "field 'errorTruckPhoto'", RecyclerView.class);
		target.factoryName = Utils.findRequiredViewAsType(source, R.id.factory_name, "field 'factoryName'", TextView.class);
		target.factoryAddress = Utils.findRequiredViewAsType(source, R.id.factory_address, "field 'factoryAddress'", TextView.class);
		view = Utils.findRequiredView(source, R.id.repair_progress, "field 'repairProgress' and method 'onViewClicked'");
		// Checks that the progress view is a Button, while the plain View is what gets stored.
		Utils.castView(view, R.id.repair_progress, "field 'repairProgress'", Button.class);
		repairProgressView = view;
		// DebouncingOnClickListener drops a click that comes right after another, so a quick
		// double tap doesn't open two progress dialogs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// The back view is needed only for its click, so no activity field is set for it.
		view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		RepairListDetailEnterActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleName = null;
		target.repairBillNumber = null;
		target.truckLicence = null;
		target.enterApplyTime = null;
		target.applyMileage = null;
		target.errorDescriptionText = null;
		target.totalMoney = null;
		target.myPayMoneyTotal = null;
		target.listMileagePhoto = null;
		target.errorTruckPhoto = null;
		target.factoryName = null;
		target.factoryAddress = null;

		// The listeners are removed so that these views no longer call into the activity after
		// unbind.
		repairProgressView.setOnClickListener(null);
		repairProgressView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
