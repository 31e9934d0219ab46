// Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions (the library is
// not served by any registry): the settings a picker view is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings of an options picker or a time picker, filled by the builders or directly.
 */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Custom layout (0 for the built-in bar with cancel, title and confirm). */
    public int layoutRes;
    public CustomListener customListener;

    /** Which time columns show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Earliest and latest pickable moments; null for 1900 to 2100. */
    public Calendar startDate;
    public Calendar endDate;
    /** Whether the columns wrap around from their last value to their first. */
    public boolean cyclic;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    /** Text sizes in sp. */
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;

    public String label_year;
    public String label_month;
    public String label_day;
    public String label_hours;
    public String label_minutes;
    public String label_seconds;
    /** Whether a column's label shows once beside it instead of after every value. */
    public boolean isCenterLabel = true;

    /** Centred dialog instead of a sheet at the bottom of the screen. */
    public boolean isDialog;
    /** Whether a touch outside the picker closes it. */
    public boolean cancelable = true;

    /**
     * @param buildType TYPE_PICKER_OPTIONS or TYPE_PICKER_TIME; the built-in layouts of both are
     *                  made in code, so the type needs no setting of its own here
     */
    public PickerOptions(int buildType) {
    }
}
