/*
 * Connects AccidentDetailActivity's fields to views in its layout. The constructor finds each
 * required view by id, casts it to the field's type, stores it, and routes clicks on the back
 * control to onViewClicked. unbind reverses this by nulling the fields and the back listener. It
 * may run only once per binding, because a second call finds target already cleared and throws.
 */
package com.velvador.qlccar.ui.truckManger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvador.qlccar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccidentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as cleared.
     */
    public AccidentDetailActivity target;

    /**
     * Kept so unbind can detach its click listener, since the activity has no field for this view.
     */
    public View backView;

    public AccidentDetailActivity_ViewBinding(final AccidentDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the string names the field in that message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.accidentDetailIcon = Utils.findRequiredViewAsType(source, R.id.accident_detail_icon, "field 'accidentDetailIcon'", ImageView.class);
        target.accidentDetailText = Utils.findRequiredViewAsType(source, R.id.accident_detail_text, "field 'accidentDetailText'", TextView.class);
        target.accidentNum = Utils.findRequiredViewAsType(source, R.id.accident_num, "field 'accidentNum'", TextView.class);
        target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
        target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
        target.accidentAddress = Utils.findRequiredViewAsType(source, R.id.accident_address, "field 'accidentAddress'", TextView.class);
        target.accidentDescribe = Utils.findRequiredViewAsType(source, R.id.accident_describe, "field 'accidentDescribe'", TextView.class);
        target.accidentPicture = Utils.findRequiredViewAsType(source, R.id.accident_picture, "field 'accidentPicture'", RecyclerView.class);
        target.truckLicence = Utils.findRequiredViewAsType(source, R.id.truck_licence, "field 'truckLicence'", TextView.class);
        target.happenTime = Utils.findRequiredViewAsType(source, R.id.happen_time, "field 'happenTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccidentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above instead of
        // touching the activity again.
        this.target = null;

        target.titleName = null;
        target.accidentDetailIcon = null;
        target.accidentDetailText = null;
        target.accidentNum = null;
        target.driverName = null;
        target.driverPhone = null;
        target.accidentAddress = null;
        target.accidentDescribe = null;
        target.accidentPicture = null;
        target.truckLicence = null;
        target.happenTime = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
