/*
 * Lists the user's coupons as ret and msg, then data with status and message, then list. Here list
 * is the array of coupons itself, not an object that wraps an info list, so getList returns the
 * coupons directly.
 */
package com.cn.lordavo.ui.mall.bean;

import java.util.List;

/** Reply of App.HomePage.GetMyCoupon; isCheck is the picker's own state. */
public class CommodityCouponBean {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String message;
        private List<ListBean> list;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            /**
             * enough and deduct come back as strings, so any sum or comparison on them needs a
             * parse step first.
             */
            private String enough;
            private String deduct;
            /**
             * Starts false on each new coupon, so none is chosen until setCheck runs.
             */
            private boolean isCheck;

            public int getId() {
                return id;
            }

            public String getEnough() {
                return enough;
            }

            public String getDeduct() {
                return deduct;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Touches only this coupon; clearing the others to keep a single choice is left to the
             * caller.
             */
            public void setCheck(boolean isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
