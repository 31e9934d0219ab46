// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (the library is not
// served by any registry): picks one entry of a list in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column options picker: the entries of {@link #setPicker(List)} on a wheel, the picked
 * index handed to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private NumberPicker wheel;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        init();
    }

    @Override
    protected View createWheels(Context context) {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(contentTextSizePx(context));
        }
        setPicker(items);
        return wheel;
    }

    @Override
    protected String wheelHolderIdName() {
        return "optionspicker";
    }

    /**
     * Shows these entries (their toString) and selects the first.
     */
    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    /**
     * Hands the selected index to the OnOptionsSelectListener.
     */
    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }
}
