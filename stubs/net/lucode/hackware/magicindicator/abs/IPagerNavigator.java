// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator (the library
// is not served by any registry): what a MagicIndicator shows and forwards page changes to.
package net.lucode.hackware.magicindicator.abs;

/**
 * A navigator shown inside a MagicIndicator.
 */
public interface IPagerNavigator {

    /** Called once the navigator has been placed in its MagicIndicator. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
