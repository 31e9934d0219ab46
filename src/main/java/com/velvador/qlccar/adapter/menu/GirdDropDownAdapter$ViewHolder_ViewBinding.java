/*
 * Binding class for the empty GirdDropDownAdapter$ViewHolder; the constructor records the holder
 * as target and then looks up the required TextView with id text in the passed view, which
 * ButterKnife reports as an error if that view is absent.
 */
package com.velvador.qlccar.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GirdDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GirdDropDownAdapter$ViewHolder target;

    public GirdDropDownAdapter$ViewHolder_ViewBinding(GirdDropDownAdapter$ViewHolder target, View view) {
        this.target = target;
        // the holder has no field to receive the found view
        TextView text = Utils.findRequiredViewAsType(view, R.id.text, "field 'mText'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
