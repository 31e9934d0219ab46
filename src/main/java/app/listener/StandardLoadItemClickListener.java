/*
 * Records a rated load choice: it highlights the tapped row and keeps its index in
 * selectedStandardLoadIndex, which the brand, size and sort listeners later turn into loadMin and
 * loadMax; no request is sent here.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.ui.TruckHgcListActivity;

/**
 * 功能：额定载重
 */
public class StandardLoadItemClickListener implements AdapterView.OnItemClickListener {

    private final TruckHgcListActivity activity;

    public StandardLoadItemClickListener(TruckHgcListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //  额定载重
        activity.standardLoadAdapter.selectedPosition = position;
        activity.standardLoadAdapter.notifyDataSetChanged();
        activity.selectedStandardLoadIndex = position;
    }
}
