/*
 * Parsed shape of the guess-topic response: a wrapper whose data holds one question, with a vid
 * string, an image address and the answer options. OkHttpManager.guess_topic fetches the raw body,
 * and tf_post takes a vid string alongside the chosen answer.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * 竞猜题目（guess/topic）
 */
public class Topic_Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String vid;
        private String imgUrl;
        /**
         * Null until set. The setter stores the list reference as given, so the getter returns
         * that same list.
         */
        private List<String> optionList;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<String> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<String> optionList) {
            this.optionList = optionList;
        }
    }
}
