/*
 * Fills and clears the mText field of a FiltrateStandardLoadAdapter.ViewHolder: ButterKnife.bind
 * finds this class by the holder's binary name and runs the constructor, which looks up the
 * TextView with id text in the row view.
 */
package com.velvador.qlccar.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FiltrateStandardLoadAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FiltrateStandardLoadAdapter.ViewHolder target;

    public FiltrateStandardLoadAdapter$ViewHolder_ViewBinding(FiltrateStandardLoadAdapter.ViewHolder target, View view) {
        this.target = target;
        target.mText = Utils.findRequiredViewAsType(view, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        FiltrateStandardLoadAdapter.ViewHolder target = this.target;
        // unbind can run only once per binding; a second call finds target already null and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mText = null;
    }
}
