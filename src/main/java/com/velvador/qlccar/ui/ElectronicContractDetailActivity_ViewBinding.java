/*
 * ButterKnife binding for the contract detail screen. The constructor fills the title, status and
 * signer fields from required views; a view missing from the layout makes the lookup throw. It
 * also sends taps on back and on the sign button to onViewClicked through debouncing listeners, so
 * a double tap sends only one sign request. unbind clears every field it set and removes both
 * listeners.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class ElectronicContractDetailActivity_ViewBinding implements Unbinder {
  public ElectronicContractDetailActivity target;

  public View backView;

  public View actionView;

  public ElectronicContractDetailActivity_ViewBinding(final ElectronicContractDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.electricContractStatusImage = Utils.findRequiredViewAsType(source, R.id.electric_contract_status_image, "field 'electricContractStatusImage'", ImageView.class);
    target.electricContractStatusName = Utils.findRequiredViewAsType(source, R.id.electric_contract_title_name, "field 'electricContractStatusName'", TextView.class);
    TextView orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.electricContractSignedName = Utils.findRequiredViewAsType(source, R.id.electric_contract_signed_name, "field 'electricContractSignedName'", TextView.class);
    target.electricContractSignedTime = Utils.findRequiredViewAsType(source, R.id.electric_contract_signed_time, "field 'electricContractSignedTime'", TextView.class);
    target.electricContractSignedTimeLimit = Utils.findRequiredViewAsType(source, R.id.electric_contract_signed_time_limit, "field 'electricContractSignedTimeLimit'", TextView.class);
    target.electricContractSignedRemark = Utils.findRequiredViewAsType(source, R.id.electric_contract_signed_remark, "field 'electricContractSignedRemark'", TextView.class);
    // A tap on back goes to onViewClicked, whose back case calls finish.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The literal ID is the sign button. Its tap goes to onViewClicked, which requests the signing
    // address.
    view = Utils.findRequiredView(source, 2131297736, "method 'onViewClicked'");
    // The button is kept in actionView only so that unbind can remove its listener later.
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicContractDetailActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.electricContractStatusImage = null;
    target.electricContractStatusName = null;
    target.electricContractSignedName = null;
    target.electricContractSignedTime = null;
    target.electricContractSignedTimeLimit = null;
    target.electricContractSignedRemark = null;

    // Removing both listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep the closed screen in memory.
    backView.setOnClickListener(null);
    backView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
