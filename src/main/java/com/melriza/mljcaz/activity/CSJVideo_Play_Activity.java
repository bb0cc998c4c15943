/*
 * Plays one drama in the SDK player, tracks watch time on a gold ring and unlocks locked episodes
 * through rewarded videos. initView reads the intent extras, shows the cached Api gold and balance
 * and calls getDetail; only its successful reply builds the player in start_play. The player then
 * drives the screen through onEpisodeShow, which toggles the lock layer, and onProgress, which
 * turns the ring and posts kanJu. A tap on the lock layer runs show_unlock_ad, onReward marks the
 * reward, and onRewardedVideoAdClosed unlocks. Api.gold_all and Api.yue_all are shared with the
 * rest of the app and rewritten here.
 */
package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.sdk.djx.DJXDramaPlayer;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.databinding.DramaActivityDetailBinding;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短剧播放（短剧SDK的播放器）。Intent: "vId" 短剧id，"index" 从第几集开始（小于1按第1集），
 * "freeNum" 免费集数，"freeEpisodes" 每看一次激励视频解锁的集数。
 * 剧名、封面、总集数来自 video/getOne。播到未解锁的集时盖上解锁层，点击看激励视频，拿到奖励后
 * 解锁 freeEpisodes 集。播放时金币圈转动，每满 GOLD_RING_SECONDS 秒上报一次看剧（md-fl1/fl kanJu），
 * 刷新金币和余额。
 */
public class CSJVideo_Play_Activity extends NewBaseActivity implements DJXDramaPlayer.Listener {
    /** 金币圈转满一圈的播放秒数 */
    public static final int GOLD_RING_SECONDS = 30;

    /**
     * Kept because the callbacks and the reward listener need the activity, not the inner object.
     */
    private CSJVideo_Play_Activity instance;
    private DramaActivityDetailBinding binding;
    private DJXDramaPlayer player;
    private ATRewardVideoAd rewardVideoAd;

    /**
     * Filled once from the intent in initView; a missing extra leaves vId 0, index 1, freeNum 0
     * and freeEpisodes 0.
     */
    private int vId;
    private int index;
    private int freeNum;
    private int freeEpisodes;
    /**
     * Updated by onEpisodeShow and sent with each rewarded-video report.
     */
    private int play_index;//正在播放的集
    /**
     * Grows by one on each onProgress call, so it counts seconds only as long as the player
     * reports once a second.
     */
    private int ring_seconds;//金币圈已转的秒数
    /**
     * Set only by onReward and cleared before each ad and after each close, so a close without a
     * reward unlocks nothing.
     */
    private boolean is_reward;

