/*
 * Binds search results. Each row shows the name with every occurrence of the search text coloured,
 * an episode total, a description and a rounded cover. A tap on a row reports its position through
 * Search_video_sel, but the selection moves only when refresh_item is called, and only the
 * selected row shows its play view. Taps on the cover or the play view pass the row's bean to
 * Search_video_play.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.Video_Bean;

import java.util.List;

/**
 * 搜索结果列表：剧名里的搜索词高亮。点击一行选中它（Search_video_sel），选中的一行显示“立即播放”，
 * 点击封面或“立即播放”交给 Search_video_play 播放
 */
public class Search_Data_Adapter extends RecyclerView.Adapter<Search_Data_Adapter.ViewHolder> {

    public interface VideoSearch_Data_Click {
        void Search_video_play(Video_Bean.DataBeanX.DataBean play_bean);

        void Search_video_sel(int index);
    }

    private final Context context;
    /**
     * The caller's list is held without copying; null gives an empty list.
     */
    private final List<Video_Bean.DataBeanX.DataBean> data;
    /**
     * Set at construction; every bound name is highlighted against this text.
     */
    private final String search_txt;
    private VideoSearch_Data_Click videoSearch_data_click;
    private int sel_index = -1;//选中的一行

    public Search_Data_Adapter(Context context, List<Video_Bean.DataBeanX.DataBean> data, String search_txt) {
        this.context = context;
        this.data = data;
        this.search_txt = search_txt;
    }

    public void setVideoSearch_Data_Click(VideoSearch_Data_Click videoSearch_data_click) {
        this.videoSearch_data_click = videoSearch_data_click;
    }

    /**
     * 选中第 index 行，之前选中的一行取消
     */
    public void refresh_item(int index) {
        // The old and the new row are both rebound, so the play view hides on one and shows on the
        // other. Selecting 2 after 5 rebinds rows 5 and 2; with no earlier selection (-1) only the
        // new row is rebound.
        int old = sel_index;
        sel_index = index;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.search_data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video_Bean.DataBeanX.DataBean bean = data.get(position);
        holder.tx_title.setText(highlight(bean.getVname()));
        // all_num is used as a format string, with the total as its argument.
        holder.tx_total.setText(String.format(context.getString(R.string.all_num), bean.getTotal()));
        holder.tx_desc.setText(bean.getDesp());
        // GONE rather than INVISIBLE, so unselected rows take no space for the play view.
        holder.tx_play.setVisibility(position == sel_index ? View.VISIBLE : View.GONE);
        Glide.with(context).load(bean.getVideoImg())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(12))
                        .placeholder(R.mipmap.splash_loading).error(R.mipmap.splash_loading))
                .into(holder.img_icon);
        // One listener serves both the cover and the play view, and it passes the bean bound to
        // this row.
        View.OnClickListener play = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSearch_data_click != null) {
                    videoSearch_data_click.Search_video_play(bean);
                }
            }
        };
        holder.img_icon.setOnClickListener(play);
        holder.tx_play.setOnClickListener(play);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSearch_data_click != null) {
                    // Reports the holder's position as read at tap time.
                    videoSearch_data_click.Search_video_sel(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 剧名中出现的每一处搜索词标成主题色
     */
    private CharSequence highlight(String name) {
        // An empty name or empty search text is returned unchanged. Without the search-text check,
        // an empty needle would match again at the same index and the loop below would never
        // advance.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(search_txt)) {
            return name;
        }
        SpannableString span = new SpannableString(name);
        int color = ContextCompat.getColor(context, R.color.app_color);
        // Matching is case-sensitive, and each search resumes after the previous match, so matches
        // never overlap. For "ababab" with "ab", spans start at 0, 2 and 4; for "aaa" with "aa",
        // only 0 to 2 is coloured.
        int start = name.indexOf(search_txt);
        while (start >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // edge.
            span.setSpan(new ForegroundColorSpan(color), start, start + search_txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = name.indexOf(search_txt, start + search_txt.length());
        }
        return span;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img_icon;
        final TextView tx_title;
        final TextView tx_total;
        final TextView tx_desc;
        final TextView tx_play;

        ViewHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            tx_title = itemView.findViewById(R.id.tx_title);
            tx_total = itemView.findViewById(R.id.tx_total);
            tx_desc = itemView.findViewById(R.id.tx_desc);
            tx_play = itemView.findViewById(R.id.tx_play);
        }
    }
}
