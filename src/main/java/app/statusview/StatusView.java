/*
 * Full-width status panel that inflates its image and message views into itself, with a light grey
 * background. setStatus maps a status code to an image, a message, visibility and whether the view
 * is clickable. Only status 3 makes the panel clickable: onClick then runs the retryAction given
 * at construction.
 */
package app.statusview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moor.imkf.R;

public class StatusView extends LinearLayout implements View.OnClickListener {

    public final ImageView imageView;
    public final TextView messageView;

    /**
     * May be null; onClick then does nothing.
     */
    public final Runnable retryAction;

    public StatusView(Context context, Runnable retryAction) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131493313, this, true);

        imageView = (ImageView) findViewById(R.id.image);
        // The image id and the text id come from two different R classes.
        messageView = (TextView) findViewById(butterknife.R.id.text);
        this.retryAction = retryAction;
        setBackgroundColor(0xfff0f0f0);
    }

    @Override
    public void onClick(View view) {
        if (retryAction != null) {
            retryAction.run();
        }
    }

    /**
     * Code 1 sets both image and message; 2 hides the panel; 3 picks a message by network state
     * and enables retry; 4 changes only the message; any other code changes only the image. Every
     * call resets the listener, so leaving status 3 also ends retry.
     */
    public void setStatus(int status) {
        boolean hide = false;
        int image = 2131624085;
        int message = 2131820828;
        OnClickListener listener = null;

        switch (status) {
            case 1:
                image = 2131231092;
                message = 2131820658;
                break;
            case 2:
                image = 2131231092;
                hide = true;
                break;
            case 3:
                // Stays false when there is no context or no active network, which selects the
                // first message id below.
                boolean connected = false;

                Context context = this.getContext();
                if (context != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                    if (activeNetworkInfo != null) {
                        connected = activeNetworkInfo.isAvailable();
                    }
                }
                // Boxed from a primitive, so it is never null, and the choice depends only on
                // connected: false gives the first id, true gives the second.
                Boolean aboolean = connected;

                message = aboolean != null && !aboolean ? 2131820657 : 2131820656;
                listener = this;
                break;
            case 4:
                message = 2131820624;
                break;
            default:
                image = 2131231092;
                break;
        }
        imageView.setImageResource(image);
        // A null listener removes the retry handler left by an earlier status 3, and the view stops
        // taking touches, so they reach the list under it (setOnClickListener alone makes it
        // clickable).
        this.setOnClickListener(listener);
        setClickable(listener != null);
        messageView.setText(message);
        // Status 2 is the only one that hides the panel, so any later call with another code shows
        // it again.
        setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * Affects only the message; the image keeps its state.
     */
    public void setMsgViewVisibility(boolean visibility) {
        messageView.setVisibility(visibility ? VISIBLE : GONE);
    }

}
