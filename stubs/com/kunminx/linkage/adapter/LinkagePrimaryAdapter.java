// Stand-in for Linkage-RecyclerView's com.kunminx.linkage.adapter.LinkagePrimaryAdapter (the
// library is not served by any registry): the list of group names on the left.
package com.kunminx.linkage.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Group names, one row each; the selected group's row is highlighted.
 */
public class LinkagePrimaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives a tap on a group row. */
    public interface OnGroupClickListener {
        void onGroupClick(int position);
    }

    private final List<String> groupNames = new ArrayList<>();
    private final OnGroupClickListener listener;
    private int selectedPosition;

    public LinkagePrimaryAdapter(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public void setGroupNames(List<String> names) {
        groupNames.clear();
        groupNames.addAll(names);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a plain TextView built and styled here, with the selected row in bold black
        // on white. The library's adapter instead takes its row layout and its binding from the
        // ILinkagePrimaryAdapterConfig.
        TextView row = new TextView(parent.getContext());
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding / 2, padding, padding / 2, padding);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(14);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        boolean selected = position == selectedPosition;
        row.setText(groupNames.get(position));
        row.setTextColor(selected ? Color.BLACK : Color.DKGRAY);
        row.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        row.setBackgroundColor(selected ? Color.WHITE : 0xFFF5F5F5);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                if (clicked != RecyclerView.NO_POSITION) {
                    setSelectedPosition(clicked);
                    listener.onGroupClick(clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupNames.size();
    }
}
