/*
 * Records a tapped row in the chassis price filter. It sets and redraws the adapter's
 * selectedPosition and stores the same index on the activity, where TruckHgcSearchClick turns it
 * into a price min and max.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.ui.TruckHgcListActivity;

public class ChassisPriceItemClick implements AdapterView.OnItemClickListener {
    public final TruckHgcListActivity activity;

    public ChassisPriceItemClick(TruckHgcListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.chassisPriceAdapter.selectedPosition = position;
        activity.chassisPriceAdapter.notifyDataSetChanged();
        activity.selectedChassisPriceIndex = position;
    }
}
