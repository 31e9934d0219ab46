package com.velvador.qlccar.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReplaceCarDetailActivity_ViewBinding implements Unbinder {
  public ReplaceCarDetailActivity target;

  public View backView;

  public ReplaceCarDetailActivity_ViewBinding(final ReplaceCarDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296368, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, 2131296368, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, 2131297513, "field 'titleName'", TextView.class);
    target.replaceStatusIcon = Utils.findRequiredViewAsType(source, 2131297280, "field 'replaceStatusIcon'", ImageView.class);
    target.replaceStatusText = Utils.findRequiredViewAsType(source, 2131297281, "field 'replaceStatusText'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, 2131297113, "field 'orderNum'", TextView.class);
    Utils.findRequiredViewAsType(source, 2131297454, "field 'status'", TextView.class);

    target.oldCarImage = Utils.findRequiredViewAsType(source, 2131297102, "field 'oldCarImage'", ImageView.class);
    target.oldCarNum = Utils.findRequiredViewAsType(source, 2131297103, "field 'oldCarNum'", TextView.class);
    target.newCarImage = Utils.findRequiredViewAsType(source, 2131297055, "field 'newCarImage'", ImageView.class);
    target.newCarNum = Utils.findRequiredViewAsType(source, 2131297056, "field 'newCarNum'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, 2131296359, "field 'applyTime'", TextView.class);

    target.customName = Utils.findRequiredViewAsType(source, 2131296614, "field 'customName'", TextView.class);

    target.replaceShop = Utils.findRequiredViewAsType(source, 2131297277, "field 'replaceShop'", TextView.class);
    target.replaceUserName = Utils.findRequiredViewAsType(source, 2131297283, "field 'replaceUserName'", TextView.class);
    target.replaceUserPhone = Utils.findRequiredViewAsType(source, 2131297284, "field 'replaceUserPhone'", TextView.class);
    Utils.findRequiredViewAsType(source, 2131297226, "field 'reason'", TextView.class);

    target.replaceReason = Utils.findRequiredViewAsType(source, 2131297276, "field 'replaceReason'", TextView.class);
    target.replaceWhether = Utils.findRequiredViewAsType(source, 2131297286, "field 'replaceWhether'", TextView.class);
    target.replaceExplain = Utils.findRequiredViewAsType(source, 2131297274, "field 'replaceExplain'", TextView.class);


    target.replaceStatus = Utils.findRequiredViewAsType(source, 2131297279, "field 'replaceStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplaceCarDetailActivity target = this.target;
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

    backView.setOnClickListener(null);
    backView = null;
  }
}
