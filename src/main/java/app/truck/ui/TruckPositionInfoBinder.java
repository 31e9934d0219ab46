/*
 * Fills the custom truck info dialog from one TruckPosition: car number, state, speed with a Km/h
 * suffix, coordinates as latitude,longitude and location text, and makes the close icon dismiss
 * the dialog. Only the position is kept; the activity argument is not stored.
 */
package app.truck.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.TruckPosition;
import com.velvador.qlccar.ui.truckManger.MapTruckPositionActivity;
import com.kongzue.dialog.v3.CustomDialog;

public class TruckPositionInfoBinder implements CustomDialog.OnBindView {

    public final TruckPosition position;

    public TruckPositionInfoBinder(MapTruckPositionActivity activity, TruckPosition position) {
        this.position = position;
    }

    @Override
    public void onBind(CustomDialog dialog, View view) {
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTruckCarNo = (TextView) view.findViewById(R.id.tv_truck_car_no);
        TextView tvTruckState = (TextView) view.findViewById(R.id.tv_truck_state);
        TextView tvTruckStateTime = (TextView) view.findViewById(R.id.tv_truck_state_time);
        TextView tvTruckSpeed = (TextView) view.findViewById(R.id.tv_truck_speed);
        TextView tvTruckPosition = (TextView) view.findViewById(R.id.tv_truck_position);
        TextView tvTruckLocation = (TextView) view.findViewById(R.id.tv_truck_location);
        tvTruckCarNo.setText(position.getCarNo());
        tvTruckState.setText(position.getState());
        // e.g. a speed of 60 shows as "60 Km/h".
        tvTruckSpeed.setText(position.getSpeed() + " Km/h");
        // e.g. latitude 31.2 and longitude 121.5 show as "31.2,121.5".
        tvTruckPosition.setText(position.getLatitude() + "," + position.getLongitude());
        tvTruckLocation.setText(position.getLocation());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog handed to onBind is the one dismissed, so each binding closes its own
                // dialog.
                dialog.doDismiss();
            }
        });
    }
}
