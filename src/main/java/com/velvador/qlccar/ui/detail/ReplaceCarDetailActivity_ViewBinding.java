/*
 * Connects ReplaceCarDetailActivity's fields to views found under a given root and wires the back
 * control's clicks, following Butter Knife's Unbinder contract. The constructor does every lookup
 * at once, so a missing or wrongly typed view fails at bind time rather than later. unbind clears
 * every field and the one listener so the activity no longer holds the views, and it may run only
 * once.
 */
package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvador.qlccar.R;

public class ReplaceCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  public ReplaceCarDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener from the back view.
   */
  public View backView;

  public ReplaceCarDetailActivity_ViewBinding(final ReplaceCarDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string is
    // what that error reports.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one is handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.replaceStatusIcon = Utils.findRequiredViewAsType(source, R.id.replace_status_icon, "field 'replaceStatusIcon'", ImageView.class);
    target.replaceStatusText = Utils.findRequiredViewAsType(source, R.id.replace_status_text, "field 'replaceStatusText'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    // The result is discarded, but the lookup still requires that the layout has this view and
    // that it is a TextView.
    Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);

    target.oldCarImage = Utils.findRequiredViewAsType(source, R.id.old_car_image, "field 'oldCarImage'", ImageView.class);
    target.oldCarNum = Utils.findRequiredViewAsType(source, R.id.old_car_num, "field 'oldCarNum'", TextView.class);
    target.newCarImage = Utils.findRequiredViewAsType(source, R.id.new_car_image, "field 'newCarImage'", ImageView.class);
    target.newCarNum = Utils.findRequiredViewAsType(source, R.id.new_car_num, "field 'newCarNum'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);

    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", TextView.class);

    target.replaceShop = Utils.findRequiredViewAsType(source, R.id.replace_shop, "field 'replaceShop'", TextView.class);
    target.replaceUserName = Utils.findRequiredViewAsType(source, R.id.replace_user_name, "field 'replaceUserName'", TextView.class);
    target.replaceUserPhone = Utils.findRequiredViewAsType(source, R.id.replace_user_phone, "field 'replaceUserPhone'", TextView.class);
    // Presence and type check only, like the status lookup above.
    Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);

    target.replaceReason = Utils.findRequiredViewAsType(source, R.id.replace_reason, "field 'replaceReason'", TextView.class);
    target.replaceWhether = Utils.findRequiredViewAsType(source, R.id.replace_whether, "field 'replaceWhether'", TextView.class);
    target.replaceExplain = Utils.findRequiredViewAsType(source, R.id.replace_explain, "field 'replaceExplain'", TextView.class);


    target.replaceStatus = Utils.findRequiredViewAsType(source, R.id.replace_status, "field 'replaceStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplaceCarDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.replaceStatusIcon = null;
    target.replaceStatusText = null;
    target.orderNum = null;

    target.oldCarImage =null;
    target.oldCarNum = null;
    target.newCarImage = null;
    target.newCarNum = null;
    target.applyTime = null;

    target.customName = null;
    target.replaceShop = null;
    target.replaceUserName = null;
    target.replaceUserPhone = null;

    target.replaceReason = null;
    target.replaceWhether = null;
    target.replaceExplain = null;

    target.replaceStatus = null;

    // Detaching the listener drops the anonymous listener's reference to target, which would
    // otherwise keep the activity reachable from the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
