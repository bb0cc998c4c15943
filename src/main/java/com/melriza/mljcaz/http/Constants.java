package com.melriza.mljcaz.http;

/**
 * 广告位ID和广告开关，开关接口返回非空值时覆盖。
 */
public class Constants {
    /** 开屏广告位 */
    public static String splashplacements = "placement_splash";
    /** 激励视频广告位 */
    public static String reward_ad_id = "placement_reward";
    /** 插屏广告位 */
    public static String ATInterstitial = "placement_interstitial";
    /** 首页等页面切换插屏广告位 */
    public static String first_ATInterstitial = "placement_interstitial_first";
    /** 信息流广告位 */
    public static String banner_ad_id = "placement_native";
    /** 个人页信息流广告位 */
    public static String banner_ad_mine = "placement_native_mine";
    /** 开屏开关，"0" 不展示开屏 */
    public static String isOpen = "1";
}
