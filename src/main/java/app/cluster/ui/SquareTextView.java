/*
 * Makes a TextView measure as a square whose side is the larger of its natural width and height.
 * onMeasure stores the extra length in one offset, and draw shifts the canvas by half of it so the
 * content sits in the middle of the added space.
 */
package app.cluster.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class SquareTextView extends TextView {

    public int offsetX = 0;
    public int offsetY = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        // The offsets come from the last onMeasure, so draw relies on measure having run first;
        // integer halving drops an odd pixel.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        int max = Math.max(measuredWidth, measuredHeight);
        // Example: measured 80x40 gives offsetY 40 and offsetX 0, a final size of 80x80, and
        // drawing shifted 20 pixels down.
        if (measuredWidth > measuredHeight) {
            offsetX = 0;
            offsetY = measuredWidth - measuredHeight;
        } else {
            offsetY = 0;
            offsetX = measuredHeight - measuredWidth;
        }
        setMeasuredDimension(max, max);
    }

}
