/*
 * Base for view pagers whose pages are plain views built from a data list; subclasses create the
 * pages and may report taps to the listener.
 */
package com.norvitra.library.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class  BaseVPAdapter<T> extends PagerAdapter{
    protected List<T> data;
    protected OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // isViewFromObject compares the page view with the object, so the object instantiateItem
        // returns must be that view, and destroyItem removes it as such.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
