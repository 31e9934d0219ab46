/*
 * Records a cab width choice: it highlights the tapped row and keeps its index in
 * selectedCabWidthIndex, which the brand, size and sort listeners later turn into the cabWidth id
 * of their request; no request is sent here.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.ui.TruckHgcListActivity;

/**
 * 功能：驾驶室宽度
 */
public class CabWidthItemClickListener implements AdapterView.OnItemClickListener {

    private final TruckHgcListActivity activity;

    public CabWidthItemClickListener(TruckHgcListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 驾驶室宽度
        activity.cabWidthAdapter.selectedPosition = position;
        activity.cabWidthAdapter.notifyDataSetChanged();
        activity.selectedCabWidthIndex = position;
    }
}
