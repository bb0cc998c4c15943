/*
 * Plain holder for one feedback type: an id and a name as strings, plus a selectFlag that starts
 * false and changes only through its setter.
 */
package com.melriza.mljcaz.entity;

/**
 * 反馈类型
 */
public class ServiceTypeBean {
    private String id;
    private String name;
    private boolean selectFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
