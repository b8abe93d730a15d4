/*
 * Stand-in for the youth banner library 1.4 (com.youth.banner), which no registry serves: only the
 * members this app calls, written for it.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through pictures that the image loader puts into its slides, turns to the next one every
 * delay while auto-play is on, and reports a tapped slide's position. Style 1 shows a dot a slide,
 * the current one filled.
 */
public class Banner extends FrameLayout {
    public static final int CIRCLE_INDICATOR = 1;

    private final ViewPager pager;
    private final LinearLayout dots;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private List<?> images = new ArrayList<>();
    private int style;
    private boolean autoPlay = true;
    private int delay = 2000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Turning on from the last slide wraps to the first through a plain setCurrentItem, so
            // the pager scrolls back across every slide, whereas the library pads its pages with a
            // copy at each end and keeps turning forward.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            postDelayed(this, delay);
        }
    };

    /**
     * Here attrs reach only FrameLayout, whereas the library also reads its own banner attributes,
     * such as the delay time, from them.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager);
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int style) {
        this.style = style;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delay) {
        this.delay = delay;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
    }

    /**
     * Shows the pictures from the first, with their dots in style 1, and starts auto-play.
     */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView slide = new ImageView(getContext());
                slide.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(getContext(), images.get(position), slide);
                slide.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(slide);
                return slide;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        if (style == CIRCLE_INDICATOR) {
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(size / 2, size, size / 2, size);
                dots.addView(dot, params);
            }
            showDot(0);
        }
        removeCallbacks(next);
        // Auto-play here keeps running while a finger is on the banner, whereas the library pauses
        // it on touch down and resumes on release.
        if (autoPlay && images.size() > 1) {
            postDelayed(next, delay);
        }
        return this;
    }
}
