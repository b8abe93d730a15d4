/*
 * Pages a ViewPager through a list of image addresses, creating one stretched ImageView per page
 * and loading it with Glide. The view itself serves as the page key. That is why isViewFromObject
 * compares by identity and destroyItem removes that same view from the container.
 */
package com.belratra.apps.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageScrollAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount reads its current size on each call.
     */
    private ArrayList<String> imags;

    public ImageScrollAdapter(Context mContext, ArrayList<String> imags) {
        super();
        this.mContext = mContext;
        this.imags = imags;
    }

    @Override
    public int getCount() {
        return imags.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_XY);//拉伸的效果
        Glide.with(mContext).load(imags.get(position)).into(image);
        container.addView(image);
        return image;
    }
}
