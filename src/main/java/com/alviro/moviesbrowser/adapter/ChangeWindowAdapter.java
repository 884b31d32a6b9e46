/*
 * Binds a list of image file paths into thumbnail cards for switching between open windows. Each
 * card is sized to the screen's proportions and shows the image with rounded corners. Taps on the
 * image and on the delete icon go to separate listener classes that select or remove the window at
 * that position. The card at the selected position passed to the constructor also carries the
 * shared-element transition name.
 */
package com.alviro.moviesbrowser.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alviro.moviesbrowser.R;
import com.norvitra.library.base.BaseRvAdapter;
import com.norvitra.library.base.BaseRvHolder;

import java.io.File;
import java.util.List;

public class ChangeWindowAdapter extends BaseRvAdapter<BaseRvHolder, String> {

  /**
   * Builds a ConstraintLayout ratio string in which "W" means the width is derived from the
   * height. The ratio uses the screen width less 48dp against the full screen height, so each
   * thumbnail keeps the screen's shape. For example, a 1080px-wide screen at density 3 gives 1080
   * - 144 = 936, so "W,936:1920" on a 1920px-tall screen. It is computed once, when the adapter is
   * created.
   */
  private String imageRatio = String
      .format("W,%s:%s", ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f),
          ScreenUtils.getScreenHeight());
  private int selectedPosition;

  public ChangeWindowAdapter(Context context, List<String> data, int selectedPosition) {
    super(context, data);
    this.selectedPosition = selectedPosition;
  }

  @Override
  public void convert(BaseRvHolder holder, final int position) {
    ImageView imageView = holder.getImageView(R.id.image_thumb);
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)imageView
        .getLayoutParams();
    params.dimensionRatio = imageRatio;
    imageView.setLayoutParams(params);
    // Only the card at the selected position is tagged for the shared-element transition back to
    // the movie view.
    if (position == selectedPosition){
      imageView.setTransitionName(context.getString(R.string.transition_shared_movie_thumb));
    }
    // Glide loads the thumbnail from the local file path and rounds its corners by 8dp.
    RequestBuilder<Drawable> requestBuilder  = Glide.with(context).load(new File(data.get(position)));
    requestBuilder.apply(new RequestOptions()
        .bitmapTransform(new RoundedCorners(SizeUtils.dp2px(8f))));
    requestBuilder.into(imageView);
    imageView.setOnClickListener(new ChangeWindowClickListener(this,position,imageView));
    ImageView delIcon = holder.getImageView(R.id.delete_icon);
    // When only one window is left, its delete icon is hidden so the last window cannot be removed
    // from this list.
    if (data.size()==1){
      delIcon.setVisibility(View.GONE);
    }
    delIcon.setOnClickListener(new ChangeWindowRemoveListener(this,position));
  }

  @NonNull
  @Override
  public BaseRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new BaseRvHolder(inflater.inflate(R.layout.item_change_movie_window_thumb,parent,false));
  }
}
