/*
 * Binds history entries into rows that show each entry's title and icon. A tap on a row reports
 * the entry bean and its position to the adapter's item-click listener.
 */
package com.alviro.moviesbrowser.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.model.bean.HistoryBean;
import com.norvitra.library.base.BaseRvAdapter;
import com.norvitra.library.base.BaseRvHolder;

import java.io.File;
import java.util.List;

public class HistoryAdapter extends BaseRvAdapter<BaseRvHolder, HistoryBean> {


  public HistoryAdapter(Context context, List<HistoryBean> data) {
    super(context, data);
  }

  @Override
  public void convert(BaseRvHolder holder, int position) {
      HistoryBean bean = data.get(position);
      holder.setText2(R.id.text,bean.getTitle());
      String path = bean.getIcon();
      ImageView imageView= holder.getImageView(R.id.icon);
      // A null or empty icon path falls back to the default video image; otherwise the file is
      // decoded into a bitmap during binding through ImageUtils.
      if (TextUtils.isEmpty(path)){
          imageView.setImageResource(R.mipmap.default_video_img);
      }else{
          imageView.setImageBitmap(ImageUtils.getBitmap(new File(path)));
      }
      // The lambda captures the bean and position as they were when the row was bound.
      holder.itemView.setOnClickListener(v -> {
        if (onItemClickListener!=null){
          onItemClickListener.onItemClick(bean,position);
        }
      });
  }

  @NonNull
  @Override
  public BaseRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new BaseRvHolder(inflater.inflate(R.layout.item_history, parent, false));
  }

}
