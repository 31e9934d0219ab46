/*
 * Binds AccidentAllFragment's two views. The constructor looks up repair_list as a RecyclerView
 * and repair_swipeLayout as a SwipeRefreshLayout in source and stores them on the fragment; it
 * throws IllegalStateException if either is missing or of another type. unbind clears both fields
 * and may run only once.
 */
package com.velvador.qlccar.ui.fragment.manger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velvador.qlccar.R;

public class AccidentAllFragment_ViewBinding implements Unbinder {
    public AccidentAllFragment target;

    public AccidentAllFragment_ViewBinding(AccidentAllFragment target, View source) {
        this.target = target;

        target.repairList = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairList'", RecyclerView.class);
        target.repairSwipeLayout = Utils.findRequiredViewAsType(source, R.id.repair_swipeLayout, "field 'repairSwipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AccidentAllFragment target = this.target;
        // A null target means unbind already ran, so the second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.repairList = null;
        target.repairSwipeLayout = null;
    }
}
