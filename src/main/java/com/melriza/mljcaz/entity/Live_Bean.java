package com.melriza.mljcaz.entity;

/**
 * 等级进度：当前等级和升级所需的看剧、签到、看广告次数（md-fl1/fl 的 live）
 */
public class Live_Bean {
    /** 当前等级 */
    public int nowLive;
    /** 已看剧 / 升级需看剧 */
    public int kanJu;
    public int upKanJu;
    /** 已签到 / 升级需签到 */
    public int qianDao;
    public int upQianDao;
    /** 已看广告 / 升级需看广告 */
    public int kanGg;
    public int upKanGg;
}
