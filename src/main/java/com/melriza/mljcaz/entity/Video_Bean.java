/*
 * Parsed shape of the video list response: a wrapper whose data holds paging figures and one page
 * of video entries. Each entry carries both what is shown in a row and the viewer's progress.
 * CSJ.getHistory_cate builds the same entry type from drama SDK history, so one row type serves
 * both the list query and watch history. There is no logic beyond getters and setters.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表（video/query）
 */
public class Video_Bean {
    /**
     * Outer wrapper. Its data is the paging block, whose own data field is the list, so reading a
     * list takes getData().getData().
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Paging block for one response. Its total is a list-level figure, unlike DataBean.total,
     * which counts episodes of a single drama.
     */
    public static class DataBeanX {
        private int total;
        private int pageNum;
        private int pageSize;
        /**
         * One page of entries. It stays null until set, so callers must check before iterating.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Serializable, so an entry can be placed in an Intent extra or Bundle. Every field is a
         * primitive or a String, so all of them serialize with it.
         */
        public static class DataBean implements Serializable {
            /**
             * For history entries this comes from the SDK drama id cast to int.
             */
            private int vid;
            private String vname;
            private String videoImg;
            /** 普通视频的播放地址 */
            private String videoUrl;
            private String desp;
            private int categories;
            /** 1 短剧SDK的短剧，0 普通视频 */
            private int isCsj;
            private int isHot;
            /** 总集数 */
            private int total;
            /** 免费集数 */
            private int freeNum;
            /** 看广告解锁的集数 */
            private int ggnum;
            /** 看到第几集 */
            private int index;
            /**
             * These four stay 0 for entries built from drama history, which set only vid, vname,
             * videoImg, total, index and isCsj.
             */
            private int isFavorite;
            private int videoShoucangNum;
            private int isLike;
            private int likeCount;

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

            public String getVname() {
                return vname;
            }

            public void setVname(String vname) {
                this.vname = vname;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            /**
             * Null for history entries, which never set a play address.
             */
            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getDesp() {
                return desp;
            }

            public void setDesp(String desp) {
                this.desp = desp;
            }

            public int getCategories() {
                return categories;
            }

            public void setCategories(int categories) {
                this.categories = categories;
            }

            /**
             * Returns 1 for every entry CSJ.getHistory_cate builds, which is how callers can tell
             * SDK dramas from list videos.
             */
            public int getIsCsj() {
                return isCsj;
            }

            public void setIsCsj(int isCsj) {
                this.isCsj = isCsj;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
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

            /**
             * For history entries this is the SDK's drama.index, the episode last played.
             */
            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getIsFavorite() {
                return isFavorite;
            }

            public void setIsFavorite(int isFavorite) {
                this.isFavorite = isFavorite;
            }

            public int getVideoShoucangNum() {
                return videoShoucangNum;
            }

            public void setVideoShoucangNum(int videoShoucangNum) {
                this.videoShoucangNum = videoShoucangNum;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }
        }
    }
}
