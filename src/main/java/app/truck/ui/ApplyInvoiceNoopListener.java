package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.ui.truckManger.ApplyInvoiceActivity;

/**
 * Ignores the activity it is given, keeps no state and returns false for every call.
 */
public class ApplyInvoiceNoopListener implements f.l.a.a.b_2{
    public ApplyInvoiceNoopListener(ApplyInvoiceActivity applyInvoiceActivity) {
    }

    @Override
    public boolean a(f.l.a.b.a dialog, View v) {
        return false;
    }
}
