/*
 * Holds one membership package: an id, a name and the current and original prices as text. It is
 * Serializable so it can travel in a Bundle or Intent extra.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;

/**
 * 会员套餐
 */
public class MemberPayListBean implements Serializable {
    private int id;
    private String name;
    /**
     * Prices are strings, so comparing or adding them needs a parse that copes with null or "".
     */
    private String price;
    private String originalPrice;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
