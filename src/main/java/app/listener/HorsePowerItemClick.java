/*
 * Records a tapped row in the horsepower filter. It sets and redraws the adapter's
 * selectedPosition and stores the index on the activity, where TruckHgcSearchClick reads it to
 * send a horsepower min and max.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.ui.TruckHgcListActivity;

public class HorsePowerItemClick implements AdapterView.OnItemClickListener {
    public final TruckHgcListActivity activity;

    public HorsePowerItemClick(TruckHgcListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.horsePowerAdapter.selectedPosition = position;
        activity.horsePowerAdapter.notifyDataSetChanged();
        activity.selectedHorsePowerIndex = position;
    }
}
