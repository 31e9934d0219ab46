// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener (the
// library is not served by any registry): receives the picked date and time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the picked date and time of a time picker.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the picked moment
     * @param v    the view the picker was shown for, or null
     */
    void onTimeSelect(Date date, View v);
}
