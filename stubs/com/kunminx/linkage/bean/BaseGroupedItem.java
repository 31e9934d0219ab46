// Stand-in for Linkage-RecyclerView's com.kunminx.linkage.bean.BaseGroupedItem (the library is not
// served by any registry): one row of the linkage list, a group header or an item of a group.
package com.kunminx.linkage.bean;

/**
 * A row of a LinkageRecyclerView: a group header (isHeader, header) or an item (info).
 */
public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {

    public boolean isHeader;
    public String header;
    public T info;

    /** A header row of the group with this name. */
    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    /** An item row. */
    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.header = null;
        this.info = info;
    }

    /**
     * What an item row shows, and the name of the group it belongs to.
     */
    public static class ItemInfo {
        private final String title;
        private final String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}
