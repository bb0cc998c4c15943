/*
 * Pairs each tracking event with a Chinese label and a lowercase type code. getNameByValue maps a
 * code back to its label.
 */
package com.melriza.mljcaz.constant;

/**
 * 打点类型枚举
 */
public enum PointTypeEnum {
    APP_OPEN("打开应用", "app_open"),
    APP_EXCEPTION("应用异常", "app_exception"),
    CASH_TX_PAGE("进入提现页面", "cash_tx_page"),
    CSJ_INIT_SECCESS("穿山甲初始化成功", "csj_init_success"),
    CSJ_INIT_ERR("穿山甲初始化失败", "csj_init_err"),
    CSJ_VIDEO_INIT_SECCESS("短剧SDK初始化成功", "csj_video_init_success"),
    CSJ_VIDEO_INIT_ERR("短剧SDK初始化失败", "csj_video_init_err"),
    VIDEO_MEUA_CLICK("点击视频分类", "video_meua_click");
    private final String name;
    private final String type;

    /**
     * Scans the values in order. An unknown code, or a null one, returns null, since equals is
     * called on the stored code.
     */
    public static String getNameByValue(String type) {
        for (PointTypeEnum value : values()) {
            if (value.type.equals(type)) {
                return value.name;
            }
        }
        return null;
    }

    PointTypeEnum(String name, String type) {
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
