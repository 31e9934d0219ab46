/*
 * Glide bitmap target that wraps each loaded bitmap in a RoundedBitmapDrawable with an 8-pixel
 * corner radius and places it in a separately given ImageView.
 */
package preview.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 描述 ：圆弧形图片
 */
public class RoundedImageTarget extends BitmapImageViewTarget {
    public final ImageView imageView;
    public final Context context;

    public RoundedImageTarget(GlideImageLoader glideImageLoader, ImageView relativeLayout,
                       Context context, ImageView imageView) {
        // Glide tracks the view passed as relativeLayout, while the rounded result goes to the
        // imageView field; the two can be different views.
        super(relativeLayout);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The context's resources let the factory set the drawable's target density from the
        // display metrics.
        Resources resources = context.getResources();
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(resources, resource);
        // 圆角半径设为8
        if (circularBitmapDrawable.getCornerRadius() != 8.0F) {
            circularBitmapDrawable.setCornerRadius(8.0F);
        }
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
