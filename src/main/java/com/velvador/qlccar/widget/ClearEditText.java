/*
 * EditText that shows a clear icon in its right compound-drawable slot and empties itself when a
 * touch is released on that icon. The icon follows the text through onTextChanged, shows only if
 * text is present when focus is gained, and hides when focus is lost. onTouchEvent tests each
 * event against the icon's area.
 */
package com.velvador.qlccar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.velvador.qlccar.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.editTextStyle);
        clearIcon = getResources().getDrawable(R.drawable.delete_selector);
        // setCompoundDrawables draws with the drawable's own bounds, so without these bounds the
        // icon would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        setClearIcon(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        setClearIcon(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setClearIcon(boolean visible) {
        Drawable rightIcon = visible ? clearIcon : null;
        // Only index 2, the right slot, changes; the left, top and bottom drawables are passed
        // back as they were.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIcon(getText().length() > 0);
        } else {
            setClearIcon(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            // The icon area is vertically centred. With a height of 100 and a 48 px icon, y must
            // lie between 26 and 74. With a 400 px width, 20 px right padding and that icon, x
            // must lie between 332 and 380.
            boolean touchable2 = event.getY() > ((getHeight() - clearIcon.getIntrinsicHeight()) / 2)
                    && (event.getY() < ((getHeight() + clearIcon.getIntrinsicHeight()) / 2));
            if (touchable && touchable2) {
                this.setText("");
            }
        }
        // The event still reaches the normal EditText handling, so the cursor and focus respond to
        // the same tap.
        return super.onTouchEvent(event);
    }
}
