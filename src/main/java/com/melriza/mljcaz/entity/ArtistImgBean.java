package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * 审核页面推荐的视频和图片（vest/query）
 */
public class ArtistImgBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A pick item: a video of the drama list's shape (vid, vname, desp = the video's address or
     * the picture's description, likes and favourites) with its picture and type.
     */
    public static class DataBean extends Video_Bean.DataBeanX.DataBean {
        /** 封面或图片地址 */
        private String img;
        /** 1 视频，2 图片 */
        private int type;
        private String typeName;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
