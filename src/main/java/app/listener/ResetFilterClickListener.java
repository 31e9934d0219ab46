/*
 * Clears every multi-choice filter on the truck list screen: each of the seven filter adapters
 * loses its highlight, and each matching selected index returns to -1, which the brand, size and
 * sort listeners read as not chosen. No request is sent, so the shown list stays as it is until
 * one of those listeners fires, and brand, size and sort choices are kept.
 */
package app.listener;

import android.view.View;

import com.velvador.qlccar.ui.TruckHgcListActivity;

/**
 * 功能：重置
 */
public class ResetFilterClickListener implements View.OnClickListener{

    private final TruckHgcListActivity activity;

    public ResetFilterClickListener(TruckHgcListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //  重置
        activity.standardLoadAdapter.selectedPosition = -1;
        activity.standardLoadAdapter.notifyDataSetChanged();
        activity.cabWidthAdapter.selectedPosition = -1;
        activity.cabWidthAdapter.notifyDataSetChanged();
        activity.engineBranchAdapter.selectedPosition = -1;
        activity.engineBranchAdapter.notifyDataSetChanged();
        activity.horsePowerAdapter.selectedPosition = -1;
        activity.horsePowerAdapter.notifyDataSetChanged();
        activity.cargoSquareNumAdapter.selectedPosition = -1;
        activity.cargoSquareNumAdapter.notifyDataSetChanged();
        activity.chassisPriceAdapter.selectedPosition = -1;
        activity.chassisPriceAdapter.notifyDataSetChanged();
        activity.industryAdapter.selectedPosition = -1;
        activity.industryAdapter.notifyDataSetChanged();
        // Both the highlight and the index are reset, since a filter whose index stayed set would
        // still be sent while looking cleared.
        activity.selectedStandardLoadIndex = -1;
        activity.selectedCabWidthIndex = -1;
        activity.selectedEngineIndex = -1;
        activity.selectedHorsePowerIndex = -1;
        activity.selectedCargoSquareNumIndex = -1;
        activity.selectedChassisPriceIndex = -1;
        activity.selectedIndustryIndex = -1;
    }
}
