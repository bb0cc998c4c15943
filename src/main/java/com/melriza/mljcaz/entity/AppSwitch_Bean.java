/*
 * Holds the app switch configuration returned under data: a wrapper around one nested DataBean
 * whose fields are all plain strings. Every value is read and written only through getters and
 * setters, with no checks or conversions. Flags, counts, seconds and ad slot values are all kept
 * as text, so parsing and meaning belong to the code that reads each one.
 */
package com.melriza.mljcaz.entity;

/**
 * 应用开关配置（appManage/switch），各字段都是字符串，空值表示不修改
 */
public class AppSwitch_Bean {
    /**
     * Stays null until setData is called or a deserializer fills it, so check it before reading
     * any switch.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat carrier for every switch. Each field starts null, and each setter stores whatever
     * string it is given, including null or "", without validation.
     */
    public static class DataBean {
        /** 开屏关闭后再展示一次 "1" */
        private String doubleOpen;
        /** 插屏连续展示次数 */
        private String insertNum;
        /** 插屏展示间隔（秒） */
        private String insertTime;
        /** 提现广告 */
        private String getcashAdv;
        /**
         * This class gives no meaning for the uncommented fields in this block or the later ones;
         * they are stored and returned exactly as received.
         */
        private String exBidding;
        private String exSkip;
        private String isGet;
        private String openBidding;
        /** 后台多少秒后展示热启动开屏 */
        private String startTime;
        private String jlspTimes;
        private String jlspTimeLong;
        private String buttonTimeLong;
        /** 激励视频广告位 */
        private String jlspAdv;
        /** 开屏广告位 */
        private String openAdv;
        /** 插屏广告位 */
        private String cpAdv;
        /** 信息流广告位 */
        private String xinxiAdv;
        /** 个人页信息流广告位 */
        private String selfxinxiAdv;
        /** "0" 不展示开屏 */
        private String isOpen;
        /** 首页插屏广告位 */
        private String firstCp;
        private String isFirstCp;
        private String ifFlCp;
        private String ifSelfCp;
        private String flCpType;
        private String ifTjCp;
        private String tjCpTimes;
        private String ifHisCp;
        private String isTjShow;
        private String isVipLock;
        private String isLockTime;
        private String lockTime;
        private String sdkTimes;
        private String firstVideoCp;
        private String isVideoCp;
        private String isVideoTime;
        private String isWechatPay;
        private String isAliPay;
        /** 解锁方式 */
        private String isCpJlsp;
        /** "1" 会员 */
        private String isVip;
        /** 审核模式开关 */
        private String isDebug;

        /**
         * The value may be null, so compare as "1".equals(getDoubleOpen()) rather than
         * getDoubleOpen().equals("1"), which would throw a NullPointerException.
         */
        public String getDoubleOpen() {
            return doubleOpen;
        }

        public void setDoubleOpen(String doubleOpen) {
            this.doubleOpen = doubleOpen;
        }

        /**
         * Returned as text. Integer.parseInt(getInsertNum()) throws NumberFormatException for
         * null, "" or non-digit text, so catch it or check the value before parsing.
         */
        public String getInsertNum() {
            return insertNum;
        }

        public void setInsertNum(String insertNum) {
            this.insertNum = insertNum;
        }

        /**
         * Seconds held as text. For example, "30" parses to 30, which is 30000 if a caller needs
         * milliseconds.
         */
        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getGetcashAdv() {
            return getcashAdv;
        }

        public void setGetcashAdv(String getcashAdv) {
            this.getcashAdv = getcashAdv;
        }

        public String getExBidding() {
            return exBidding;
        }

        public void setExBidding(String exBidding) {
            this.exBidding = exBidding;
        }

        public String getExSkip() {
            return exSkip;
        }

        public void setExSkip(String exSkip) {
            this.exSkip = exSkip;
        }

        public String getIsGet() {
            return isGet;
        }

        public void setIsGet(String isGet) {
            this.isGet = isGet;
        }

        public String getOpenBidding() {
            return openBidding;
        }

        public void setOpenBidding(String openBidding) {
            this.openBidding = openBidding;
        }

        /**
         * Seconds held as text, with the same parsing cautions as insertNum: null or "" makes
         * Integer.parseInt throw.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getJlspTimes() {
            return jlspTimes;
        }

        public void setJlspTimes(String jlspTimes) {
            this.jlspTimes = jlspTimes;
        }

        public String getJlspTimeLong() {
            return jlspTimeLong;
        }

        public void setJlspTimeLong(String jlspTimeLong) {
            this.jlspTimeLong = jlspTimeLong;
        }

        public String getButtonTimeLong() {
            return buttonTimeLong;
        }

        public void setButtonTimeLong(String buttonTimeLong) {
            this.buttonTimeLong = buttonTimeLong;
        }

        /**
         * Ad slot values are passed through as received, and null and "" are distinct values here,
         * so a reader needs to handle both.
         */
        public String getJlspAdv() {
            return jlspAdv;
        }

