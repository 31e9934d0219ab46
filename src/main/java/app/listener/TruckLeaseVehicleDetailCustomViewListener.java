/*
 * Wires the cancel and confirm buttons of the truck lease detail picker layout to the activity's
 * optionsPicker.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;

public class TruckLeaseVehicleDetailCustomViewListener implements CustomListener {

  public final TruckLeaseVehicleDetailActivity activity;

  public TruckLeaseVehicleDetailCustomViewListener(TruckLeaseVehicleDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void customLayout(final View v) {
    final TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
    final TextView tvConfirm = (TextView) v.findViewById(R.id.tvConfirm);
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel closes the picker without calling returnData, so the select listener sees no
        // selection.
        activity.optionsPicker.dismiss();
      }
    });
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Confirm first passes the current wheel positions to the select listener through
        // returnData, then closes the picker.
        activity.optionsPicker.returnData();
        activity.optionsPicker.dismiss();
      }
    });
  }
}
