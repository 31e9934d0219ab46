/*
 * Fills a custom dialog's view with two actions: the phone entry calls the home fragment's
 * requestPhone, and the chat entry calls its request. Each action closes the dialog after the
 * fragment call.
 */
package app.car.core.ui.home;

import android.view.View;
import android.widget.TextView;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.fragment.HomePageFragment;

import com.kongzue.dialog.v3.CustomDialog;

public class HomeButtonsBinder implements CustomDialog.OnBindView {
    private final HomePageFragment fragment;

    public HomeButtonsBinder(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBind(CustomDialog dialog, View bindView) {
        // The bound layout must hold phone and chat TextViews, or setting their listeners fails.
        TextView phone = (TextView) bindView.findViewById(R.id.phone);
        TextView chat = (TextView) bindView.findViewById(R.id.chat);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.requestPhone();
                dialog.doDismiss();
            }
        });
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.request();
                dialog.doDismiss();
            }
        });
    }

}
