/*
 * Wraps a ViewPager in a FrameLayout. a(List) fills the adapter and attaches it, and a() schedules
 * turnPage, which advances one page and reposts itself; detaching from the window stops the cycle.
 * Call setImageLoader before pages are built and a(List) before a(), since every page loads
 * through the loader and each turn divides by the adapter's count.
 */
package com.alviro.moviesbrowser.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvitra.library.base.BaseVPAdapter;
import com.youth.banner.a.b_2;

import java.util.List;

/**
 * Home banner: pages through images, turning every 3 seconds once started. A tap reports the
 * image's position in the list given to a(List).
 */
public class Banner extends FrameLayout {
    private static final long interval = 3000;

    private final ViewPager pager;
    private final ImageAdapter adapter = new ImageAdapter();
    private GlideImageLoader imageLoader;
    /**
     * Reposts itself after each turn, so a single post keeps the pages moving until its callbacks
     * are removed.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page after the last: with 3 images, page 2 goes to (2 + 1) % 3 =
            // 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            postDelayed(this, interval);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerListener(b_2 listener) {
        adapter.setOnItemClickListener(listener::a);
    }

    /**
     * Sets the image addresses.
     */
    public void a(List<String> images) {
        adapter.setData(images);
        pager.setAdapter(adapter);
    }

    /**
     * Starts turning the pages.
     */
    public void a() {
        // Clearing first stops a second call from leaving two runnables queued, which would turn
        // the pages twice per interval.
        removeCallbacks(turnPage);
        postDelayed(turnPage, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable once the view leaves the window.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends BaseVPAdapter<String> {

        void setData(List<String> images) {
            data = images;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each page gets a fresh ImageView that loads through the loader given to
            // setImageLoader.
            imageLoader.displayImage(container.getContext(), data.get(position), view);
            view.setOnClickListener(v -> {
                // position is the index in the list given to a(List); with no listener set, a tap
                // does nothing.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }
    }
}
