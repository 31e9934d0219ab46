// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener (the
// library is not served by any registry): receives the picked option.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the picked option indexes of an options picker.
 */
public interface OnOptionsSelectListener {

    /**
     * @param options1 index in the first column
     * @param options2 index in the second column (0 for a one-column picker)
     * @param options3 index in the third column (0 for a one- or two-column picker)
     * @param v        the view the picker was shown for, or null
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
