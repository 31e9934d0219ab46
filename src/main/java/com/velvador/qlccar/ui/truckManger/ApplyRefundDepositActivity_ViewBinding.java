/*
 * Connects ApplyRefundDepositActivity's annotated fields and its click method to the views in the
 * given source view. The constructor looks up each id, checks its type, and assigns the view to
 * the matching field on the target. back and form_submit also get click listeners that forward to
 * onViewClicked, and those two views are stored so unbind can remove the listeners later. unbind
 * nulls every assigned field, detaches both listeners, and throws if it is called a second time.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ApplyRefundDepositActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null target means the bindings were already cleared.
     */
    public ApplyRefundDepositActivity target;

    /**
     * Stores the back view so unbind can detach its click listener.
     */
    public View view2131296368;
    /**
     * Stores the form_submit view so unbind can detach its click listener.
     */
    public View view2131296730;

    /**
     * The description strings are used in the error that findRequiredView and
     * findRequiredViewAsType throw when an id is missing from source or the view has another type,
     * so every id listed here must exist in the layout.
     */
    public ApplyRefundDepositActivity_ViewBinding(final ApplyRefundDepositActivity target, View source) {
        this.target = target;

        View view;
        // back is first fetched as a plain View so the same object can be cast into the field and
        // stored for later listener removal.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296368 = view;
        // Clicks reach onViewClicked through a DebouncingOnClickListener, which ignores taps that
        // repeat too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // titleName is looked up but not assigned, so only its presence and type are checked;
        // pickTruck, returnTruck and the three return-shop views below are handled the same way.
        Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.truckPic = Utils.findRequiredViewAsType(source, R.id.truck_pic, "field 'truckPic'", ImageView.class);
        target.truckNum = Utils.findRequiredViewAsType(source, R.id.truck_num, "field 'truckNum'", TextView.class);
        target.truckType = Utils.findRequiredViewAsType(source, R.id.truck_type, "field 'truckType'", TextView.class);
        target.truckDisplacement = Utils.findRequiredViewAsType(source, R.id.truck_displacement, "field 'truckDisplacement'", TextView.class);
        target.dateOfPick = Utils.findRequiredViewAsType(source, R.id.date_of_pick, "field 'dateOfPick'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.pick_truck, "field 'pickTruck'", LinearLayout.class);
        target.leaseDays = Utils.findRequiredViewAsType(source, R.id.lease_days, "field 'leaseDays'", TextView.class);
        target.dateOfReturn = Utils.findRequiredViewAsType(source, R.id.date_of_return, "field 'dateOfReturn'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.return_truck, "field 'returnTruck'", LinearLayout.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.return_shop_name, "field 'returnShopName'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.return_shop_address, "field 'returnShopAddress'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.return_shop_linear, "field 'returnShopLinear'", LinearLayout.class);
        target.depositMoney = Utils.findRequiredViewAsType(source, R.id.deposit_money, "field 'depositMoney'", TextView.class);
        target.debtMoney = Utils.findRequiredViewAsType(source, R.id.debt_money, "field 'debtMoney'", TextView.class);
        target.isUseDeposit = Utils.findRequiredViewAsType(source, R.id.is_use_deposit, "field 'isUseDeposit'", CheckBox.class);
        target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
        target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", TextView.class);
        target.bankAccountName = Utils.findRequiredViewAsType(source, R.id.bank_account_name, "field 'bankAccountName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.form_submit, "field 'formSubmit' and method 'onViewClicked'");
        target.formSubmit = Utils.castView(view, R.id.form_submit, "field 'formSubmit'", Button.class);
        view2131296730 = view;
        // The submit button uses the same debounced forwarding as back, so a fast double tap does
        // not send the refund request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lineShowRefundMoney is declared as a plain View, so it is fetched without a type check.
        target.lineShowRefundMoney = Utils.findRequiredView(source, R.id.line_show_refund_money, "field 'lineShowRefundMoney'");
        target.realShowRefundMoney = Utils.findRequiredViewAsType(source, R.id.real_show_refund_money, "field 'realShowRefundMoney'", RelativeLayout.class);
        target.showUserDeposit = Utils.findRequiredViewAsType(source, R.id.show_user_deposit, "field 'showUserDeposit'", RelativeLayout.class);
        target.breakDepositMoney = Utils.findRequiredViewAsType(source, R.id.break_deposit_money, "field 'breakDepositMoney'", TextView.class);
        target.breakDebtMoney = Utils.findRequiredViewAsType(source, R.id.break_debt_money, "field 'breakDebtMoney'", TextView.class);
        target.breakHandleNum = Utils.findRequiredViewAsType(source, R.id.break_handle_num, "field 'breakHandleNum'", TextView.class);
        target.breakHandlePoint = Utils.findRequiredViewAsType(source, R.id.break_handle_point, "field 'breakHandlePoint'", TextView.class);
        target.breakHandleMoney = Utils.findRequiredViewAsType(source, R.id.break_handle_money, "field 'breakHandleMoney'", TextView.class);
        target.haveBreakLinear = Utils.findRequiredViewAsType(source, R.id.have_break_linear, "field 'haveBreakLinear'", LinearLayout.class);
        target.noBreakLinear = Utils.findRequiredViewAsType(source, R.id.no_break_linear, "field 'noBreakLinear'", LinearLayout.class);
        target.showTips = Utils.findRequiredViewAsType(source, R.id.show_tips, "field 'showTips'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyRefundDepositActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, activity code that touches these fields, such as showRefundDetail or
        // the checkbox listener, would find them null.
        target.back = null;
        target.orderNum = null;
        target.orderTime = null;
        target.truckPic = null;
        target.truckNum = null;
        target.truckType = null;
        target.truckDisplacement = null;
        target.dateOfPick = null;
        target.leaseDays = null;
        target.dateOfReturn = null;
        target.shopName = null;
        target.shopAddress = null;
        target.depositMoney = null;
        target.debtMoney = null;
        target.isUseDeposit = null;
        target.refundMoney = null;
        target.bankAccount = null;
        target.bankAccountName = null;
        target.formSubmit = null;
        target.lineShowRefundMoney = null;
        target.realShowRefundMoney = null;
        target.showUserDeposit = null;
        target.breakDepositMoney = null;
        target.breakDebtMoney = null;
        target.breakHandleNum = null;
        target.breakHandlePoint = null;
        target.breakHandleMoney = null;
        target.haveBreakLinear = null;
        target.noBreakLinear = null;
        target.showTips = null;

        // The listeners are removed from the stored views before those references are dropped, so
        // the views can no longer call into the activity.
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;
    }
}
