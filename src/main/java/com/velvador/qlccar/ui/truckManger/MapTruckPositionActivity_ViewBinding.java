/*
 * Connects the activity's views and click handling through ButterKnife. The constructor finds
 * three required views and assigns them to the target's fields, then wraps two clickable views in
 * debouncing listeners that forward to onViewClicked. unbind reverses all of this once and throws
 * if called again.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velvador.qlccar.R;

public class MapTruckPositionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value here marks the bindings as already cleared.
   */
  public MapTruckPositionActivity target;

  public View view2131296368;

  public View view2131296555;

  public MapTruckPositionActivity_ViewBinding(final MapTruckPositionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.vehicleNoTv = Utils.findRequiredViewAsType(source, R.id.vehicle_no_tv, "field 'vehicleNoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131296368 = view;
    // The debouncing listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_vehicle_layout, "method 'onViewClicked'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapTruckPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.mMapView = null;
    target.vehicleNoTv = null;

    // Listeners are removed so that the views no longer reference the target through the inner
    // classes.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
