/*
 * Binds the tool mall's custom dialog view. One row only closes the dialog, one loads a fixed page
 * in the activity's mall WebView, and one opens BannerDetailActivity with a fixed image address in
 * the url extra.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.velvador.qlccar.R;
import com.velvador.qlccar.app.App;
import com.velvador.qlccar.ui.BannerDetailActivity;
import com.velvador.qlccar.ui.ToolMallWebViewActivity;
import com.kongzue.dialog.v3.CustomDialog;


/**
 * Wires up the three rows of the dialog view. Every row calls dialog.doDismiss() before its own action,
 * and the cancel row does nothing else.
 */
public class ToolMallDialogListener implements CustomDialog.OnBindView {

    public final ToolMallWebViewActivity activity;

    public ToolMallDialogListener(ToolMallWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        // All three ids must exist in the bound layout; otherwise findViewById returns null and
        // the setOnClickListener calls below throw.
        RelativeLayout rlVi = v.findViewById(R.id.rl_vi);
        RelativeLayout rlBasi = v.findViewById(R.id.rl_basi);
        RelativeLayout rlCancel = v.findViewById(R.id.rl_cancel);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
            }
        });

        rlVi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
                // The page loads in the existing WebView rather than a new screen, so it joins
                // that WebView's back history.
                activity.mallWebView.loadUrl("https://mall.example/changeTyre");
            }
        });

        rlBasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.doDismiss();
                // The intent's component is set using the application context from
                // App.getInstance(), but it is started from the activity, so it opens as a normal
                // activity launch.
                activity.startActivity(new Intent().setClass(App.getInstance(), BannerDetailActivity.class)
                        .putExtra("url", "http://images.example/static/img/3%E2%80%94%E9%93%BE%E6%8E%A5.42aaaa9.jpg")
                );
            }
        });
    }
}
