/*
 * A recycler adapter that shows each recommended site as a name and an icon in the book-grid item
 * layout. Taps are reported through the base adapter's item click listener.
 */
package com.alviro.moviesbrowser.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.model.bean.RecommendSiteBean;
import com.norvitra.library.base.BaseRvAdapter;
import com.norvitra.library.base.BaseRvHolder;

class RecommendSiteAdapter extends BaseRvAdapter<BaseRvHolder, RecommendSiteBean> {

    public RecommendSiteAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseRvHolder holder, int position) {
        final RecommendSiteBean recommendSiteBean = data.get(position);
        holder.setText2(R.id.mTvName, recommendSiteBean.getName());
        holder.loadImage(R.id.mIvIcon, recommendSiteBean.getImgUrl(), R.mipmap.ic_default_book_cover);
        // The listener is checked at click time, not at bind time, so a listener set after binding
        // still gets clicks. The position passed is the one captured when this holder was last
        // bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(recommendSiteBean, position);
            }
        });
    }

    @NonNull
    @Override
    public BaseRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRvHolder(inflater.inflate(R.layout.adapter_book_grid, parent, false));
    }
}
