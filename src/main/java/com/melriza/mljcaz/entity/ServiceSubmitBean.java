/*
 * Builds a feedback submission from the user id, user name, type flags, description, phone number,
 * verification code and image URLs. The setters store each value as given, and getImageUrl exposes
 * the live list, so images can be added in place or replaced all at once.
 */
package com.melriza.mljcaz.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈提交（md-customer/insert）
 */
public class ServiceSubmitBean {
    private String uid;
    private String userName;
    /** 每个类型一位，"1" 选中 */
    private String feedbackType;
    private String description;
    private String phoneNumber;
    private String verificationCode;
    /**
     * Starts as an empty list, so callers can add to getImageUrl() straight away without setting a
     * list first.
     */
    private List<String> imageUrl = new ArrayList<>();

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list show
     * up here; passing null leaves getImageUrl returning null.
     */
    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
