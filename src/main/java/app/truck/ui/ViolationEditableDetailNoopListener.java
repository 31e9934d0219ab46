package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.ui.truckManger.ViolationEditableDetailActivity;

/**
 * Ignores the activity it is given, keeps no state and returns false for every call.
 */
public class ViolationEditableDetailNoopListener implements f.l.a.a.b_2{
    public ViolationEditableDetailNoopListener(ViolationEditableDetailActivity violationEditableDetailActivity) {
    }

    @Override
    public boolean a(f.l.a.b.a dialog, View v) {
        return false;
    }
}
