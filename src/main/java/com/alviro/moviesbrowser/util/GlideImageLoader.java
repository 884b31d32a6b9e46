/*
 * Loads any source Glide accepts, such as an address string, into the given ImageView; Banner
 * calls it for each page.
 */
package com.alviro.moviesbrowser.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the banner's images with Glide.
 */
public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
