/*
 * Binds each ArtistImgBean.DataBean of a list to a video card: a looping player, a poster, the
 * like state, a title and an optional still image. Taps go back to the host through the
 * Video_Click callback. Taps on the card body are sorted into single or double taps, using a 200
 * ms window and a single-tap report delayed by 210 ms, with the tap state held on the adapter
 * rather than on each holder. A gift panel opens and closes from iv_gift1, and each gift or like
 * tap plays a GIF once through Glide. With no callback registered through setVideo_Click, the
 * like, favorite, video_all and card taps report nothing.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.tool.ToolUtil;

import java.util.List;

public class VestMyVideo_Adapter extends RecyclerView.Adapter<VestMyVideo_Adapter.ViewHolder>{

    private Context mContext;
    private List<ArtistImgBean.DataBean> dataBeanList;
    /**
     * True while no unpaired tap is pending on the card body. A first tap sets it false, and the
     * tap that completes a double tap sets it back to true. It belongs to the adapter, so taps on
     * different cards share it.
     */
    private boolean isFirstClick = true;
    /**
     * Time in milliseconds of the latest tap that may start a double tap; a later tap less than
     * 200 ms after it counts as the second tap.
     */
    private long lastClickTime = 0;
    /** The time of the first tap of the last double tap, whose pending single tap is dropped. */
    private long pairedClickTime = -1;

    /**
     * One open or closed state for the gift panel across the whole adapter, toggled by the
     * iv_gift1 of any card.
     */
    private boolean isGiftFlag = false;

    public VestMyVideo_Adapter(Context context,List<ArtistImgBean.DataBean> dataBeanList){
        this.mContext = context;
        this.dataBeanList = dataBeanList;
    }

    /**
     * Appends a page of items, or adopts the given list as the backing list when there is none
     * yet, so later appends go into the caller's own list. Nothing is signalled to RecyclerView
     * here, so the caller must notify the adapter for new rows to appear.
     */
    public void addAll_data(List<ArtistImgBean.DataBean> listBean){
        if (dataBeanList == null){
            dataBeanList = listBean;
        }else {
            dataBeanList.addAll(listBean);
        }
    }

    /**
     * Returns the backing list itself, so changes made through it change what the adapter binds.
     */
    public List<ArtistImgBean.DataBean> getAll_List(){
        return dataBeanList;
    }

    /**
     * Holds every view of one card, looked up once from item_view_pager_check, so binding does no
     * repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        My_JZvdStd jz_video;
        LinearLayout lin_favorite;
        LinearLayout lin_like;
        ImageView favorite_icon,like_icon, img_like_gif;
        TextView favorite_num,like_num,csj_title,csj_desc,tag_display,tag_display_2,tag_display_3,tag_display_4,video_all;
        RelativeLayout rel_view;
        ImageView img_pic;

        ImageView iv_gift1, iv_gift2, iv_gif, iv_gif_1, iv_gift3, iv_gif_2, iv_gift4;
        LinearLayout ll_gift;

        public ViewHolder(View itemView){
            super(itemView);
            iv_gif = itemView.findViewById(R.id.iv_gif);
            iv_gif_1 = itemView.findViewById(R.id.iv_gif_1);
            iv_gif_2 = itemView.findViewById(R.id.iv_gif_2);
            ll_gift = itemView.findViewById(R.id.ll_gift);
            iv_gift1 = itemView.findViewById(R.id.iv_gift1);
            iv_gift2 = itemView.findViewById(R.id.iv_gift2);
            img_like_gif = itemView.findViewById(R.id.img_like_gif);
            iv_gift3 = itemView.findViewById(R.id.iv_gift3);
            iv_gift4 = itemView.findViewById(R.id.iv_gift4);
            jz_video = itemView.findViewById(R.id.jz_video);
            lin_favorite = itemView.findViewById(R.id.lin_favorite);
            lin_like = itemView.findViewById(R.id.lin_like);
            favorite_icon = itemView.findViewById(R.id.favorite_icon);
            like_icon = itemView.findViewById(R.id.like_icon);
            favorite_num = itemView.findViewById(R.id.favorite_num);
            like_num = itemView.findViewById(R.id.like_num);
            csj_title = itemView.findViewById(R.id.csj_title);
            csj_desc = itemView.findViewById(R.id.csj_desc);
            tag_display = itemView.findViewById(R.id.tag_display);
            tag_display_2 = itemView.findViewById(R.id.tag_display_2);
            tag_display_3 = itemView.findViewById(R.id.tag_display_3);
            tag_display_4 = itemView.findViewById(R.id.tag_display_4);
            video_all = itemView.findViewById(R.id.video_all);
            rel_view = itemView.findViewById(R.id.rel_view);
            img_pic = itemView.findViewById(R.id.img_pic);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_check, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ArtistImgBean.DataBean bean = dataBeanList.get(position);
        // A null entry binds nothing, so a recycled holder keeps the views and listeners of the
        // row it showed before.
        if (bean != null){
            holder.iv_gift1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening shows the panel and the three gift buttons and plays the opening GIF
                    // once in iv_gift1. Closing removes the panel and makes the buttons invisible,
                    // so they keep their space. The flag is adapter-wide, so once one card is
                    // open, a tap on the iv_gift1 of another card takes the closing branch.
                    if (!isGiftFlag){
                        isGiftFlag = true;
                        holder.ll_gift.setVisibility(View.VISIBLE);

                        holder.iv_gift2.setVisibility(View.VISIBLE);
                        holder.iv_gift3.setVisibility(View.VISIBLE);
                        holder.iv_gift4.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asGif().load(R.mipmap.gift_open).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on with its usual failure
                                // handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // A loop count of 1 makes the GIF play once and stop; returning
                                // false lets Glide still put the drawable into the target view.
                                if (resource instanceof GifDrawable){
                                    resource.setLoopCount(1);
                                }
                                return false;
                            }
                        }).into(holder.iv_gift1);
                    }else {
                        isGiftFlag = false;
                        holder.ll_gift.setVisibility(View.GONE);

                        holder.iv_gift2.setVisibility(View.INVISIBLE);
                        holder.iv_gift3.setVisibility(View.INVISIBLE);
                        holder.iv_gift4.setVisibility(View.INVISIBLE);

                    }
                }
            });

            holder.iv_gift2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each gift button plays its own GIF once in its own overlay view: iv_gift2
                    // into iv_gif, iv_gift3 into iv_gif_1 and iv_gift4 into iv_gif_2.
                    Glide.with(mContext).asGif().load(R.drawable.gif_gift1).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable){
                                resource.setLoopCount(1);
                            }
                            return false;
                        }
                    }).into(holder.iv_gif);
                }
            });

            holder.iv_gift3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(mContext).asGif().load(R.drawable.gif_gift2).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable){
                                resource.setLoopCount(1);
                            }
                            return false;
                        }
                    }).into(holder.iv_gif_1);
                }
            });

            holder.iv_gift4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(mContext).asGif().load(R.drawable.gif_gift3).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable){
                                resource.setLoopCount(1);
                            }
                            return false;
                        }
                    }).into(holder.iv_gif_2);
                }
            });

            // The item image is center-cropped into the player's poster view, which shows before
            // the video plays.
            Glide.with(mContext).load(bean.getImg()).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(holder.jz_video.posterImageView);

            // The raw like count goes through ToolUtil.format_count for display.
            holder.like_num.setText(ToolUtil.format_count(bean.getLikeCount()));

            // Only an isLike of 1 shows the selected icon; any other value shows the plain one.
            if (bean.getIsLike() == 1){
                holder.like_icon.setImageResource(R.mipmap.like_sel_icon);
            }else{
                holder.like_icon.setImageResource(R.mipmap.like_icon);
            }
            holder.csj_title.setText(bean.getTypeName());
            // getDesp gives the player its video source, with an empty title.
            holder.jz_video.setUp(bean.getDesp() , "");
            // Looping is set on the data source that setUp creates, so it has to come after that
            // call.
            holder.jz_video.jzDataSource.looping = true;
            // The time texts, progress bars and fullscreen button are hidden so the card shows the
            // video without controls. The buffer progress is reset because the holder may be
            // reused from another row.
            holder.jz_video.fullscreenButton.setVisibility(View.GONE);
            holder.jz_video.currentTimeTextView.setVisibility(View.GONE);
            holder.jz_video.totalTimeTextView.setVisibility(View.GONE);
            holder.jz_video.videoCurrentTime.setVisibility(View.GONE);
            holder.jz_video.bottomProgressBar.setVisibility(View.GONE);
            holder.jz_video.progressBar.setVisibility(View.GONE);
            holder.jz_video.loadingProgressBar.setVisibility(View.GONE);
            holder.jz_video.setBufferProgress(0);
            // Called through the class, so the display type is not tied to this holder.
            My_JZvdStd.setVideoImageDisplayType(My_JZvdStd.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL);
            // Type 1 hides the still image so the video shows through; any other type covers the
            // player with the item image.
            if (bean.getType() == 1){
                holder.img_pic.setVisibility(View.GONE);
            }else {
                holder.img_pic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getImg()).into(holder.img_pic);
            }
            // Each clickable view gets the current bean as its tag on every bind, and its listener
            // reads it back, so a recycled view reports the row it now shows.
            holder.video_all.setTag(bean);
            holder.video_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoClick != null){
                        videoClick.video_all((ArtistImgBean.DataBean) v.getTag());
                    }
                }
            });

            holder.lin_like.setTag(bean);
            holder.lin_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before the animation, and with no callback set neither one
                    // happens.
                    if (videoClick != null) {
                        videoClick.video_like((ArtistImgBean.DataBean) v.getTag());

                        Glide.with(mContext).asGif().load(R.mipmap.like_gif).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<GifDrawable>() {  //RequestListener要用GifDrawable
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (resource instanceof GifDrawable) {
                                    resource.setLoopCount(1);  //设置成一次就结束
                                    // When the single play ends the image is cleared, so the like
                                    // GIF leaves nothing behind on the card.
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() { //监听动画是否结束
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            holder.img_like_gif.setImageResource(0);
                                        }
                                    });
                                }
                                return false;
                            }
                        }).into(holder.img_like_gif);
                    }
                }
            });

            holder.lin_favorite.setTag(bean);
            holder.lin_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoClick != null){
                        videoClick.video_favorite((ArtistImgBean.DataBean) v.getTag());
                    }
                }
            });

            // The bind-time position is stored so the delayed report names the row that was
            // tapped.
            holder.rel_view.setTag(position);
            holder.rel_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace: a tap at 1000 ms with isFirstClick true clears the flag, records 1000
                    // and schedules a check at about 1210. A tap at 1150 comes 150 ms later, under
                    // 200, so it reports a double tap (flag 2), sets isFirstClick and marks 1000
                    // as paired. The check at 1210 then drops the single tap. With no second tap,
                    // the check finds the flag still false and the time unpaired, and reports flag
                    // 1.
                    final int pos = (int) v.getTag();
                    final long clickTime = System.currentTimeMillis();
                    if (isFirstClick) {
                        isFirstClick = false;
                        lastClickTime = clickTime;
                        // The 210 ms delay is longer than the 200 ms window, so a second tap that
                        // can pair with this one comes before the check runs.
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A double tap reset the flag or took this tap in the meantime
                                // (a third tap sets the flag again), so the single tap is dropped.
                                if (isFirstClick || pairedClickTime == clickTime){
                                    return;
                                }
                                if (videoClick != null){
                                    videoClick.videoTop_click(1,pos);
                                }

                            }
                        },210);

                    } else if (clickTime - lastClickTime < 200) {
                        // Resetting the flag makes the next tap start a new pair. pairedClickTime
                        // lets the pending check of the first tap see that its tap was used, even
                        // if a third tap has cleared the flag again.
                        isFirstClick = true;
                        pairedClickTime = lastClickTime;
                        if (videoClick != null){
                            videoClick.videoTop_click(2,pos);
                        }

                    } else {
                        // A tap after the window has closed, while isFirstClick is still false,
                        // starts a new candidate just as the first branch does. The flag stays
                        // false after every reported single tap, so most taps after the first come
                        // here.
                        lastClickTime = clickTime;
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFirstClick || pairedClickTime == clickTime){
                                    return;
                                }
                                if (videoClick != null){
                                    videoClick.videoTop_click(1,pos);
                                }

                            }
                        },210);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataBeanList==null?0:dataBeanList.size();
    }

    /**
     * Host callback, null until setVideo_Click is called; every report through it checks for null
     * first.
     */
    public Video_Click videoClick;
    public interface Video_Click{
        void video_all(ArtistImgBean.DataBean listData);
        void video_like(ArtistImgBean.DataBean listData);
        void video_favorite(ArtistImgBean.DataBean listData);
        /**
         * flag is 1 for a single tap and 2 for a double tap on the card body; pos is the adapter
         * position at bind time.
         */
        void videoTop_click(int flag,int pos);
    }
    public void setVideo_Click(Video_Click videoClick){
        this.videoClick = videoClick;
    }
}
