package app.truck.ui;

import app.adapter.BaseListAdapter;

import com.velvador.qlccar.bean.TruckPosition;
import com.velvador.qlccar.ui.truckManger.MapTruckPositionActivity;

/**
 * Item click listener for truck positions. It only keeps a reference to the map activity.
 */
public class TruckPositionItemListener implements BaseListAdapter.OnItemClickListener<TruckPosition> {

    public final MapTruckPositionActivity activity;

    public TruckPositionItemListener(MapTruckPositionActivity activity) {
        this.activity = activity;
    }
}
