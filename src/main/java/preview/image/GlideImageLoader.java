package preview.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 描述 ：Glide图片加载类
 */

public class GlideImageLoader implements ImageEngine {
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
     * Unlike loadImage, this decodes as a GIF (asGif) before setting the url as the model.
     */
    public void loadThumbnail(Context context, String url, ImageView imageView) {
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(context)
                .asGif();
        requestBuilder.load(url)
                .into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
