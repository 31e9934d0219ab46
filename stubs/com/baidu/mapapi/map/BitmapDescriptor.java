package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Stand-in for the Baidu Map SDK's marker image (com.baidu.mapapi.map.BitmapDescriptor). Made by
 * {@link BitmapDescriptorFactory}: an image taken from a view is kept as a bitmap; images named by
 * resource or asset are kept by name, since the stand-in map never draws them.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;
    private final String assetName;

    BitmapDescriptor(Bitmap bitmap, int resourceId, String assetName) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    /** The snapshot for an image taken from a view; null for one named by resource or asset. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        if (assetName != null) {
            return "asset:" + assetName;
        }
        return bitmap != null ? "bitmap:" + bitmap.getWidth() + "x" + bitmap.getHeight()
                : "resource:" + resourceId;
    }
}
