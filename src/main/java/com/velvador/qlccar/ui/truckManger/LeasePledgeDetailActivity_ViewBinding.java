/*
 * Connects LeasePledgeDetailActivity's fields to the views of its layout and makes the back view
 * finish the activity. The constructor looks up each view by id and casts it to the field's type,
 * so a missing or wrongly typed view stops construction. unbind nulls the same fields and removes
 * the click listener, and it may be called only once.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class LeasePledgeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null to mark the bindings as cleared.
   */
  public LeasePledgeDetailActivity target;

  /**
   * Back view held separately so that unbind can detach its listener.
   */
  public View viewBack;

  @UiThread
  public LeasePledgeDetailActivity_ViewBinding(final LeasePledgeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once as a plain view so that the same object serves both the back field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it to the field.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Debouncing drops rapid repeat taps, so a double tap does not call finish twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    // Each remaining lookup throws if the id is absent from source, naming the field in its
    // message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.truckPic = Utils.findRequiredViewAsType(source, R.id.truck_pic, "field 'truckPic'", ImageView.class);
    target.truckNum = Utils.findRequiredViewAsType(source, R.id.truck_num, "field 'truckNum'", TextView.class);
    target.truckType = Utils.findRequiredViewAsType(source, R.id.truck_type, "field 'truckType'", TextView.class);
    target.truckDisplacement = Utils.findRequiredViewAsType(source, R.id.truck_displacement, "field 'truckDisplacement'", TextView.class);
    target.dateOfPick = Utils.findRequiredViewAsType(source, R.id.date_of_pick, "field 'dateOfPick'", TextView.class);
    // The result is not stored: this lookup, and the ones for the return truck and return shop
    // views, only require those views to exist with the given types.
    Utils.findRequiredViewAsType(source, R.id.pick_truck, "field 'pickTruck'", LinearLayout.class);
    target.leaseDays = Utils.findRequiredViewAsType(source, R.id.lease_days, "field 'leaseDays'", TextView.class);
    target.dateOfReturn = Utils.findRequiredViewAsType(source, R.id.date_of_return, "field 'dateOfReturn'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.return_truck, "field 'returnTruck'", LinearLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.return_shop_name, "field 'returnShopName'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.return_shop_address, "field 'returnShopAddress'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.return_shop_linear, "field 'returnShopLinear'", LinearLayout.class);
    target.pledgeTotalMoney = Utils.findRequiredViewAsType(source, R.id.pledge_total_money, "field 'pledgeTotalMoney'", TextView.class);
    target.pledgeDeductTotalMoney = Utils.findRequiredViewAsType(source, R.id.pledge_deduct_total_money, "field 'pledgeDeductTotalMoney'", TextView.class);
    target.pledgeRefundableMoney = Utils.findRequiredViewAsType(source, R.id.pledge_refundable_money, "field 'pledgeRefundableMoney'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", TextView.class);
    target.bankAccountName = Utils.findRequiredViewAsType(source, R.id.bank_account_name, "field 'bankAccountName'", TextView.class);
    target.applyRefundTime = Utils.findRequiredViewAsType(source, R.id.apply_refund_time, "field 'applyRefundTime'", TextView.class);
    target.applyOperatingTime = Utils.findRequiredViewAsType(source, R.id.apply_operating_time, "field 'applyOperatingTime'", TextView.class);
    // Both panels are bound here; initView later chooses which one is visible.
    target.tabOne = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tabOne'", LinearLayout.class);
    target.tabTwo = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'tabTwo'", LinearLayout.class);
    target.payAblesMoney = Utils.findRequiredViewAsType(source, R.id.pay_ables_money, "field 'payAblesMoney'", TextView.class);
    target.actualPayAblesMoney = Utils.findRequiredViewAsType(source, R.id.actual_pay_ables_money, "field 'actualPayAblesMoney'", TextView.class);
  }

  /**
   * Nulls every field the constructor assigned, in the same order, so the activity no longer holds
   * its views after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeasePledgeDetailActivity target = this.target;
    // A second call throws here, because the first call set target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.statusImage = null;
    target.orderStatus = null;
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
    target.pledgeTotalMoney = null;
    target.pledgeDeductTotalMoney = null;
    target.pledgeRefundableMoney = null;
    target.bankAccount = null;
    target.bankAccountName = null;
    target.applyRefundTime = null;
    target.applyOperatingTime = null;
    target.tabOne = null;
    target.tabTwo = null;
    target.payAblesMoney = null;
    target.actualPayAblesMoney = null;

    // Removing the listener drops its reference to the activity, which it captured through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
