/*
 * Records a tapped row in the industry filter. It sets and redraws the adapter's highlighted
 * position and stores the index for TruckHgcSearchClick, which turns it into the industry id of
 * the search.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.velvador.qlccar.ui.TruckHgcListActivity;

public class IndustryItemClick implements AdapterView.OnItemClickListener {
    public final TruckHgcListActivity activity;

    public IndustryItemClick(TruckHgcListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.industryAdapter.selectedPosition = position;
        activity.industryAdapter.notifyDataSetChanged();
        activity.selectedIndustryIndex = position;
    }
}
