package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PhotoViewer image viewer (com.wanglu.photoviewerlibrary.PhotoViewer): shows a
 * list of image URLs full screen, one per page, starting at the current page. The caller's
 * {@link ShowImageViewInterface} loads each URL into its page. Holding an image reaches the
 * long-press listener; tapping closes the viewer, and the thumbnail list set as container is then
 * scrolled to the image last shown. Settings stay on the shared {@link #INSTANCE} between uses.
 */
public final class PhotoViewer {

    public static final PhotoViewer INSTANCE = new PhotoViewer();

    private final List<String> urls = new ArrayList<>();
    private int currentPage;
    private RecyclerView container;
    private ShowImageViewInterface showImageViewInterface;
    private OnLongClickListener onLongClickListener;

    private PhotoViewer() {
    }

    public PhotoViewer setData(List<String> data) {
        urls.clear();
        if (data != null) {
            urls.addAll(data);
        }
        return this;
    }

    public PhotoViewer setCurrentPage(int page) {
        currentPage = page;
        return this;
    }

    public PhotoViewer setImgContainer(RecyclerView container) {
        this.container = container;
        return this;
    }

    /** Shows one image, the one the given thumbnail stands for. */
    public PhotoViewer setClickSingleImg(String url, View view) {
        urls.clear();
        urls.add(url);
        currentPage = 0;
        container = null;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        this.showImageViewInterface = showImageViewInterface;
        return this;
    }

    public PhotoViewer setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    public void start(AppCompatActivity activity) {
        if (showImageViewInterface == null) {
            throw new IllegalStateException("the image loader (ShowImageViewInterface) is not set");
        }
        final List<String> pages = new ArrayList<>(urls);
        final ShowImageViewInterface loader = showImageViewInterface;
        final OnLongClickListener longClickListener = onLongClickListener;
        final RecyclerView thumbnails = container;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup parent, int position) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                imageView.setOnLongClickListener(v -> {
                    if (longClickListener != null) {
                        longClickListener.onLongClick(v);
                    }
                    return true;
                });
                parent.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loader.show(imageView, pages.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup parent, int position, Object object) {
                parent.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(currentPage, pages.size() - 1)), false);
        dialog.setContentView(pager);
        dialog.setOnDismissListener(d -> {
            if (thumbnails != null) {
                thumbnails.scrollToPosition(pager.getCurrentItem());
            }
        });
        dialog.show();
    }

    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }
}
