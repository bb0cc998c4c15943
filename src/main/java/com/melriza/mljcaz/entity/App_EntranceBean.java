/*
 * Models the activity entrance payload: a list of entries, each with an id, name, image, link and
 * sort key, stored without any checks.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * 活动入口（activity/entrances）
 */
public class App_EntranceBean {
    /**
     * Null until set or filled by a deserializer; no empty list is created by default.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so an entry without an id reads as 0.
         */
        private int id;
        private String name;
        private String img;
        private String url;
        /**
         * Defaults to 0 when unset, so such entries sort as if their key were 0; no sorting
         * happens in this class.
         */
        private int sort;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
