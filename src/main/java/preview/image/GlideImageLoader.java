package preview.image;

import android.content.Context;
import android.widget.ImageView;

import f.f.a.c_2;
import f.f.a.h_2;
import f.f.a.i_2;
import f.n.a.a.z0.b_2;

/**
 * 描述 ：Glide图片加载类
 */

public class GlideImageLoader implements b_2 {
    public static GlideImageLoader instance;

    /**
     * Creates one shared loader lazily on the first call and returns it afterwards.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike loadImage, this decodes into another resource class and applies i_2.m before setting
     * the url as the model.
     */
    public void loadThumbnail(Context context, String url, ImageView imageView) {
        h_2 requestBuilder = c_2.e(context)
                .f(f.f.a.m.o.f.c_2.class)
                .a(i_2.m);
        requestBuilder.H = url;
        requestBuilder.K = true;
        requestBuilder.z(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        c_2.e(context)
                .n(url)
                .z(imageView);
    }
}
