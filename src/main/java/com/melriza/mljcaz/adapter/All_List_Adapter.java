/*
 * Binds a list of videos. Each row shows the name and a cover that Glide crops and rounds, and a
 * tap passes that row's bean to the registered Video_Play_Click. The adapter keeps its own list:
 * setDataList fills it, addAll_data grows it and clean empties it. Only setDataList and clean
 * refresh the view themselves.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 剧场列表: one cover and title per video; a tap hands the video to Video_Play_Click.
 */
public class All_List_Adapter extends RecyclerView.Adapter<All_List_Adapter.ViewHolder> {

    public interface Video_Play_Click {
        void video_play(Video_Bean.DataBeanX.DataBean bean);
    }

    private final Context mContext;
    /**
     * Items are copied into this list, so later changes to the list a caller passed in do not
     * change what is shown.
     */
    private final List<Video_Bean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * May stay null; taps are then ignored.
     */
    private Video_Play_Click video_play_click;

    public All_List_Adapter(Context context) {
        this.mContext = context;
    }

    public void setVideo_Play_Click(Video_Play_Click video_play_click) {
        this.video_play_click = video_play_click;
    }

    /** Replaces the list (a first page). */
    public void setDataList(List<Video_Bean.DataBeanX.DataBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends a further page; the caller tells the list which rows were inserted. */
    public void addAll_data(List<Video_Bean.DataBeanX.DataBean> list) {
        // No notify happens here, so the caller must report the inserted range. For a list of 10
        // that grows by 5, that means positions 10 to 14, for example with
        // notifyItemRangeInserted(10, 5).
        dataList.addAll(list);
    }

    public void clean() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video_Bean.DataBeanX.DataBean bean = dataList.get(position);
        holder.tx_title.setText(bean.getVname());
        // The cover is cropped first and its corners then rounded by 20 px, so the rounding
        // applies to the cropped image. The splash image shows while loading and on failure.
        Glide.with(mContext).load(bean.getVideoImg())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                        .placeholder(R.mipmap.splash_loading).error(R.mipmap.splash_loading))
                .into(holder.iv_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video_play_click != null) {
                    // Passes the bean captured when this row was bound.
                    video_play_click.video_play(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_image;
        final TextView tx_title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tx_title = itemView.findViewById(R.id.tx_title);
        }
    }
}
