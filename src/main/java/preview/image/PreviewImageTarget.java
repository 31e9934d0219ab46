/*
 * Glide ImageViewTarget for previews. It reports load start, failure and completion to an
 * OnImageCompleteCallback and, on success, shows the bitmap in either a subsampling long-image
 * view or a plain image view. Null checks let the callback be absent.
 */
package preview.image;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;

/**
 * 描述 ：自定义图片加载Target，支持长图显示
 */
public class PreviewImageTarget extends ImageViewTarget {
    public final SubsamplingScaleImageView longImageView;
    public final ImageView imageView;
    public final OnImageCompleteCallback callback;

    public PreviewImageTarget(GlideImageLoader glideImageLoader, ImageView imageView,
                       OnImageCompleteCallback callback,
                       SubsamplingScaleImageView longImageView, ImageView gifImageView) {
        super(imageView);
        this.callback = callback;
        this.longImageView = longImageView;
        // The superclass is given imageView, but this field holds gifImageView, so the bitmap and
        // the visibility toggles go to gifImageView.
        this.imageView = gifImageView;
    }


    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        if (callback != null) {
            callback.onShowLoading();
        }
    }

    @Override
    public void setResource(Object resource) {
        if (callback != null) {
            callback.onHideLoading();
        }
        // The resource is cast to Bitmap, so the request must decode bitmaps; a null resource only
        // hides the loading indicator.
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            final int imageWidth = bitmap.getWidth();
            final int imageHeight = bitmap.getHeight();
            // An image counts as long when its height exceeds three times its width: 400×1300 is
            // long, while 400×1200 is not.
            boolean isLongImg = imageHeight > imageWidth * 3;
            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
            // Only the long-image path turns on the subsampling view's quick scale, zoom and pan
            // before setting the image.
            if (isLongImg) {
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setPanEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                longImageView.setMinimumScaleType(2);
                longImageView.setDoubleTapZoomDpi(2);
                longImageView.setImage(ImageSource.bitmap(bitmap), null, new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
