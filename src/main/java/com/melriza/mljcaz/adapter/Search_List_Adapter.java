/*
 * Binds the popular-search list. Each row shows a rank, a rounded cover, the name and the
 * description of one video, and a tap passes that video's bean to VideoSearch_Play_Click. The data
 * list is the caller's, held without copying, and a null list shows nothing.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.Video_Bean;

import java.util.List;

/**
 * 热门搜索列表：名次、封面、剧名和简介，点击交给 VideoSearch_Play_Click 播放
 */
public class Search_List_Adapter extends RecyclerView.Adapter<Search_List_Adapter.ViewHolder> {

    public interface VideoSearch_Play_Click {
        void video_play(Video_Bean.DataBeanX.DataBean play_bean);
    }

    private final Context context;
    private final List<Video_Bean.DataBeanX.DataBean> data;
    private VideoSearch_Play_Click videoSearch_play_click;

    public Search_List_Adapter(Context context, List<Video_Bean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setVideoSearch_Play_Click(VideoSearch_Play_Click videoSearch_play_click) {
        this.videoSearch_play_click = videoSearch_play_click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_popular, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video_Bean.DataBeanX.DataBean bean = data.get(position);
        // The rank is the position plus one, so the first row shows 1. It follows list order, not
        // any field of the bean.
        holder.tx_pos.setText(String.valueOf(position + 1));
        holder.tx_title.setText(bean.getVname());
        holder.tx_desc.setText(bean.getDesp());
        // The cover is cropped and then rounded by 12 px; the splash image shows while loading and
        // when the load fails.
        Glide.with(context).load(bean.getVideoImg())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(12))
                        .placeholder(R.mipmap.splash_loading).error(R.mipmap.splash_loading))
                .into(holder.img_icon);
        // Uses the bean captured at bind time; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSearch_play_click != null) {
                    videoSearch_play_click.video_play(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the four views once per created row, so binding only sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tx_pos;
        final ImageView img_icon;
        final TextView tx_title;
        final TextView tx_desc;

        ViewHolder(View itemView) {
            super(itemView);
            tx_pos = itemView.findViewById(R.id.tx_pos);
            img_icon = itemView.findViewById(R.id.img_icon);
            tx_title = itemView.findViewById(R.id.tx_title);
            tx_desc = itemView.findViewById(R.id.tx_desc);
        }
    }
}
