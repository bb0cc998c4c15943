/*
 * Holds the drama bound at install time: its vid, free count, ggnum value and jump state, all as
 * int fields set and read without checks.
 */
package com.melriza.mljcaz.entity;

/**
 * 安装时绑定的短剧，jumpType 0 未跳转
 */
public class BindingVideo {
    private int vid;
    private int freeNum;
    private int ggnum;
    /**
     * An unset int reads 0, so an object never filled looks like the not-jumped state.
     */
    private int jumpType;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public int getGgnum() {
        return ggnum;
    }

    public void setGgnum(int ggnum) {
        this.ggnum = ggnum;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
