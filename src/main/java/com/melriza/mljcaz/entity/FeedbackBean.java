/*
 * Holds one submitted feedback record as read back from the server. It has only getters, so its
 * values can come in only through code that writes private fields directly, such as a
 * reflection-based JSON parser; otherwise they stay at their defaults.
 */
package com.melriza.mljcaz.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户提交过的一条反馈（md-customer/list）
 */
public class FeedbackBean {
    private String id;
    private String uid;
    private String userName;
    /** 每个类型一位，"1" 选中（同 ServiceSubmitBean） */
    private String feedbackType;
    private String description;
    private String phoneNumber;
    /**
     * Starts as an empty list, so getImageUrl returns an empty list rather than null unless a
     * parser writes an explicit null.
     */
    private List<String> imageUrl = new ArrayList<>();
    private String status;
    /** 客服回复，未回复时为空 */
    private String reply;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getReply() {
        return reply;
    }

    public String getCreateTime() {
        return createTime;
    }
}
