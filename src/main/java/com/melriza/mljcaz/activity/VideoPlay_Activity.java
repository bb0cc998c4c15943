/*
 * Plays one video passed as the Serializable extra "video_bean". Its name goes in the header, its
 * cover is loaded into the player's poster, and playback starts at once. A back press first goes
 * to the player, and the activity's pause, resume and destroy steps are forwarded to Jzvd's static
 * calls.
 */
package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.entity.Video_Bean;

/**
 * 普通视频播放：Intent 的 "video_bean"（Video_Bean.DataBeanX.DataBean）的 videoUrl 用 Jzvd 播放
 */
public class VideoPlay_Activity extends BaseActivity {
    private My_JZvdStd jz_video;//视频控件
    private Video_Bean.DataBeanX.DataBean video_bean;

    @Override
    protected int getLayoutID() {
        return R.layout.video_play_lay;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a bean there is nothing to play, so the screen closes. The return keeps the rest
        // of initView from reading fields of a null bean.
        video_bean = (Video_Bean.DataBeanX.DataBean) getIntent().getSerializableExtra("video_bean");
        if (video_bean == null) {
            finish();
            return;
        }
        TextView tx_title = findViewById(R.id.tx_title);
        tx_title.setText(video_bean.getVname());
        jz_video = findViewById(R.id.jz_video);
        //加载视频封面
        Glide.with(this).load(video_bean.getVideoImg())
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(jz_video.posterImageView);
        // setUp has to come before startVideo, which plays the URL and title just set.
        jz_video.setUp(video_bean.getVideoUrl(), video_bean.getVname());
        jz_video.startVideo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (Jzvd.backPress()) {
            // A true result means the player consumed the press, so the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to Jzvd so playback follows the screen into the background; onResume
        // forwards the matching resume.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players held by Jzvd once the screen is destroyed.
        Jzvd.releaseAllVideos();
    }
}
