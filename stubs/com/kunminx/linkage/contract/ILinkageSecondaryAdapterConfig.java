// Stand-in for Linkage-RecyclerView's com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig
// (the library is not served by any registry): the app's handling of the item list.
package com.kunminx.linkage.contract;

import android.view.View;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * Handling of the secondary (item) list.
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {

    /** An item row (not a header) was tapped. */
    void onItemClick(BaseGroupedItem<T> item, View view);
}
