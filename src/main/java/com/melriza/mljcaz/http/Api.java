/*
 * Holds app-wide mutable state as public static fields: build values copied from BuildConfig when
 * the class loads, the signed-in user, switch values, welfare figures and settings. OkHttpManager
 * reads http, appid, channelId, ver_code, uid, token, androidId and oaid to build its requests, so
 * assigning uid or token changes the headers and parameters of every later call. stringJson is the
 * one private field and is reached through getStringJson.
 */
package com.melriza.mljcaz.http;

import com.melriza.mljcaz.BuildConfig;
import com.melriza.mljcaz.entity.App_EntranceBean;
import com.melriza.mljcaz.entity.Live_Bean;

import java.util.HashMap;
import java.util.List;

/**
 * 全局数据：后台地址、用户信息、开关配置和文案。
 * 开关类字段由 WelcomeActivity 从后台开关接口写入，其余由各页面读写。
 */
public class Api {
    /**
     * 后台地址，以 "/" 结尾，调用处直接拼接路径（如 "video/query?..."）。
     * 启动和测试用系统属性 api.http 指向自己的后台。
     */
    public static String http = System.getProperty("api.http", "http://localhost:8080/");

    // ---------- 应用信息（来自 BuildConfig） ----------
    public static String appid = BuildConfig.MdAppId;
    /**
     * These are copies taken when the class loads. Reassigning one changes only what later readers
     * see, not BuildConfig.
     */
    public static String WX_APP_ID = BuildConfig.WX_APP_ID;
    public static String SITE_ID = BuildConfig.SITE_ID;
    public static String SDK_SETTINGS_CONFIG = BuildConfig.CSJ_JSON;
    public static String ver_name = BuildConfig.VERSION_NAME;
    public static int ver_code = BuildConfig.VERSION_CODE;
    /**
     * FLAVOR_store is the Gradle product flavor of the "store" dimension; OkHttpManager sends it
     * as channelId.
     */
    public static String channelId = BuildConfig.FLAVOR_store;

    // ---------- 用户 ----------
    public static String uid = "";
    /**
     * Sent as the token header by OkHttpManager only when non-empty, and likewise for uid.
     */
    public static String token = "";
    public static String userName = "";
    public static String imgUrl = "";
    /**
     * Reported with every point call and with post_location.
     */
    public static String androidId = "";
    public static String oaid = "";
    /** 1 普通用户，2 会员 */
    public static int user_mode = 1;
    /** "1" 会员 */
    public static String isVip = "";
    /** 1 审核（马甲）页面 */
    public static int ver_type = 0;

    // ---------- 绑定短剧（获取uid时返回） ----------
    public static int vid;
    /**
     * Ints with no initializer, so they read 0 until assigned.
     */
    public static int freeNum;
    public static int ggnum;

    // ---------- 开关 ----------
    /** "1" 开屏关闭后再展示一次 */
    public static String open_ad_double = "0";
    /** 插屏连续展示次数 */
    public static int insertPlay = 1;
    /** 插屏连续展示间隔（秒） */
    public static int insertTime = 3;
    /** 后台停留多少秒后回到前台展示开屏 */
    public static int startTime = 30;
    /**
     * Most switch values below are strings that start empty. Readers compare them as strings, so
     * "1" and 1 are not interchangeable.
     */
    public static int jlspTimes = 0;
    public static int jlspTimeLong = 0;
    public static int buttonTimeLong = 0;
    public static String cashAdv = "";
    public static String exBidding = "";
    public static String exSkip = "";
    public static String isGet = "";
    public static String openBidding = "";
    public static String app_isFirstCp = "";
    public static String app_ifFlCp = "";
    public static String app_ifSelfCp = "";
    public static String app_flCpType = "";
    public static String app_tjCpType = "";
    public static String tjCpTimes = "";
    public static String app_lsCpType = "";
    public static String isTjShow = "";
    public static String is_vipButton_show = "";
    public static String is_countDownTime_show = "";
    public static String countDownTime_show = "";
    public static String sdkTimes = "";
    public static String firstVideoCp = "";
    public static String isVideoCp = "";
    public static String isVideoTime = "";
    public static String isWechatPay = "";
    public static String isAliPay = "";
    /** 解锁方式 */
    public static String lock_type = "";
    /**
     * Null until assigned.
     */
    public static List<App_EntranceBean.DataBean> app_entrance_list;

    // ---------- SDK ----------
    public static boolean DJSDK_Init = false;

    // ---------- 福利 ----------
    public static String yue_all = "";
    /**
     * When this or yue_all is empty, TabFragment_Mine.show_num shows "0" or "0.00" instead.
     */
    public static String gold_all = "";
    /**
     * Like the other lists here, this one is null until assigned, so readers must check it before
     * use.
     */
    public static List<String> arrayList;
    public static int sy_day;
    public static String bfy_bx = "";
    public static int bx_sum;
    public static String maxAdd = "";
    /** "1" 今日可签到 */
    public static String dayQd = "";
    public static List<String> qdGoldArr;
    public static List<String> qdCashArr;
    /** "S" 已签到 */
    public static List<String> qdDayArr;
    public static Live_Bean liveBean;
    /** 新人提现第几天 */
    public static int newUserTxDay;

    // ---------- 活动奖励 ----------
    public static String activity_id = "";
    public static String startActivityGold_ad_id = "";
    /** 1 金币，其他 红包 */
    public static int startActivityGold_rewardType;
    public static int startActivityGold_ad_reward;

    // ---------- 设置 ----------
    public static boolean is_teenager = false;
    /**
     * Starts true, unlike is_teenager.
     */
    public static boolean like_recommend = true;

    // ---------- 审核页面 ----------
    /** 今日剩余下载次数 */
    public static int saveCount;
    /** true 时跳过一次自动播放 */
    public static boolean red_app = false;

    /**
     * The final reference keeps one map for the life of the process. getStringJsonData only adds
     * to it with putAll, so a key loaded twice is overwritten and no key is removed here. That
     * putAll runs inside a callback posted to the main thread.
     */
    private static final HashMap<String, String> stringJson = new HashMap<>();

    /**
     * 后台下发的文案（key -> 文案），由 OkHttpManager.getStringJsonData 填充。
     */
    public static HashMap<String, String> getStringJson() {
        // Returns the live map, not a copy, so a write through it is seen by every reader.
        return stringJson;
    }
}
