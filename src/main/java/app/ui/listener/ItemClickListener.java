/*
 * Callback for a RecyclerView item click, passing its holder, position and clicked View.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener {

    void onItemClick(RecyclerView.ViewHolder holder, int position, View view);
}
