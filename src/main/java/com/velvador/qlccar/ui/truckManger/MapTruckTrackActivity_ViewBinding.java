/*
 * Connects the layout's views to MapTruckTrackActivity in the ButterKnife way: the constructor
 * looks up each required view by id, stores it in the activity's field and routes clicks on the
 * five clickable views to onViewClicked. unbind undoes this by nulling those fields and detaching
 * the listeners it kept, and works only once per binding.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velvador.qlccar.R;

public class MapTruckTrackActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    public MapTruckTrackActivity activity;
    /**
     * Kept so unbind can remove the click listeners; iconPlay is the only one of these views the
     * activity also stores.
     */
    public View iconPlayView;
    public View chooseEndTimeView;
    public View backView;
    public View chooseStartTimeView;
    public View chooseVehicleView;

    public MapTruckTrackActivity_ViewBinding(MapTruckTrackActivity target, View source) {
        this.activity = target;
        View view;

        // Each required lookup throws if the id is missing from the layout, naming the field in
        // the message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.inputVehicle = Utils.findRequiredViewAsType(source, R.id.input_vehicle, "field 'inputVehicle'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iconPlay, "field 'iconPlay' and method 'onViewClicked'");
        target.iconPlay = Utils.castView(view, R.id.iconPlay, "field 'iconPlay'", ImageView.class);
        iconPlayView = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled on the main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choose_end_time, "field 'chooseEndTime' and method 'onViewClicked'");
        // The cast only checks that the view is a LinearLayout; the activity has no field for it,
        // so the result is dropped.
        Utils.castView(view, R.id.choose_end_time, "field 'chooseEndTime'", LinearLayout.class);
        chooseEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.chooseDays = Utils.findRequiredViewAsType(source, R.id.choose_days, "field 'chooseDays'", TextView.class);
        target.showSelectView = Utils.findRequiredViewAsType(source, R.id.show_select_view, "field 'showSelectView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_start_time, "method 'onViewClicked'");
        chooseStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_vehicle, "method 'onViewClicked'");
        chooseVehicleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MapTruckTrackActivity target = this.activity;
        if (target == null) {
            // A second unbind fails instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.titleName = null;
        target.mapView = null;
        target.inputVehicle = null;
        target.startTime = null;
        target.iconPlay = null;
        target.endTime = null;
        target.chooseDays = null;
        target.showSelectView = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        iconPlayView.setOnClickListener(null);
        iconPlayView = null;
        chooseEndTimeView.setOnClickListener(null);
        chooseEndTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
        chooseStartTimeView.setOnClickListener(null);
        chooseStartTimeView = null;
        chooseVehicleView.setOnClickListener(null);
        chooseVehicleView = null;
    }
}
