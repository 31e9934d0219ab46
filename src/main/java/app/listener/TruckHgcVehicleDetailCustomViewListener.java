package app.listener;

import android.view.View;
import android.widget.ImageView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.TruckHgcVehicleDetailActivity;

import f.l.a.c.a;

public class TruckHgcVehicleDetailCustomViewListener implements a.b_2 {

  public TruckHgcVehicleDetailCustomViewListener(TruckHgcVehicleDetailActivity activity) {
  }

  /**
   * Only the tvCancel view gets a handler. The activity argument is accepted but never stored.
   */
  @Override
  public void a(a dialog, View v) {
    ((ImageView) v.findViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.b();
      }
    });
  }
}
