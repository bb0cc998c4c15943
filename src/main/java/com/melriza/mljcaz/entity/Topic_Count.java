/*
 * Parsed shape of the count response: a code and message beside a data block with three counters,
 * fetched raw by OkHttpManager.saveCount. The remaining-downloads figure also has a global slot,
 * Api.saveCount, which is a separate int.
 */
package com.melriza.mljcaz.entity;

/**
 * 用户计数（guess/count）
 */
public class Topic_Count {
    /**
     * Response status as an int; OkHttpManager's own comments treat 200 as success.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every counter is a primitive int, so one that is never set reads as 0 rather than null.
     */
    public static class DataBean {
        /** 猜对次数 */
        private int hasGuessCountTrue;
        /** 喜欢数 */
        private int likeCount;
        /** 今日剩余下载次数 */
        private int saveCount;

        public int getHasGuessCountTrue() {
            return hasGuessCountTrue;
        }

        public void setHasGuessCountTrue(int hasGuessCountTrue) {
            this.hasGuessCountTrue = hasGuessCountTrue;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getSaveCount() {
            return saveCount;
        }

        public void setSaveCount(int saveCount) {
            this.saveCount = saveCount;
        }
    }
}
