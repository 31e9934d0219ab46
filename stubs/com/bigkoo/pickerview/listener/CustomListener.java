// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (the library is
// not served by any registry): wires the controls of a picker's custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the inflated custom layout of a picker (see setLayoutRes).
 */
public interface CustomListener {

    void customLayout(View v);
}
