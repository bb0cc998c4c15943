/*
 * Holds a parsed category list, where data is a list of entries that each pair a numeric category
 * id with its display name, read and written through plain getters and setters.
 */
package com.melriza.mljcaz.base;

import java.util.List;

/**
 * 视频分类（video/getFenlei）
 */
public class Meua_Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it stays 0 when never set.
         */
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