    @Override
    protected View getLayoutView() {
        instance = this;
        binding = DramaActivityDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        vId = getIntent().getIntExtra("vId", 0);
        index = getIntent().getIntExtra("index", 1);
        freeNum = getIntent().getIntExtra("freeNum", 0);
        freeEpisodes = getIntent().getIntExtra("freeEpisodes", 0);

        // With max 30 the ring's fill equals ring_seconds out of 30.
        binding.circleView.setMax(GOLD_RING_SECONDS);
        binding.circleView.setProgress(0);
        // Shows the cached Api figures at once, before any kanJu reply.
        show_gold();
        // Hidden until the player reports a locked episode.
        binding.frameLayout2.setVisibility(View.GONE);
        binding.imgAdPlay.setOnClickListener(this);

        // The player is created only after the detail reply, so player stays null until then.
        getDetail();
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_ad_play) {
            if (!Click_Util.isClickAllowed()) {
                return;
            }
            show_unlock_ad();
        }
    }

    /**
     * 短剧详情（剧名、封面、总集数），拿到后开始播放；失败提示并关闭
     */
    private void getDetail() {
        // Asks for this drama by vId, with the user's uid.
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + "video/getOne?vid=" + vId + "&uid=" + Api.uid, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                load_err();
            }

            @Override
            public void onResponse(String response) {
                // The reply can arrive after the screen has closed; then nothing is built.
                if (isFinishing()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code other than 200, or a null data, is handled as a failed load.
                    if (jsonObject.getInt("code") != 200 || jsonObject.isNull("data")) {
                        load_err();
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    // optString and optInt fill missing fields with "" and 0 rather than throwing.
                    DJXDrama drama = new DJXDrama(vId, data.optString("vname"), data.optString("videoImg"),
                            data.optInt("total"), 0);
                    start_play(drama);
                } catch (JSONException e) {
                    load_err();
                }
            }
        });
    }

    private void load_err() {
        toast("短剧加载失败");
        finish();
    }

    private void start_play(DJXDrama drama) {
        // Math.max keeps the total at least 1, so a total of 0 or a missing total shows 1.
        binding.txPlayNumAll.setText(String.format(getString(R.string.num_all), Math.max(drama.total, 1)));
        // The player starts at index, with freeNum free episodes, and reports to this activity.
        player = new DJXDramaPlayer(instance, drama, index, freeNum, this);
        binding.flContainer.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onEpisodeShow(int index, boolean locked) {
        play_index = index;
        binding.txPlayNum.setText(String.format(getString(R.string.video_index), index));
        // The lock layer is visible exactly while the shown episode is locked.
        binding.frameLayout2.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgress(int index, long position, long duration) {
        // Worked example: the 30th call brings the counter to 30, which resets it to 0 and posts
        // one report; the ring then shows 0, so it cycles 1 to 29 and never stays full.
        ring_seconds++;
        if (ring_seconds >= GOLD_RING_SECONDS) {
            ring_seconds = 0;
            post_kanJu();
        }
        binding.circleView.setProgress(ring_seconds);
    }

    /**
     * 看剧满一圈：上报看剧，返回的金币和余额写入 Api 并显示
     */
    private void post_kanJu() {
        // The counter is already reset when this is sent, so a failed request is not retried and
        // that round gets no report.
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + "md-fl1/fl?uid=" + Api.uid + "&flType=kanJu", new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Api is written only on code 200 with data present; a missing gold or yuE
                    // becomes "".
                    if (jsonObject.getInt("code") == 200 && !jsonObject.isNull("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        Api.gold_all = data.optString("gold");
                        Api.yue_all = data.optString("yuE");
                        show_gold();
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

    private void show_gold() {
        // The same gold value appears in both gold views.
        binding.txGoldAll.setText(Api.gold_all);
        binding.txAllGold.setText(Api.gold_all);
        binding.txAllMoney.setText(Api.yue_all);
    }

    /**
     * 看激励视频解锁：拿到奖励、广告关闭后解锁 freeEpisodes 集（至少1集）
     */
    private void show_unlock_ad() {
        // Cleared on each attempt so a reward from an earlier ad can't unlock again.
        is_reward = false;
        // Created once and reused; the listener is attached only at creation.
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(instance, Constants.reward_ad_id);
            rewardVideoAd.setAdListener(rewardListener);
        }
        // A ready ad shows now; otherwise the load's success callback shows it.
        if (rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(instance);
        } else {
            rewardVideoAd.load();
        }
    }

    private final ATRewardVideoListener rewardListener = new ATRewardVideoListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            // Skips showing if the load finishes after the screen began closing.
            if (!isFinishing()) {
                rewardVideoAd.show(instance);
            }
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            toast("暂无广告，请稍后再试");
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            // Reports the start with the drama id and the episode that was playing.
            OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_JLSP_BFQ.getType(), "", vId, play_index);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            if (is_reward && player != null) {
                // Math.max unlocks at least one episode, so freeEpisodes 0 still unlocks 1.
                player.unlock(Math.max(freeEpisodes, 1));
            }
            is_reward = false;
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
            is_reward = true;
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The player exists only after the detail reply, hence the null checks here and below.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.destroy();
        }
        if (rewardVideoAd != null) {
            // Detaching the listener keeps later ad callbacks from reaching this closed screen.
            rewardVideoAd.setAdListener(null);
        }
    }
}
