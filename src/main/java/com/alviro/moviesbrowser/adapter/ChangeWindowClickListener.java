/*
 * Handles a tap on a window thumbnail: it posts the tapped position on the RxBus under the
 * "changeWindow" tag, then passes the tapped image view and position to the adapter's item-click
 * listener if one is set.
 */
package com.alviro.moviesbrowser.adapter;

import android.view.View;
import android.widget.ImageView;

import com.norvitra.library.rx.RxBus;

class ChangeWindowClickListener implements View.OnClickListener {

    final ChangeWindowAdapter adapter;
    final int position;
    final ImageView itemView;

    ChangeWindowClickListener(ChangeWindowAdapter adapter, int position,ImageView itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        RxBus.getInstance().post("changeWindow", position);
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(itemView, position);
        }
    }
}
