/*
 * Tapping an engine row highlights it in engineBranchAdapter and saves its position as
 * selectedEngineIndex on the activity.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.adapter.menu.TruckSizeAdapter;
import com.velvador.qlccar.ui.TruckHgcListActivity;

public class TruckHgcEngineBranchItemClickListener implements AdapterView.OnItemClickListener {

  public final TruckHgcListActivity activity;

  public TruckHgcEngineBranchItemClickListener(TruckHgcListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    TruckSizeAdapter engineBranchAdapter = activity.engineBranchAdapter;
    engineBranchAdapter.selectedPosition = position;
    // The adapter must be redrawn after selectedPosition changes, or the highlight stays on the
    // previous row.
    engineBranchAdapter.notifyDataSetChanged();
    activity.selectedEngineIndex = position;
  }
}
