/*
 * Plays one video from a "video_bean" extra, with its poster, like count and a like toggle.
 * initView reads the bean, loads the poster with Glide into the player's poster view, hides most
 * player controls and starts looping playback of the source from getDesp(). A tap on the like row
 * calls addLike; on a 200 code the bean's like flag and count flip and the icon and number update.
 * The lifecycle methods pause, resume and release playback through Jzvd's static calls.
 */
package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class VestVideoPlayActivity extends BaseActivity {
    private My_JZvdStd jz_video;//视频控件
    private TextView like_num;//喜欢的数量
    private ImageView like_icon;//喜欢的标志
    private ImageView img_back;//返回按钮
    private VestVideoPlayActivity instance;
    /**
     * Holds the like state after loading; do_like reads and updates it, so repeated taps alternate
     * between like and unlike.
     */
    private ArtistImgBean.DataBean dataBean;//传递过来的一些数据

    @Override
    protected int getLayoutID() {
        instance=this;
        return R.layout.cest_video_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The extra must be present; if it is null, the getImg() call below throws.
        dataBean=(ArtistImgBean.DataBean) getIntent().getSerializableExtra("video_bean");
        LinearLayout lin_like=findViewById(R.id.lin_like);
        like_icon=findViewById(R.id.like_icon);
        like_num=findViewById(R.id.like_num);
        jz_video=findViewById(R.id.jz_video);
        img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                do_like(dataBean);
            }
        });
        //加载视频封面
        Glide.with(instance).load(dataBean.getImg())
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(jz_video.posterImageView);
        like_num.setText(ToolUtil.format_count(dataBean.getLikeCount()));
        // Only 1 counts as liked; any other value shows the unliked icon.
        if(dataBean.getIsLike()==1){//已经喜欢
            like_icon.setImageResource(R.mipmap.like_sel_icon);
        }else{
            like_icon.setImageResource(R.mipmap.like_icon);
        }
        // getDesp() is passed as the video source and the empty second argument as the title.
        jz_video.setUp(dataBean.getDesp(),"");
        jz_video.jzDataSource.looping=true;
        jz_video.fullscreenButton.setVisibility(View.GONE);
        jz_video.currentTimeTextView.setVisibility(View.GONE);
        jz_video.totalTimeTextView.setVisibility(View.GONE);
        jz_video.videoCurrentTime.setVisibility(View.GONE);
        jz_video.bottomProgressBar.setVisibility(View.GONE);
        jz_video.progressBar.setVisibility(View.GONE);
        jz_video.loadingProgressBar.setVisibility(View.GONE);
        jz_video.setBufferProgress(0);
        My_JZvdStd.setVideoImageDisplayType(My_JZvdStd.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL);
        jz_video.startVideo();
    }
    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View v) {

    }
    //喜欢不喜欢
    private void do_like(ArtistImgBean.DataBean dataBean){
        // Local state changes only after a response with code 200, so a failed request or any
        // other code leaves the icon and count untouched.
        OkHttpManager.getInstance().addLike(dataBean.getVid(), new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String data) {
                try {
                    JSONObject object=new JSONObject(data);
                    int code=object.getInt("code");
                    if(code==200){
                        int isLike=dataBean.getIsLike();
                        int num=dataBean.getLikeCount();
                        // Toggles from the bean's state when the response arrives: liked (1) with
                        // 12 likes becomes 0 with 11, and unliked with 12 becomes 1 with 13.
                        if(isLike==1){
                            like_icon.setImageResource(R.mipmap.like_icon);
                            num=num-1;
                            dataBean.setLikeCount(num);
                            like_num.setText(String.valueOf(dataBean.getLikeCount()));
                            dataBean.setIsLike(0);
                        }else{
                            like_icon.setImageResource(R.mipmap.like_sel_icon);
                            num=num+1;
                            dataBean.setLikeCount(num);
                            like_num.setText(String.valueOf(dataBean.getLikeCount()));
                            dataBean.setIsLike(1);
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks an int "code" leaves the like as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //直接销毁所有视频播放
        Jzvd.releaseAllVideos();
    }

    //当Activity被暂停后调用，暂停播放
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player when the activity leaves the foreground; onResume resumes it.
        Jzvd.goOnPlayOnPause();
    }
    //当Activity获取焦点后调用 继续播放
    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
