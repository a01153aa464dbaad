/*
 * Serializable response model of three nested levels: an outer result code, data object and
 * message, then a status, a `list` object and a message, then the per-user fields. Every level
 * implements Serializable, so the whole graph can be passed through Java serialization, such as a
 * Bundle or Intent extra. The classes only store values, with no checks or conversions. Any field
 * that is never set keeps its Java default: 0 for int, 0.0 for double and null for String.
 */
package com.cn.lordavo.ui.me.bean;

import java.io.Serializable;

/**
 * Any field type added to this graph must also be Serializable, or serializing the outer object
 * throws NotSerializableException.
 */
public class UserInfoBean implements Serializable {

    /**
     * Stays 0 if never set, so callers cannot tell an explicit 0 from a missing value.
     */
    private int ret;
    /**
     * Null until set; callers must check it before reaching the nested levels.
     */
    private DataBean data;
    /**
     * Separate from `DataBean.message`, so a response can carry two different text messages.
     */
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Second level of the response, reached through `getData()`.
     */
    public static class DataBean implements Serializable {

        private int status;
        /**
         * Despite its name, this holds one `ListBean` object, not a collection.
         */
        private ListBean list;

        /**
         * Null unless set; separate from the outer `msg`.
         */
        private String message;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Innermost level with the per-user values, reached through `getData().getList()`.
         */
        public static class ListBean implements Serializable {

            /**
             * Field names keep the underscores of their source keys, so any mapper that matches
             * names must use the same spelling.
             */
            private int salesid;
            private String avatar;
            private String reccode;
            private String studyvip;
            private String offervip;
            private int collectcount;
            private int historycount;
            private int postcount;
            private int couponcount;
            /**
             * `balance` and `credit` are Strings, while `white_quota` and `total_credit` are
             * doubles, so arithmetic on the String fields needs parsing first.
             */
            private String balance;
            private String credit;
            /**
             * The `is_*` and `*_status` fields are ints, not booleans, so callers compare them to
             * numbers instead of testing truth.
             */
            private int is_agent;
            private int is_sale;
            private int white_status;
            /**
             * A double, so it can carry fractions but is open to binary rounding, such as 0.1 plus
             * 0.2 not being exactly 0.3.
             */
            private double white_quota;
            private int buyer_status;
            private String white_word;
            private int recruit_status;
            private String nickname;
            private String member_level;
            private int agent_status;
            private String contact_tel;
            private int is_show_recruit;
            private double total_credit;
            private int is_auth;
            private int is_setpay;

            public int getSalesid() {
                return salesid;
            }
            public void setSalesid(int salesid) {
                this.salesid = salesid;
            }

            public String getMember_level() {
                return member_level;
            }
            public void setMember_level(String member_level) {
                this.member_level = member_level;
            }

            public double getTotal_credit() {
                return total_credit;
            }

            public void setTotal_credit(double total_credit) {
                this.total_credit = total_credit;
            }

            public int getAgent_status() {
                return agent_status;
            }

            public void setAgent_status(int agent_status) {
                this.agent_status = agent_status;
            }

            public String getContact_tel() {
                return contact_tel;
            }

            public void setContact_tel(String contact_tel) {
                this.contact_tel = contact_tel;
            }

            public int getIs_show_recruit() {
                return is_show_recruit;
            }

            public void setIs_show_recruit(int is_show_recruit) {
                this.is_show_recruit = is_show_recruit;
            }

            public String getWhite_word() {
                return white_word;
            }

            public void setWhite_word(String white_word) {
                this.white_word = white_word;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(int is_auth) {
                this.is_auth = is_auth;
            }

            public int getIs_setpay() {
                return is_setpay;
            }

            public void setIs_setpay(int is_setpay) {
                this.is_setpay = is_setpay;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getReccode() {
                return reccode;
            }

            public void setReccode(String reccode) {
                this.reccode = reccode;
            }

            public String getStudyvip() {
                return studyvip;
            }

            public void setStudyvip(String studyvip) {
                this.studyvip = studyvip;
            }

            public String getOffervip() {
                return offervip;
            }

            public void setOffervip(String offervip) {
                this.offervip = offervip;
            }

            public int getCollectcount() {
                return collectcount;
            }

            public void setCollectcount(int collectcount) {
                this.collectcount = collectcount;
            }

            public int getHistorycount() {
                return historycount;
            }

            public void setHistorycount(int historycount) {
                this.historycount = historycount;
            }

            public int getPostcount() {
                return postcount;
            }

            public void setPostcount(int postcount) {
                this.postcount = postcount;
            }

            public int getCouponcount() {
                return couponcount;
            }

            public void setCouponcount(int couponcount) {
                this.couponcount = couponcount;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public int getWhite_status() {
                return white_status;
            }

            public void setWhite_status(int white_status) {
                this.white_status = white_status;
            }

            public double getWhite_quota() {
                return white_quota;
            }

            public void setWhite_quota(double white_quota) {
                this.white_quota = white_quota;
            }

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public int getRecruit_status() {
                return recruit_status;
            }

            public void setRecruit_status(int recruit_status) {
                this.recruit_status = recruit_status;
            }

            public int getBuyer_status() {
                return buyer_status;
            }

            public void setBuyer_status(int buyer_status) {
                this.buyer_status = buyer_status;
            }

            public int getIs_agent() {
                return is_agent;
            }

            public void setIs_agent(int is_agent) {
                this.is_agent = is_agent;
            }

            public int getIs_sale() {
                return is_sale;
            }

            public void setIs_sale(int is_sale) {
                this.is_sale = is_sale;
            }
        }
    }
}
