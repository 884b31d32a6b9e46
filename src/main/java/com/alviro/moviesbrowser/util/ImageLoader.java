package com.alviro.moviesbrowser.util;

import android.content.Context;
import android.widget.ImageView;

import com.alviro.moviesbrowser.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads avatars, with the default avatar while loading and when the address is empty or fails.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(R.mipmap.default_avatar).error(R.mipmap.default_avatar))
                .into(view);
    }
}
