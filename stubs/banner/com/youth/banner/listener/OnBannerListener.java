/*
 * Stand-in for the youth banner library 1.4 (com.youth.banner), which no registry serves: only the
 * members this app calls, written for it.
 */
package com.youth.banner.listener;

/**
 * Told the position of a tapped slide.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