        public void setJlspAdv(String jlspAdv) {
            this.jlspAdv = jlspAdv;
        }

        public String getOpenAdv() {
            return openAdv;
        }

        public void setOpenAdv(String openAdv) {
            this.openAdv = openAdv;
        }

        public String getCpAdv() {
            return cpAdv;
        }

        public void setCpAdv(String cpAdv) {
            this.cpAdv = cpAdv;
        }

        public String getXinxiAdv() {
            return xinxiAdv;
        }

        public void setXinxiAdv(String xinxiAdv) {
            this.xinxiAdv = xinxiAdv;
        }

        public String getSelfxinxiAdv() {
            return selfxinxiAdv;
        }

        public void setSelfxinxiAdv(String selfxinxiAdv) {
            this.selfxinxiAdv = selfxinxiAdv;
        }

        /**
         * Only the exact text "0" matches "0".equals(getIsOpen()), so null, "" or any other value
         * falls outside that case.
         */
        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getFirstCp() {
            return firstCp;
        }

        public void setFirstCp(String firstCp) {
            this.firstCp = firstCp;
        }

        public String getIsFirstCp() {
            return isFirstCp;
        }

        public void setIsFirstCp(String isFirstCp) {
            this.isFirstCp = isFirstCp;
        }

        public String getIfFlCp() {
            return ifFlCp;
        }

        public void setIfFlCp(String ifFlCp) {
            this.ifFlCp = ifFlCp;
        }

        public String getIfSelfCp() {
            return ifSelfCp;
        }

        public void setIfSelfCp(String ifSelfCp) {
            this.ifSelfCp = ifSelfCp;
        }

        public String getFlCpType() {
            return flCpType;
        }

        public void setFlCpType(String flCpType) {
            this.flCpType = flCpType;
        }

        public String getIfTjCp() {
            return ifTjCp;
        }

        public void setIfTjCp(String ifTjCp) {
            this.ifTjCp = ifTjCp;
        }

        public String getTjCpTimes() {
            return tjCpTimes;
        }

        public void setTjCpTimes(String tjCpTimes) {
            this.tjCpTimes = tjCpTimes;
        }

        public String getIfHisCp() {
            return ifHisCp;
        }

        public void setIfHisCp(String ifHisCp) {
            this.ifHisCp = ifHisCp;
        }

        public String getIsTjShow() {
            return isTjShow;
        }

        public void setIsTjShow(String isTjShow) {
            this.isTjShow = isTjShow;
        }

        public String getIsVipLock() {
            return isVipLock;
        }

        public void setIsVipLock(String isVipLock) {
            this.isVipLock = isVipLock;
        }

        public String getIsLockTime() {
            return isLockTime;
        }

        public void setIsLockTime(String isLockTime) {
            this.isLockTime = isLockTime;
        }

        public String getLockTime() {
            return lockTime;
        }

        public void setLockTime(String lockTime) {
            this.lockTime = lockTime;
        }

        public String getSdkTimes() {
            return sdkTimes;
        }

        public void setSdkTimes(String sdkTimes) {
            this.sdkTimes = sdkTimes;
        }

        public String getFirstVideoCp() {
            return firstVideoCp;
        }

        public void setFirstVideoCp(String firstVideoCp) {
            this.firstVideoCp = firstVideoCp;
        }

        public String getIsVideoCp() {
            return isVideoCp;
        }

        public void setIsVideoCp(String isVideoCp) {
            this.isVideoCp = isVideoCp;
        }

        public String getIsVideoTime() {
            return isVideoTime;
        }

        public void setIsVideoTime(String isVideoTime) {
            this.isVideoTime = isVideoTime;
        }

        public String getIsWechatPay() {
            return isWechatPay;
        }

        public void setIsWechatPay(String isWechatPay) {
            this.isWechatPay = isWechatPay;
        }

        public String getIsAliPay() {
            return isAliPay;
        }

        public void setIsAliPay(String isAliPay) {
            this.isAliPay = isAliPay;
        }

        public String getIsCpJlsp() {
            return isCpJlsp;
        }

        /**
         * Stores the reference as given, so a later setIsCpJlsp(null) clears the value rather than
         * being ignored.
         */
        public void setIsCpJlsp(String isCpJlsp) {
            this.isCpJlsp = isCpJlsp;
        }

        /**
         * Test as "1".equals(getIsVip()); a null field then counts as not "1" instead of throwing.
         */
        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        /**
         * Returned verbatim; any check against it should be null-safe in the same way as the other
         * flags.
         */
        public String getIsDebug() {
            return isDebug;
        }

        public void setIsDebug(String isDebug) {
            this.isDebug = isDebug;
        }
    }
}
