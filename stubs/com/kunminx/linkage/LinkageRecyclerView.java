// Stand-in for Linkage-RecyclerView's com.kunminx.linkage.LinkageRecyclerView (the library is not
// served by any registry): a group list beside a grouped item list that scroll together.
package com.kunminx.linkage;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.LinkagePrimaryAdapter;
import com.kunminx.linkage.adapter.LinkageSecondaryAdapter;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Group names on the left, their headers and items on the right with the current group's name
 * pinned on top. Tapping a group scrolls the right list to its header; scrolling the right list
 * selects the group shown at its top.
 */
public class LinkageRecyclerView extends LinearLayout {

    private final RecyclerView primaryRecyclerView;
    private final RecyclerView secondaryRecyclerView;
    private final TextView headerView;
    private final LinearLayoutManager secondaryLayoutManager;
    private final List<String> groupNames = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private LinkagePrimaryAdapter primaryAdapter;
    private LinkageSecondaryAdapter<?> secondaryAdapter;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primaryRecyclerView = new RecyclerView(context);
        primaryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(primaryRecyclerView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        FrameLayout secondaryContainer = new FrameLayout(context);
        secondaryRecyclerView = new RecyclerView(context);
        secondaryLayoutManager = new LinearLayoutManager(context);
        secondaryRecyclerView.setLayoutManager(secondaryLayoutManager);
        secondaryContainer.addView(secondaryRecyclerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        headerView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        headerView.setPadding(padding, padding, padding, padding);
        headerView.setTextSize(13);
        headerView.setTypeface(Typeface.DEFAULT_BOLD);
        headerView.setBackgroundColor(0xFFF5F5F5);
        secondaryContainer.addView(headerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(secondaryContainer, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));

        secondaryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                syncWithTopItem();
            }
        });
    }

    /**
     * Shows these rows (each group's header followed by its items). The configs receive what the
     * user does with the lists.
     */
    public <T extends BaseGroupedItem.ItemInfo> void init(List<BaseGroupedItem<T>> linkageItems,
                                                          ILinkagePrimaryAdapterConfig primaryConfig,
                                                          ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        groupNames.clear();
        headerPositions.clear();
        if (linkageItems != null) {
            for (int i = 0; i < linkageItems.size(); i++) {
                BaseGroupedItem<T> item = linkageItems.get(i);
                if (item.isHeader) {
                    groupNames.add(item.header);
                    headerPositions.add(i);
                }
            }
        }
        // The primary config is never used here: LinkagePrimaryAdapter alone draws the group rows,
        // and taps go to this listener. In the library, the primary config binds the group rows
        // and receives their clicks.
        primaryAdapter = new LinkagePrimaryAdapter(new LinkagePrimaryAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(int position) {
                secondaryLayoutManager.scrollToPositionWithOffset(headerPositions.get(position), 0);
                headerView.setText(groupNames.get(position));
            }
        });
        primaryAdapter.setGroupNames(groupNames);
        primaryRecyclerView.setAdapter(primaryAdapter);

        LinkageSecondaryAdapter<T> adapter = new LinkageSecondaryAdapter<>(secondaryConfig);
        adapter.setItems(linkageItems == null ? new ArrayList<BaseGroupedItem<T>>() : linkageItems);
        secondaryAdapter = adapter;
        secondaryRecyclerView.setAdapter(adapter);
        headerView.setText(groupNames.isEmpty() ? "" : groupNames.get(0));
    }

    /** Selects the group of the row at the top of the right list and pins its name. */
    private void syncWithTopItem() {
        if (secondaryAdapter == null || headerPositions.isEmpty()) {
            return;
        }
        int top = secondaryLayoutManager.findFirstVisibleItemPosition();
        if (top == RecyclerView.NO_POSITION) {
            return;
        }
        int group = 0;
        for (int i = 0; i < headerPositions.size(); i++) {
            if (headerPositions.get(i) <= top) {
                group = i;
            }
        }
        headerView.setText(groupNames.get(group));
        if (group != primaryAdapter.getSelectedPosition()) {
            primaryAdapter.setSelectedPosition(group);
            primaryRecyclerView.scrollToPosition(group);
        }
    }
}
