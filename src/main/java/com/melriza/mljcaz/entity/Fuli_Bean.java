/*
 * Models the welfare payload: a wrapper around one DataBean with balance, gold, withdrawal tiers,
 * box and sign-in values, plus a nested Live_Bean level record. Nothing is computed here. Getters
 * return what was set, so nulls, empty lists and lists of different lengths reach the caller
 * unchanged.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * 福利数据（md-fl1/fl）
 */
public class Fuli_Bean {
    /**
     * Null until filled; check it before reading any value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** 余额（元） */
        private String yuE;
        /** 金币 */
        private String gold;
        /** 可提现金额档位 */
        private List<String> txArr;
        /** 剩余天数 */
        private int syDay;
        /** 播放页宝箱金币 */
        private String bfy_bx;
        /** 宝箱次数 */
        private int bxSum;
        /** 单次最多奖励 */
        private String maxAdd;
        /** "1" 今日可签到 */
        private String dayQd;
        /**
         * Nothing here ties the size of this list to qdCashArr or qdDayArr, so check each list's
         * size before indexing it by day.
         */
        private List<String> qdGoldArr;
        private List<String> qdCashArr;
        /** 7天签到状态，"S" 已签到 */
        private List<String> qdDayArr;
        /**
         * Null when absent; its int fields read 0 when unset, the same as a real zero.
         */
        private Live_Bean live;

        /**
         * Returned as text with no rounding or formatting.
         */
        public String getYuE() {
            return yuE;
        }

        public void setYuE(String yuE) {
            this.yuE = yuE;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public List<String> getTxArr() {
            return txArr;
        }

        public void setTxArr(List<String> txArr) {
            this.txArr = txArr;
        }

        /**
         * An int, so an absent value reads as 0 and cannot be told apart from zero days left.
         */
        public int getSyDay() {
            return syDay;
        }

        public void setSyDay(int syDay) {
            this.syDay = syDay;
        }

        public String getBfy_bx() {
            return bfy_bx;
        }

        public void setBfy_bx(String bfy_bx) {
            this.bfy_bx = bfy_bx;
        }

        public int getBxSum() {
            return bxSum;
        }

        public void setBxSum(int bxSum) {
            this.bxSum = bxSum;
        }

        public String getMaxAdd() {
            return maxAdd;
        }

        public void setMaxAdd(String maxAdd) {
            this.maxAdd = maxAdd;
        }

        /**
         * Test with "1".equals(getDayQd()), so a null value counts as not available instead of
         * throwing.
         */
        public String getDayQd() {
            return dayQd;
        }

        public void setDayQd(String dayQd) {
            this.dayQd = dayQd;
        }

        public List<String> getQdGoldArr() {
            return qdGoldArr;
        }

        public void setQdGoldArr(List<String> qdGoldArr) {
            this.qdGoldArr = qdGoldArr;
        }

        public List<String> getQdCashArr() {
            return qdCashArr;
        }

        public void setQdCashArr(List<String> qdCashArr) {
            this.qdCashArr = qdCashArr;
        }

        /**
         * May be null. For day i, with i below the list size, test "S".equals(list.get(i)).
         */
        public List<String> getQdDayArr() {
            return qdDayArr;
        }

        public void setQdDayArr(List<String> qdDayArr) {
            this.qdDayArr = qdDayArr;
        }

        public Live_Bean getLive() {
            return live;
        }

        public void setLive(Live_Bean live) {
            this.live = live;
        }
    }
}
