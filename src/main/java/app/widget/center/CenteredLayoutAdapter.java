/*
 * Host type that holds a RelativeLayout subclass, which centers its children and inflates a layout
 * resource into itself.
 */
package app.widget.center;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.statelayout.PageStateManager.PageStateHost;

public class CenteredLayoutAdapter implements PageStateHost {
    /**
     * This is an inner, not static, class, so it can only be built from a CenteredLayoutAdapter
     * instance, for example adapter.new CenteredRelativeLayout(context).
     */
    public class CenteredRelativeLayout extends RelativeLayout {
        public CenteredRelativeLayout(Context context) {
            super(context);
            this.setGravity(Gravity.CENTER);
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is true, so the inflated views become children of this layout and are
            // centered by the gravity set above.
            inflater.inflate(2131493314, this, true);
        }
    }
}
