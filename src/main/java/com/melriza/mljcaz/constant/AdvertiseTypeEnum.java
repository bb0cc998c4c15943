/*
 * Lists the ad placements and maps a type key back to its label. Each placement pairs a Chinese
 * label with a short type key that identifies it.
 */
package com.melriza.mljcaz.constant;

/**
 * 广告位枚举
 */
public enum AdvertiseTypeEnum {
    OPEN("开屏广告","open"),
    DOUBLE_OPEN("双开屏广告","double_open"),
    MY_INTERSTITIAL("个人页切换插屏","cp_self"),
    AD_CP("默认插屏","cp"),
    OPEN_HOT("热启动","open_hot"),
    AD_XINXI_GEREN("等级页面的信息流广告","xinxi_geren"),
    AD_CP_TX("提现页面插屏","cp_tx"),
    AD_CP_BFQ("播放页面插屏","cp_bfq"),
    AD_CP_FL("福利活动页面插屏","cp_fl"),
    AD_CP_FIRST("首页面插屏","cp_first"),
    AD_CP_TJ("推荐页面插屏","cp_tj"),
    AD_CP_HIS("历史页面插屏","cp_his"),
    AD_CP_XH("推荐页面滑动插屏","cp_tj_xiahua"),
    AD_CP_VIDEO_FIRST("推荐剧第一次进入播放页面展示插屏","video_first_cp"),
    AD_CP_VIDEO_TIMES("看剧X秒弹插屏","video_x_cp"),
    AD_CP_VIDEO_LOCK("纯插屏解锁","bfq_all_cp"),
    AD_CP_TY("插屏通用","cp_tonyon"),
    AD_XINXI_BFY("播放页面信息流","xinxi_bfy"),
    AD_OPEN_TX("提现操作的开屏广告","open_tx"),
    AD_OPEN_BFQ("播放页面的开屏广告","open_bfq"),
    AD_JLSP_TX("提现操作的激励广告","jlsp_tx"),
    AD_JLSP_BFQ("播放页面的激励广告","jlsp_bfq"),
    AD_JLSP("激励视频广告","jlsp");
    /**
     * name is the readable label and type the lookup key; both are fixed per constant.
     */
    private final String name;
    private final String type;

    /**
     * Linear search over the constants that returns the label of the first one whose type equals
     * the argument; for example, "cp_tx" gives AD_CP_TX's label. Unknown keys return null, and so
     * does null, because equals(null) is false.
     */
    public static String getNameByValue(String type) {
        for (AdvertiseTypeEnum value : values()) {
            if (value.type.equals(type)) {
                return value.name;
            }
        }
        return null;
    }

    AdvertiseTypeEnum(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
