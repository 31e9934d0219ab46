package preview.image;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import f.f.a.q.i.e_2;
import f.n.a.a.c1.c_2;
import f.n.a.a.i1.f.f_2;

/**
 * 描述 ：自定义图片加载Target，支持长图显示
 */
public class PreviewImageTarget extends e_2 {
    public final SubsamplingScaleImageView longImageView;
    public final ImageView imageView;
    public final c_2 callback;

    public PreviewImageTarget(GlideImageLoader glideImageLoader, ImageView imageView,
                       c_2 callback,
                       SubsamplingScaleImageView longImageView, ImageView gifImageView) {
        super(imageView);
        this.callback = callback;
        this.longImageView = longImageView;
        // Loaded bitmaps go to this field, while placeholder and error drawables go to the view
        // given to super.
        this.imageView = gifImageView;
    }


    @Override
    public void d(Drawable errorDrawable) {
        h(null);
        ((ImageView) b_4).setImageDrawable(errorDrawable);
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void g(Drawable drawable) {
        h(null);
        ((ImageView) b_4).setImageDrawable(drawable);
        if (callback != null) {
            callback.onLoadStarted();
        }
    }

    @Override
    public void f(Object resource) {
        if (callback != null) {
            callback.onLoadComplete();
        }
        // The resource must be a Bitmap; another resource type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            final int imageWidth = bitmap.getWidth();
            final int imageHeight = bitmap.getHeight();
            // At 1080 px wide, anything taller than 3240 px goes to the long-image view; exactly
            // 3240 counts as normal.
            boolean isLongImg = imageHeight > imageWidth * 3;
            // The two views are toggled together, so exactly one of them is visible after a load.
            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
            if (isLongImg) {
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setPanEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                longImageView.setMinimumScaleType(2);
                longImageView.setDoubleTapZoomDpi(2);
                longImageView.G(new f.n.a.a.i1.f.e_2(bitmap, false), null, new f_2(0, new android.graphics.PointF(0, 0), 0));
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
