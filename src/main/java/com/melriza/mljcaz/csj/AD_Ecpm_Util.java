/*
 * Keeps one shared rewarded-video ad object and a few flags around it. show_ad either shows a
 * ready ad at once, or sets wait_show and starts a load. The listener's loaded callback then shows
 * the ad, and its failed callback shows a toast. onReward marks the showing as earned, and the
 * closed callback claims the reward only if that mark is set. The closed callback then clears the
 * per-show state and preloads the next ad. All flags live in the singleton, so only one showing is
 * tracked at a time.
 */
package com.melriza.mljcaz.csj;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.My_Application;
import com.melriza.bfkl.R;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.RewardDialogUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频广告 (TopOn)。init_all_ad 预加载，show_ad 展示：已加载好就直接展示，否则加载完再展示。
 * 展示时上报 jlsp 广告（备注为活动 id），看完拿到奖励后关闭时向后台领取奖励（startActivityGold），
 * 按回答的类型和数额（Api.startActivityGold_rewardType / startActivityGold_ad_reward）弹出奖励动画。
 */
public class AD_Ecpm_Util {
    /**
     * Created lazily on first use. The method is synchronized, so threads calling it together get
     * the same object.
     */
    private static AD_Ecpm_Util instance;

    private ATRewardVideoAd rewardVideoAd;
    /**
     * The placement rewardVideoAd was built for. It is compared with Constants.reward_ad_id to
     * tell whether the object is stale.
     */
    private String placementId;
    /**
     * The activity that asked for the current showing. It is cleared when the ad closes.
     */
    private Activity show_activity;
    private String activity_id = "";
    // 加载完成后要马上展示
    private boolean wait_show = false;
    // 本次展示已获得奖励
    private boolean is_reward = false;

    public static synchronized AD_Ecpm_Util getInstance() {
        if (instance == null) {
            instance = new AD_Ecpm_Util();
        }
        return instance;
    }

    /**
     * 初始化各广告：预加载激励视频（广告位来自开关 Constants.reward_ad_id）
     */
    public void init_all_ad() {
        load_reward(My_Application.instance);
    }

    public void show_ad(Activity activity) {
        show_ad(activity, "");
    }

    /**
     * 展示激励视频，activity_id 为活动 id（上报时作为备注）
     */
    public void show_ad(Activity activity, String activity_id) {
        show_activity = activity;
        // A null id becomes "", so the note sent with the play report is never null.
        this.activity_id = activity_id == null ? "" : activity_id;
        // Resetting here stops a reward from an earlier showing from counting for this one.
        is_reward = false;
        // All three must hold. An ad loaded for an old placement is never shown; the else branch
        // rebuilds it instead.
        if (rewardVideoAd != null && rewardVideoAd.isAdReady() && Constants.reward_ad_id.equals(placementId)) {
            wait_show = false;
            rewardVideoAd.show(activity);
        } else {
            wait_show = true;
            // For example, on the first call rewardVideoAd is null, so load_reward builds and
            // loads it. onRewardedVideoAdLoaded then sees wait_show and shows it on show_activity.
            load_reward(activity.getApplicationContext());
        }
    }

    private void load_reward(Context context) {
        // 广告位变了（开关接口下发了新的）就换一个广告对象
        if (rewardVideoAd == null || !Constants.reward_ad_id.equals(placementId)) {
            placementId = Constants.reward_ad_id;
            rewardVideoAd = new ATRewardVideoAd(context, placementId);
            rewardVideoAd.setAdListener(listener);
        }
        // An ad that is already ready is not loaded again. A newly built object is never ready, so
        // it always loads.
        if (!rewardVideoAd.isAdReady()) {
            rewardVideoAd.load();
        }
    }

    /**
     * 领取这次的活动奖励：后台记入后回答类型和数额，据此弹出奖励动画并刷新福利数字；请求失败不弹
     */
    private void get_reward(Activity activity) {
        OkHttpManager.getInstance().startActivityGold(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A non-200 code ends here, with no dialog and no refresh.
                    if (json.getInt("code") != 200) {
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    // The type and amount go into the shared Api fields before the dialog is
                    // opened.
                    Api.startActivityGold_rewardType = data.getInt("rewardType");
                    Api.startActivityGold_ad_reward = data.getInt("reward");
                } catch (JSONException e) {
                    return;
                }
                // The dialog needs a live activity. The extra refresh runs only when the caller is
                // MainActivity.
                if (!activity.isFinishing()) {
                    RewardDialogUtil.show_reward_Dialog(activity);
                }
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).getFL_Data(2, null, null);
                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    private final ATRewardVideoListener listener = new ATRewardVideoListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            // Only a load that show_ad asked for is shown at once. A plain preload just stays
            // ready for the next show_ad.
            if (wait_show) {
                wait_show = false;
                if (show_activity != null && !show_activity.isFinishing()) {
                    rewardVideoAd.show(show_activity);
                }
            }
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            // A failed preload is silent. Only a failed load that someone is waiting on shows the
            // toast.
            if (wait_show) {
                wait_show = false;
                if (show_activity != null && !show_activity.isFinishing()) {
                    Toast.makeText(show_activity, R.string.reward_ad_fail, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            My_Application.go_login = true;
            OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_JLSP.getType(), activity_id);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            // The reward is claimed only if onReward fired during this showing and the requesting
            // activity is still alive.
            if (is_reward && show_activity != null && !show_activity.isFinishing()) {
                get_reward(show_activity);
            }
            // Both are reset so the next show starts clean and the closed activity is no longer
            // held.
            is_reward = false;
            show_activity = null;
            // 预加载下一个
            load_reward(My_Application.instance);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            My_Application.go_login = true;
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
            // Set before the close callback reads it.
            is_reward = true;
            // 这次奖励对应的广告
            Api.startActivityGold_ad_id = atAdInfo.getTopOnPlacementId();
        }
    };
}
