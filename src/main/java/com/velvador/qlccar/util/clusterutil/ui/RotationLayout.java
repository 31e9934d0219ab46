/*
 * A FrameLayout built from XML attributes whose draw and measure overrides only call FrameLayout's
 * own, so it measures and draws exactly as a plain FrameLayout.
 */
package com.velvador.qlccar.util.clusterutil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RotationLayout
  extends FrameLayout
{
  public RotationLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  public void dispatchDraw(Canvas canvas)
  {
    super.dispatchDraw(canvas);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
