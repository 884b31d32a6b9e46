/*
 * View holder that caches child view lookups by id and offers helpers for text and images. Images
 * load through Glide on the application context, with the placeholder shown while loading and on
 * failure, and a thumbnail at 0.1 of full size requested ahead of the full image.
 */
package com.norvitra.library.base;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class BaseRvHolder  extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public BaseRvHolder(View itemView) {
        super(itemView);
    }

    public void setText2(int viewID, CharSequence text) {
        // Null or empty text is shown as an empty string.
        CharSequence ss = TextUtils.isEmpty(text)?"":text;
        getTextView(viewID).setText(ss);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public View getView(@IdRes int viewId) {
        View view = this.views.get(viewId);
        // Each id is looked up once per holder, and later calls reuse the stored view; this holds
        // while the row layout stays the same.
        if (view == null) {
            view = itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        return view;
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public void loadImage(int viewId, String URL, @DrawableRes int placeHolderRes) {
        // An empty URL cancels any earlier load and shows the placeholder, so a recycled row does
        // not keep its previous image.
        if (TextUtils.isEmpty(URL)) {
            Glide.with(AppContext.get()).clear(getImageView(viewId));
            getImageView(viewId).setImageResource(placeHolderRes);
            return;
        }
        // Using Glide.with on the application context ties the request to the app rather than to
        // an activity lifecycle.
        RequestBuilder<Drawable> builder = Glide.with(AppContext.get()).load(URL);
        builder.apply(RequestOptions.placeholderOf(placeHolderRes).error(placeHolderRes));
        builder.thumbnail((float) 0.1);
        builder.into(getImageView(viewId));
    }
}
