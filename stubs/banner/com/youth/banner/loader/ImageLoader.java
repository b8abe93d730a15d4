/*
 * Stand-in for the youth banner library 1.4 (com.youth.banner), which no registry serves: only the
 * members this app calls, written for it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one slide's picture, given as path, into the slide's view.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
