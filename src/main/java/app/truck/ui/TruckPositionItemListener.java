package app.truck.ui;

import com.velvador.qlccar.bean.TruckPosition;
import com.velvador.qlccar.ui.truckManger.MapTruckPositionActivity;
import com.velvador.qlccar.util.clusterutil.clustering.ClusterManager;

/**
 * Item click listener for truck positions: a tapped truck opens its info dialog on the map activity.
 */
public class TruckPositionItemListener implements ClusterManager.OnClusterItemClickListener<TruckPosition> {

    public final MapTruckPositionActivity activity;

    public TruckPositionItemListener(MapTruckPositionActivity activity) {
        this.activity = activity;
    }

    /**
     * The tap is taken, so the map does not handle it as well.
     */
    @Override
    public boolean onClusterItemClick(TruckPosition item) {
        MapTruckPositionActivity.showPositionDialog(activity, item);
        return true;
    }
}
