/*
 * Binds a kongzue CustomDialog's layout so that tapping the view with id tvCancel, cast to
 * ImageView, closes the dialog. The activity passed to the constructor is not stored.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.TruckHgcVehicleDetailActivity;
import com.kongzue.dialog.v3.CustomDialog;


public class TruckHgcVehicleDetailCustomViewListener implements CustomDialog.OnBindView {

  public TruckHgcVehicleDetailCustomViewListener(TruckHgcVehicleDetailActivity activity) {
  }

  @Override
  public void onBind(CustomDialog dialog, View v) {
    ((ImageView) v.findViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Uses the dialog passed to onBind, so each binding closes its own dialog.
        dialog.doDismiss();
      }
    });
  }
}
