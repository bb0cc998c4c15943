/*
 * Models a response made of a code, a message and a list of DataDTO items, each an image or video
 * entry with its like state. The item class is Serializable and uses boxed Integer fields, so
 * missing numbers arrive as null rather than 0.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 审核页面的图片和视频，点赞列表（like/list）也是这个结构
 */
public class FindListBean {
    /**
     * Kept as received; deciding which code means success is left to the caller.
     */
    private int code;
    private String message;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Serializable, so an item can be put into a Bundle or Intent extra with putSerializable.
     */
    public static class DataDTO implements Serializable {
        private Integer vid;
        private String vname;
        private String img;
        private String desp;
        /** 1 视频，2 图片 */
        private Integer type;
        private String typeName;
        private Integer isLike;
        private Integer likeCount;

        public Integer getVid() {
            return vid;
        }

        public void setVid(Integer vid) {
            this.vid = vid;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        /**
         * getType() == 1 unboxes the value and throws NullPointerException when it is null;
         * Integer.valueOf(1).equals(getType()) returns false instead.
         */
        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Integer getIsLike() {
            return isLike;
        }

        public void setIsLike(Integer isLike) {
            this.isLike = isLike;
        }

        /**
         * Null means no count was set, which is distinct from 0, so unbox only after a null check.
         */
        public Integer getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(Integer likeCount) {
            this.likeCount = likeCount;
        }
    }
}
