package com.in.groupbaz.utils;

import android.content.Context;

/**
 * Made with the adapter's context; HomePageBannerAdapter keeps one but loads its images through
 * Glide directly.
 */
public class ImageLoader {

    public ImageLoader(Context context) {
    }
}
