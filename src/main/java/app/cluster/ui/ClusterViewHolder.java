/*
 * Inflates a layout once, with no parent, and exposes its views: the root container, its first
 * child as a RotationLayout, and a TextView found inside that child, which gets a text appearance
 * only when it is present.
 */
package app.cluster.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.R;

import com.velvador.qlccar.util.clusterutil.ui.RotationLayout;

public class ClusterViewHolder {
    public RotationLayout rotationLayout;

    public TextView textView;

    public final Context context;

    public ViewGroup container;

    public ClusterViewHolder(Context context) {
        this.context = context;
        container = (ViewGroup) LayoutInflater.from(context).inflate(
                2131493298, null);
        // The cast needs the layout's first child to be a RotationLayout; any other view type
        // throws ClassCastException here.
        rotationLayout = (RotationLayout) container.getChildAt(0);
        textView = (TextView) rotationLayout.findViewById(R.id.text);
        if (textView != null) {
            textView.setTextAppearance(this.context, 2131886309);
        }
    }
}
