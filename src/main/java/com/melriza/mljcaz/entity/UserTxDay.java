/*
 * Parsed shape of the new-user withdrawal response from OkHttpManager.getUserTxDay: which day of
 * the new-user run the user is on, and the withdrawable amounts as strings.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * 新人提现（tx/newUserDay）
 */
public class UserTxDay {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** 新人第几天，0 已结束 */
        private int newUserTxDay;
        /** 可提现金额 */
        private List<String> txList;

        /**
         * Api.newUserTxDay is the global slot for this same day number.
         */
        public int getNewUserTxDay() {
            return newUserTxDay;
        }

        public void setNewUserTxDay(int newUserTxDay) {
            this.newUserTxDay = newUserTxDay;
        }

        public List<String> getTxList() {
            return txList;
        }

        public void setTxList(List<String> txList) {
            this.txList = txList;
        }
    }
}
