/*
 * Connects the activity's @BindView fields and @OnClick handler to views found in a given root
 * view. The constructor looks up each required view, checks its type, and stores it on the target.
 * Four clickable views get a DebouncingOnClickListener that forwards to onViewClicked, and those
 * views are also kept here. unbind reverses this: it clears the target fields and detaches and
 * drops the kept views. It must be called at most once per instance.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so whoever created the binding calls unbind once the views
 * should be released.
 */
public class TruckHgcVehicleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are already
     * gone.
     */
    public TruckHgcVehicleDetailActivity target;

    /**
     * The four clickable views are kept only so that unbind can remove their listeners. Of these,
     * only truck_picture is also a field on the activity.
     */
    public View truckPictureView;
    public View productIntroduceView;
    public View btnBuyTruckView;
    public View backView;

    public TruckHgcVehicleDetailActivity_ViewBinding(TruckHgcVehicleDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // A view that both fills a field and takes a click is found first with Utils.findRequiredView. It is then
        // passed to Utils.castView with its field type. The plain view is kept so unbind can remove its
        // listener.
        View view1 = Utils.findRequiredView(source, R.id.truck_picture, "field 'truckPicture' and method 'onViewClicked'");
        target.truckPicture = Utils.castView(view1, R.id.truck_picture, "field 'truckPicture'", ImageView.class);
        truckPictureView = view1;
        // ButterKnife's DebouncingOnClickListener instances share one enabled flag. A click on any
        // bound view blocks the others until the flag is reset on the main thread, which stops
        // double submissions from fast taps.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view itself is passed on, so onViewClicked picks its branch from the
                // view id.
                target.onViewClicked(clicked);
            }
        });
        target.truckType = Utils.findRequiredViewAsType(source, R.id.truck_type, "field 'truckType'", TextView.class);
        target.truckName = Utils.findRequiredViewAsType(source, R.id.truck_name, "field 'truckName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.product_introduce, "field 'productIntroduce' and method 'onViewClicked'");
        // The cast only checks that the view is a RelativeLayout. The activity has no field for
        // it, so the result is not stored.
        RelativeLayout productIntroduce = Utils.castView(view2, R.id.product_introduce, "field 'productIntroduce'", RelativeLayout.class);
        productIntroduceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views have no click handler, so a single findRequiredViewAsType call both finds
        // them and checks their type.
        target.truckParameterName = Utils.findRequiredViewAsType(source, R.id.truck_parameter_name, "field 'truckParameterName'", TextView.class);
        target.truckParameterBranch = Utils.findRequiredViewAsType(source, R.id.truck_parameter_branch, "field 'truckParameterBranch'", TextView.class);
        target.truckParameterKind = Utils.findRequiredViewAsType(source, R.id.truck_parameter_kind, "field 'truckParameterKind'", TextView.class);
        target.truckParameterSize = Utils.findRequiredViewAsType(source, R.id.truck_parameter_size, "field 'truckParameterSize'", TextView.class);
        target.truckParameterSet = Utils.findRequiredViewAsType(source, R.id.truck_parameter_set, "field 'truckParameterSet'", TextView.class);
        target.truckParameterType = Utils.findRequiredViewAsType(source, R.id.truck_parameter_type, "field 'truckParameterType'", TextView.class);
        target.truckParameterMass = Utils.findRequiredViewAsType(source, R.id.truck_parameter_mass, "field 'truckParameterMass'", TextView.class);
        target.truckParameterCarry = Utils.findRequiredViewAsType(source, R.id.truck_parameter_carry, "field 'truckParameterCarry'", TextView.class);
        target.truckParameterTotalMass = Utils.findRequiredViewAsType(source, R.id.truck_parameter_total_mass, "field 'truckParameterTotalMass'", TextView.class);
        target.truckParameterStandardLoad = Utils.findRequiredViewAsType(source, R.id.truck_parameter_standard_load, "field 'truckParameterStandardLoad'", TextView.class);
        target.truckParameterCabWidth = Utils.findRequiredViewAsType(source, R.id.truck_parameter_cab_width, "field 'truckParameterCabWidth'", TextView.class);
        target.truckParameterWheelDistance = Utils.findRequiredViewAsType(source, R.id.truck_parameter_wheel_distance, "field 'truckParameterWheelDistance'", TextView.class);
        target.truckParameterAllSize = Utils.findRequiredViewAsType(source, R.id.truck_parameter_all_size, "field 'truckParameterAllSize'", TextView.class);
        target.truckParameterBoxType = Utils.findRequiredViewAsType(source, R.id.truck_parameter_box_type, "field 'truckParameterBoxType'", TextView.class);
        target.truckParameterBoxTechnology = Utils.findRequiredViewAsType(source, R.id.truck_parameter_box_technology, "field 'truckParameterBoxTechnology'", TextView.class);
        target.truckParameterBoxInsideSize = Utils.findRequiredViewAsType(source, R.id.truck_parameter_box_inside_size, "field 'truckParameterBoxInsideSize'", TextView.class);
        target.truckParameterBoxCubic = Utils.findRequiredViewAsType(source, R.id.truck_parameter_box_cubic, "field 'truckParameterBoxCubic'", TextView.class);
        target.truckEngineParameterBranch = Utils.findRequiredViewAsType(source, R.id.truck_engine_parameter_branch, "field 'truckEngineParameterBranch'", TextView.class);
        target.truckEngineParameterType = Utils.findRequiredViewAsType(source, R.id.truck_engine_parameter_type, "field 'truckEngineParameterType'", TextView.class);
        target.truckEngineParameterHorsepower = Utils.findRequiredViewAsType(source, R.id.truck_engine_parameter_horsepower, "field 'truckEngineParameterHorsepower'", TextView.class);
        target.truckEngineParameterDisplacement = Utils.findRequiredViewAsType(source, R.id.truck_engine_parameter_displacement, "field 'truckEngineParameterDisplacement'", TextView.class);
        target.truckEngineParameterEnergy = Utils.findRequiredViewAsType(source, R.id.truck_engine_parameter_energy, "field 'truckEngineParameterEnergy'", TextView.class);
        target.truckEngineParameterChangingBox = Utils.findRequiredViewAsType(source, R.id.truck_engine_parameter_changing_box, "field 'truckEngineParameterChangingBox'", TextView.class);
        target.truckParameterDrivingForm = Utils.findRequiredViewAsType(source, R.id.truck_parameter_driving_form, "field 'truckParameterDrivingForm'", TextView.class);
        target.truckTyreParameterNumber = Utils.findRequiredViewAsType(source, R.id.truck_tyre_parameter_number, "field 'truckTyreParameterNumber'", TextView.class);
        target.truckTyreParameterSpecification = Utils.findRequiredViewAsType(source, R.id.truck_tyre_parameter_specification, "field 'truckTyreParameterSpecification'", TextView.class);
        target.truckParameterApplyIndustry = Utils.findRequiredViewAsType(source, R.id.truck_parameter_apply_industry, "field 'truckParameterApplyIndustry'", TextView.class);
        target.truckParameterBaseConfiguration = Utils.findRequiredViewAsType(source, R.id.truck_parameter_base_configuration, "field 'truckParameterBaseConfiguration'", TextView.class);
        target.truckParameterOptionalConfiguration = Utils.findRequiredViewAsType(source, R.id.truck_parameter_optional_configuration, "field 'truckParameterOptionalConfiguration'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_buy_truck, "field 'btnBuyTruck' and method 'onViewClicked'");
        // The Button cast only checks the type. The buy action is handled through onViewClicked,
        // so no field keeps the button.
        Button btnBuyTruck = Utils.castView(view3, R.id.btn_buy_truck, "field 'btnBuyTruck'", Button.class);
        btnBuyTruckView = view3;
        // A click here starts the order request in onViewClicked, and the debounce keeps quick
        // repeat taps from sending it twice.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // buyCarPriceShow must be a LinearLayout and stageList a RecyclerView, matching the field
        // types. showTruckDetail changes the first's visibility and initView sets up the second.
        target.buyCarPriceShow = Utils.findRequiredViewAsType(source, R.id.buy_car_price_show, "field 'buyCarPriceShow'", LinearLayout.class);
        target.stageList = Utils.findRequiredViewAsType(source, R.id.stage_list, "field 'stageList'", RecyclerView.class);
        // back has only a click binding, so it is found without a type check and never stored on
        // the activity.
        View view4 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TruckHgcVehicleDetailActivity target = this.target;
        // A second call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above holds for any later call.
        this.target = null;

        // Clears every bound field, so the activity stops holding its views. Reading them after
        // unbind gives null.
        target.titleName = null;
        target.truckPicture = null;
        target.truckType = null;
        target.truckName = null;
        target.truckParameterName = null;
        target.truckParameterBranch = null;
        target.truckParameterKind = null;
        target.truckParameterSize = null;
        target.truckParameterSet = null;
        target.truckParameterType = null;
        target.truckParameterMass = null;
        target.truckParameterCarry = null;
        target.truckParameterTotalMass = null;
        target.truckParameterStandardLoad = null;
        target.truckParameterCabWidth = null;
        target.truckParameterWheelDistance = null;
        target.truckParameterAllSize = null;
        target.truckParameterBoxType = null;
        target.truckParameterBoxTechnology = null;
        target.truckParameterBoxInsideSize = null;
        target.truckParameterBoxCubic = null;
        target.truckEngineParameterBranch = null;
        target.truckEngineParameterType = null;
        target.truckEngineParameterHorsepower = null;
        target.truckEngineParameterDisplacement = null;
        target.truckEngineParameterEnergy = null;
        target.truckEngineParameterChangingBox = null;
        target.truckParameterDrivingForm = null;
        target.truckTyreParameterNumber = null;
        target.truckTyreParameterSpecification = null;
        target.truckParameterApplyIndustry = null;
        target.truckParameterBaseConfiguration = null;
        target.truckParameterOptionalConfiguration = null;
        target.shopName = null;
        target.shopAddress = null;
        target.buyCarPriceShow = null;
        target.stageList = null;

        // Each listener captured the constructor's target parameter, not the field. Clearing
        // this.target alone would leave them calling onViewClicked, so each one is removed here
        // before its view is dropped.
        truckPictureView.setOnClickListener(null);
        truckPictureView = null;
        productIntroduceView.setOnClickListener(null);
        productIntroduceView = null;
        btnBuyTruckView.setOnClickListener(null);
        btnBuyTruckView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
