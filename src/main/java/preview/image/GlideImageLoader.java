/*
 * Image loader for the picture picker's ImageEngine, backed by Glide and reached through a lazily
 * created shared instance. Each method builds a Glide request from the given context and url. The
 * variants are plain loads, GIF decoding, fixed-size centre-cropped thumbnails for folder covers
 * and grid cells, and a bitmap preview. The preview picks either an ordinary ImageView or a
 * subsampling view for long images, and reports its loading state through a callback.
 */
package preview.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 描述 ：Glide图片加载类
 */

public class GlideImageLoader implements ImageEngine {
    public static GlideImageLoader instance;

    /**
     * Double-checked creation: the second null check inside the lock stops two threads that both
     * saw null from creating two instances.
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

    /**
     * Preview of one picture: a long picture goes to the subsampling view, any other to the plain
     * image view. The callback shows the picker's loading state while the bitmap is fetched.
     */
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loading is shown before the request starts, and onResourceReady and onLoadFailed both
        // hide it, so the indicator is cleared on either outcome.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // The choice comes from the decoded bitmap's dimensions, and exactly one
                        // of the two views is left visible.
                        boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                        if (longImage) {
                            longImageView.setImage(ImageSource.cachedBitmap(resource));
                        } else {
                            imageView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failure only hides the loading indicator; neither view's visibility or
                        // content changes.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    // Nothing is done on clear, so neither view's content is reset by this target.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Cover of an album in the picker's folder list: a small centre-cropped thumbnail.
     */
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override(180, 180) has Glide decode the image at 180×180 pixels before centreCrop, which
        // keeps cover bitmaps small.
        Glide.with(context)
                .load(url)
                .override(180, 180)
                .centerCrop()
                .into(imageView);
    }

    /**
     * One cell of the picker's grid: a centre-cropped thumbnail.
     */
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Same as folder covers but at 200×200 pixels per cell.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }
}
