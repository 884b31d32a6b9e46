/*
 * RecyclerView adapter base that holds the item list and a shared inflater; subclasses bind rows
 * in convert. When animateItems is set, rows play AnimatorHelper's entry animation once each, as
 * their positions first appear.
 */
package com.norvitra.library.base;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public Context context;
    public OnItemClickListener onItemClickListener;
    public List<T> data;
    /**
     * Highest position animated so far; rows at or below it are not animated again, so scrolling
     * back plays nothing.
     */
    private int lastAnimatedPosition = -1;
    private boolean animateItems;
    public LayoutInflater inflater;


    public BaseRvAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRvAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<? extends T> data) {
        if (data == null) {
            // Null becomes an empty list, so setData(null) clears the adapter instead of failing
            // in addAll.
            data = new ArrayList<>();
        }

        updateData(data, true);

    }

    public void updateData(List<? extends T> newData, boolean clearData) {
        if (clearData) {
            this.data.clear();
            this.data.addAll(newData);
        } else {
            // Prepends the new items: with data [c, d] and newData [a, b], the list becomes [a, b,
            // c, d].
            this.data.addAll(0, newData);
        }

        notifyDataSetChanged();
    }

    public AnimatorSet createItemAnimator(VH viewHolder) {
        return AnimatorHelper.getInstance().createEnterAnimator(viewHolder.itemView);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (animateItems && position > lastAnimatedPosition) {
            AnimatorSet as = createItemAnimator(holder);
            as.start();
            lastAnimatedPosition = position;
        }
        convert(holder, position);
    }

    public abstract void convert(VH holder, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one so the positions passed to convert stay correct;
        // removing position 2 from 6 items leaves 5 and rebinds positions 2 to 4, a count of 3.
        notifyItemRangeChanged(position, data.size() - position);
    }

}
