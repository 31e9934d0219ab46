package com.wanglu.photoviewerlibrary;

import android.view.View;

/**
 * Stand-in for PhotoViewer's long-press listener (com.wanglu.photoviewerlibrary.OnLongClickListener),
 * told when an image in the viewer is held.
 */
public interface OnLongClickListener {

    void onLongClick(View view);
}
