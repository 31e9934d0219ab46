// Stand-in for MagicIndicator's
// net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView (the library is
// not served by any registry): one tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that shows whether its page is the selected one.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
