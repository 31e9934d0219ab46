/*
 * Binds OilDiscountDetailsActivity's fields to views by id, routes the submit and back clicks to
 * onViewClicked, and undoes all of it in unbind. Each findRequired lookup throws if the view is
 * missing or has the wrong type, so the layout must contain every listed id.
 */
package com.velvador.qlccar.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class OilDiscountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as already cleared.
     */
    public OilDiscountDetailsActivity target;

    /**
     * Both click targets are kept so unbind can remove their listeners.
     */
    public View view2131297461;
    public View view2131296368;

    public OilDiscountDetailsActivity_ViewBinding(OilDiscountDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.smallPic = Utils.findRequiredViewAsType(source, R.id.small_pic, "field 'smallPic'", ImageView.class);
        target.oilStationName = Utils.findRequiredViewAsType(source, R.id.oil_station_name, "field 'oilStationName'", TextView.class);
        target.oilDiscountQlcPrice = Utils.findRequiredViewAsType(source, R.id.oil_discount_qlc_price, "field 'oilDiscountQlcPrice'", TextView.class);
        target.oilDiscountGbReduce = Utils.findRequiredViewAsType(source, R.id.oil_discount_gb_reduce, "field 'oilDiscountGbReduce'", TextView.class);
        target.oilDiscountStationReduce = Utils.findRequiredViewAsType(source, R.id.oil_discount_station_reduce, "field 'oilDiscountStationReduce'", TextView.class);
        // The result is discarded: the call only checks that this view exists and is a
        // LinearLayout.
        Utils.findRequiredViewAsType(source, R.id.oil_msg, "field 'oilMsg'", LinearLayout.class);
        target.oilStationAddress = Utils.findRequiredViewAsType(source, R.id.oil_station_address, "field 'oilStationAddress'", TextView.class);
        target.oilType = Utils.findRequiredViewAsType(source, R.id.oil_type, "field 'oilType'", RecyclerView.class);
        target.oilGunNum = Utils.findRequiredViewAsType(source, R.id.oil_gun_num, "field 'oilGunNum'", RecyclerView.class);
        target.oilNum = Utils.findRequiredViewAsType(source, R.id.oil_num, "field 'oilNum'", RecyclerView.class);
        Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", LinearLayout.class);
        // The description string is used only in the exception thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.submit_oil, "field 'submitOil' and method 'onViewClicked'");
        // The cast only verifies that the view is a Button; the field itself is never assigned.
        Utils.castView(view, R.id.submit_oil, "field 'submitOil'", Button.class);
        view2131297461 = view;
        // A debouncing listener drops a quick repeat tap, so submit cannot fire two pay requests
        // from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

	    // The back view is checked only for presence, not type, because it is bound to a method
	    // alone.
	    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
	    view2131296368 = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
		    public void doClick(View v) {
			    target.onViewClicked(v);
		    }
	    });
    }

    @Override
    public void unbind() {
        OilDiscountDetailsActivity target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeat call fails the check above.
        this.target = null;

        target.titleName = null;
        target.smallPic = null;
        target.oilStationName = null;
        target.oilDiscountQlcPrice = null;
        target.oilDiscountGbReduce = null;
        target.oilDiscountStationReduce = null;
        target.oilStationAddress = null;
        target.oilType = null;
        target.oilGunNum = null;
        target.oilNum = null;

        // Removing the listeners drops the anonymous classes that still refer to the activity.
        view2131297461.setOnClickListener(null);
        view2131297461 = null;

	    view2131296368.setOnClickListener(null);
	    view2131296368 = null;
    }
}
