/*
 * Plays a vertically paged list of videos and handles like and favorite taps on them. initView
 * calls getVideo_data once, and a 200 response with a non-empty list goes to reset_data, which
 * builds the layout manager and adapter. Only after that does initListener attach the paging
 * callbacks, so myLayoutManager stays null until data arrives. Selecting a page starts that item's
 * JzvdStd player and releasing a page pauses it, while three index fields drop repeated callbacks
 * for the same position. Like and favorite requests update the item bean and the first visible
 * item's views, then report the change to the DJXSdk service.
 */
package com.melriza.mljcaz.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.VestMyVideo_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.callback.OnViewPagerListener;
import com.melriza.mljcaz.custom.MyLayoutManager;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment_Pick_Check extends BaseLazyFragment implements VestMyVideo_Adapter.Video_Click {
    private RecyclerView mRecyclerView;
    private VestMyVideo_Adapter mAdapter;
    /**
     * Last selected position; starting at -1 lets the first selection of position 0 through.
     */
    private int page_index = -1;
    /**
     * Last position released while moving backward.
     */
    private int release_page_index = -1;
    /**
     * Last position released while moving forward.
     */
    private int next_release_page_index = -1;


    private MyLayoutManager myLayoutManager;

    @Override
    protected int setLayout() {
        return R.layout.vest_fragment_pick;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycle_view);
        getVideo_data();
    }


    private void getVideo_data() {
        OkHttpManager.getInstance().queryVideo(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        List<ArtistImgBean.DataBean> data = new Gson().fromJson(response, ArtistImgBean.class).getData();
                        // A null or empty list leaves the RecyclerView without an adapter, and
                        // start_Play stays a no-op because myLayoutManager is still null.
                        if (data != null && data.size() > 0) {
                            reset_data(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void reset_data(List<ArtistImgBean.DataBean> video_list) {
        // Each call builds a fresh layout manager and adapter, and initListener must then run
        // again to attach the paging callbacks to the new manager.
        myLayoutManager = new MyLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        mAdapter = new VestMyVideo_Adapter(getActivity(), video_list);
        // The adapter reports taps back through this fragment's Video_Click methods.
        mAdapter.setVideo_Click(this);
        mRecyclerView.setLayoutManager(myLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        initListener();
    }


    private void initListener() {
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

                // Repeats for the same position in one direction are dropped, and the other
                // counter is shifted by one. From -1/-1, a forward release of 0 sets
                // next_release_page_index to 0 and raises release_page_index to 0, so a backward
                // release of 0 that follows is skipped as well.
                if (isNext) {
                    if (next_release_page_index == position) return;
                    next_release_page_index = position;
                    release_page_index++;
                    releaseVideo(position, isNext);
                } else {
                    if (release_page_index == position) return;
                    release_page_index = position;
                    next_release_page_index--;
                    releaseVideo(position, isNext);
                }

            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                // Ignores a repeated selection of the current page so the player is not restarted.
                if (page_index == position) return;
                page_index = position;

                playVideo(position);
            }
        });
    }


    /**
     * The item view can be off screen, in which case findViewByPosition returns null and nothing
     * is paused.
     */
    private void releaseVideo(int index, boolean isNext) {
        View itemView = myLayoutManager.findViewByPosition(index);
        if (itemView == null) return;
        JzvdStd mVideoView = itemView.findViewById(R.id.jz_video);
        // Pauses only a player that is playing; mediaInterface is checked because pause is called
        // on it directly.
        if (mVideoView != null && mVideoView.mediaInterface != null && mVideoView.state == JzvdStd.STATE_PLAYING) {
            mVideoView.mediaInterface.pause();
            mVideoView.onStatePause();
        }
    }


    /**
     * Meant to be called from outside the fragment; it does nothing before data has loaded, and it
     * plays the first visible item only when that position is valid (index >= 0).
     */
    public void start_Play() {
        if (myLayoutManager == null) return;
        int index = myLayoutManager.findFirstVisibleItemPosition();
        if (index >= 0) {
            playVideo(index);
        }
    }


    private void playVideo(int index) {
        View itemView = myLayoutManager.findViewByPosition(index);
        if (itemView != null) { // 视频播放
            final JzvdStd mVideoView = itemView.findViewById(R.id.jz_video);
            // When the static Api.red_app flag is set, this call clears it and skips starting, so
            // only one start is suppressed.
            if (Api.red_app) {
                Api.red_app = false;
                return;
            }
            mVideoView.startVideo();
        }
    }





    @Override
    public void video_all(ArtistImgBean.DataBean recommendItem) {

    }

    @Override
    public void video_favorite(ArtistImgBean.DataBean recommendItem) {
        // Sends the opposite of the current state: an item with isFavorite 1 sends 0, and any
        // other value sends 1.
        do_favorite(recommendItem.getIsFavorite() == 1 ? 0 : 1, recommendItem);
    }

    @Override
    public void video_like(ArtistImgBean.DataBean recommendItem) {
        // Throttles repeated taps before the null check and the request.
        if (!Click_Util.isClickAllowed()) return;
        if (recommendItem == null) return;
        do_like(recommendItem);
    }

    private void do_like(ArtistImgBean.DataBean recommendItem) {
        OkHttpManager.getInstance().addLike(recommendItem.getVid(), new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // On success the like icon and count are changed on the first visible
                        // item's views, and the bean is updated at the same time.
                        int index = myLayoutManager.findFirstVisibleItemPosition();
                        View itemView = myLayoutManager.findViewByPosition(index);
                        if (itemView != null) {
                            ImageView like_icon = itemView.findViewById(R.id.like_icon);
                            TextView like_num = itemView.findViewById(R.id.like_num);
                            int is_dz = recommendItem.getIsLike();
                            int dz_num = recommendItem.getLikeCount();
                            // An isLike of 1 means the item is currently liked, so this branch
                            // unlikes it: a count of 5 becomes 4 and the plain icon is shown.
                            if (is_dz == 1) {
                                like_icon.setImageResource(R.mipmap.like_icon);
                                recommendItem.setLikeCount(dz_num - 1);
                                like_num.setText(String.valueOf(recommendItem.getLikeCount()));
                                recommendItem.setIsLike(0);
                                post_csj_like(recommendItem.getVid(), false);
                            } else {
                                like_icon.setImageResource(R.mipmap.like_sel_icon);
                                recommendItem.setLikeCount(dz_num + 1);
                                like_num.setText(String.valueOf(recommendItem.getLikeCount()));
                                recommendItem.setIsLike(1);
                                post_csj_like(recommendItem.getVid(), true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void videoTop_click(int flag, int pos) {

    }


    /**
     * Posts favorite (1 or 0) and itemId to Api.http + "md-favorites/deal", then updates the
     * visible item's icon and count.
     */
    private void do_favorite(int type, Video_Bean.DataBeanX.DataBean dataX) {
        Map<String, String> params = new HashMap<>();
        params.put("favorite", String.valueOf(type));
        params.put("itemId", String.valueOf(dataX.getVid()));
        OkHttpManager.getInstance().postByJson(Api.http + "md-favorites/deal", params, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                int index = myLayoutManager.findFirstVisibleItemPosition();
                View itemView = myLayoutManager.findViewByPosition(index);
                if (itemView != null) {
                    ImageView favorite_icon = itemView.findViewById(R.id.favorite_icon);
                    TextView favorite_num = itemView.findViewById(R.id.favorite_num);
                    if (type == 1) {
                        int favorite_num_x = dataX.getVideoShoucangNum();
                        dataX.setIsFavorite(1);
                        // Uses pre-increment so the stored and the displayed values match: 12
                        // becomes 13 in both the bean and format_count.
                        dataX.setVideoShoucangNum(++favorite_num_x);
                        favorite_icon.setImageResource(R.mipmap.favorite_sel_icon);
                        favorite_num.setText(ToolUtil.format_count(favorite_num_x));
                        post_csj_favor(dataX.getVid(), true);
                    } else {
                        int favorite_num_x = dataX.getVideoShoucangNum();
                        dataX.setIsFavorite(0);
                        dataX.setVideoShoucangNum(--favorite_num_x);
                        favorite_icon.setImageResource(R.mipmap.favorite_icon);
                        favorite_num.setText(ToolUtil.format_count(favorite_num_x));
                        post_csj_favor(dataX.getVid(), false);
                    }
                }
            }
        });
    }


    /**
     * Mirrors the favorite change to DJXSdk using the vid as the drama id; both callbacks ignore
     * the result.
     */
    private void post_csj_favor(int dramaId, boolean isFavor) {
        DJXSdk.service().favorDrama(dramaId, isFavor, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object data, DJXOthers others) {

            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }

    private void post_csj_like(int dramaId, boolean isLike) {
        // Mirrors the like change to DJXSdk with the vid as the drama id and a fixed 1 as the
        // second argument; the result is ignored.
        DJXSdk.service().likeEpisode(dramaId, 1, isLike, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object data, DJXOthers others) {

            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }
}
