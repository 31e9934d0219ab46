/*
 * GridLayoutManager that sets the RecyclerView's measured size from its items instead of from the
 * available space, summing one row or column extent per span group. For each item it may measure
 * the view at position 0 into the shared childSize array, then adds that size along the layout
 * direction. An EXACTLY spec from the parent overrides the sum.
 */
package com.velvador.qlccar.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Holds the last measured width and height, margins included. It persists across items and
     * onMeasure calls, so an item that is not measured reuses the previous values.
     */
    public int[] childSize = new int[2];
    public final RecyclerView.State recyclerState =
            new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler,
                          RecyclerView.State recycleState,
                          int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        for (int i = 0; i < count; ++i) {
            int curWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int curHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int[] size = childSize;

            // A child is measured only while i is below recyclerState's item count; recyclerState
            // is this class's own State, not the recycleState argument.
            if (i < recyclerState.getItemCount()) {
                try {
                    View child = recycler.getViewForPosition(0);
                    if (null != child) {
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                        child.measure(ViewGroup.getChildMeasureSpec(curWidthSpec,
                                getPaddingLeft() + getPaddingRight(), lp.width),
                                ViewGroup.getChildMeasureSpec(curHeightSpec,
                                        getPaddingTop() + getPaddingBottom(), lp.height));
                        // Sizes include margins so that the sum matches the space each row or
                        // column occupies.
                        size[0] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                        size[1] = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                        // Hands the measured view back to the recycler for later reuse.
                        recycler.recycleView(child);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (getOrientation() == HORIZONTAL) {
                if (i % span == 0) {
                    width += childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                // One extent is added per span group. For vertical layout with 3 spans and 7 items
                // of height 100, height grows at i = 0, 3 and 6, giving 300, and width is taken
                // from the first item.
                if (i % span == 0) {
                    height += childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }

        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(width, height);
    }
}
