// Stand-in for Linkage-RecyclerView's com.kunminx.linkage.adapter.LinkageSecondaryAdapter (the
// library is not served by any registry): the grouped item list on the right.
package com.kunminx.linkage.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Header rows and item rows in list order, then a blank footer as tall as the list so that the
 * last group can scroll to the top. A tap on an item row goes to the config.
 */
public class LinkageSecondaryAdapter<T extends BaseGroupedItem.ItemInfo>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final List<BaseGroupedItem<T>> items = new ArrayList<>();
    private final ILinkageSecondaryAdapterConfig<T> config;

    public LinkageSecondaryAdapter(ILinkageSecondaryAdapterConfig<T> config) {
        this.config = config;
    }

    public void setItems(List<BaseGroupedItem<T>> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return TYPE_FOOTER;
        }
        return items.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row;
        if (viewType == TYPE_FOOTER) {
            row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getHeight()));
        } else {
            // Header and item rows are plain TextViews styled here, and item rows show only the
            // title. The library's adapter instead takes these row layouts and their binding from
            // the ILinkageSecondaryAdapterConfig.
            TextView text = new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            if (viewType == TYPE_HEADER) {
                text.setTextSize(13);
                text.setTypeface(Typeface.DEFAULT_BOLD);
                text.setTextColor(Color.DKGRAY);
                text.setBackgroundColor(0xFFF5F5F5);
            } else {
                text.setTextSize(15);
                text.setTextColor(Color.BLACK);
                text.setBackgroundColor(Color.WHITE);
            }
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row = text;
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (position == items.size()) {
            return;
        }
        final BaseGroupedItem<T> item = items.get(position);
        TextView row = (TextView) holder.itemView;
        if (item.isHeader) {
            row.setText(item.header);
            row.setOnClickListener(null);
        } else {
            row.setText(item.info == null ? "" : item.info.getTitle());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (config != null) {
                        config.onItemClick(item, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }
}
