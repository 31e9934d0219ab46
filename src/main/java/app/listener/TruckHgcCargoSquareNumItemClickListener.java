/*
 * Tapping a cargo square number row marks that row in the adapter and records its index on the
 * activity.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.adapter.menu.FiltrateStandardLoadAdapter;
import com.velvador.qlccar.ui.TruckHgcListActivity;

public class TruckHgcCargoSquareNumItemClickListener implements AdapterView.OnItemClickListener {

  public final TruckHgcListActivity activity;

  public TruckHgcCargoSquareNumItemClickListener(TruckHgcListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    FiltrateStandardLoadAdapter cargoSquareNumAdapter = activity.cargoSquareNumAdapter;
    cargoSquareNumAdapter.selectedPosition = position;
    // notifyDataSetChanged redraws every row, so the old highlight clears and the new one shows.
    cargoSquareNumAdapter.notifyDataSetChanged();

    // Stores the raw list position; for example, tapping the third row stores 2.
    activity.selectedCargoSquareNumIndex = position;
  }
}
