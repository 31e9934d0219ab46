package preview.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import f.f.a.q.i.b_2;

/**
 * 描述 ：圆弧形图片
 */
public class RoundedImageTarget extends b_2 {
    public final ImageView imageView;
    public final Context context;

    /**
     * relativeLayout is only the target view handed to super; the rounded drawable is set on
     * imageView.
     */
    public RoundedImageTarget(GlideImageLoader glideImageLoader, ImageView relativeLayout,
                       Context context, ImageView imageView) {
        super(relativeLayout);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void f(Bitmap resource) {
        Resources resources = context.getResources();
        c.j.c.i.a circularBitmapDrawable =
                new c.j.c.i.a(resources, resource);
        // 圆角半径设为8
        if (circularBitmapDrawable.g != 8.0F) {
            circularBitmapDrawable.k = false;
            circularBitmapDrawable.d.setShader(circularBitmapDrawable.e);
            circularBitmapDrawable.g = 8.0F;
            circularBitmapDrawable.invalidateSelf();
        }
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
