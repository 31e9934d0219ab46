// Stand-in for ImmersionBar's com.gyf.barlibrary.BarHide (the library is not served under this
// package by any registry): which system bars ImmersionBar.hideBar hides.
package com.gyf.barlibrary;

/**
 * Bar visibility for {@link ImmersionBar#hideBar(BarHide)}.
 */
public enum BarHide {
    /** Show the status and navigation bars. */
    FLAG_SHOW_BAR
}
