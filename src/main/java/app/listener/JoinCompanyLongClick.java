package app.listener;

import android.view.View;

import com.velvador.qlccar.ui.JoinCompanyActivity;

import f.l.a.b.a;

public class JoinCompanyLongClick implements f.l.a.a.b_2 {
    public JoinCompanyLongClick(JoinCompanyActivity activity) {
    }

    /**
     * Always returns false, and the activity argument is not kept.
     */
    @Override
    public boolean a(a dialog, View view) {
        return false;
    }
}
