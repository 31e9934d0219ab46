/*
 * Dialog button listener whose constructor keeps nothing from the activity and whose onClick only
 * returns false, so the button runs no action of its own.
 */
package app.listener;

import android.view.View;

import com.velvador.qlccar.ui.JoinCompanyActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;


public class JoinCompanyLongClick implements OnDialogButtonClickListener {
    public JoinCompanyLongClick(JoinCompanyActivity activity) {
    }

    @Override
    public boolean onClick(BaseDialog dialog, View view) {
        return false;
    }
}
