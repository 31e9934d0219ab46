// Stand-in for MagicIndicator's
// net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter (the
// library is not served by any registry): supplies a CommonNavigator's titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the tabs of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    /** Number of titles. */
    public abstract int getCount();

    /** The indicator drawn under the selected title; it must be a View, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** The title at the given index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);
}
