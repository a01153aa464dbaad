/*
 * Models the credit-deduction reply as nested read-only classes: ret and msg outside, then a
 * DataBean with status and message, whose ListBean holds a deduction flag, an amount and its
 * wording as text, and an int credit total. Without setters, absent fields stay 0 or null.
 */
package com.cn.lordavo.ui.mall.bean;

/** Reply of App.HomePage.GetCreditDeduct. */
public class IntegralBean {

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
        private ListBean list;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Raw int flag taken as-is; this class assigns it no meaning.
             */
            private int iscan_deduct;
            /**
             * Amount is a String, unlike the int credit_sum, so it must be parsed before any
             * arithmetic.
             */
            private String creditamount;
            private String creditword;
            private int credit_sum;

            public int getIscan_deduct() {
                return iscan_deduct;
            }

            public String getCreditamount() {
                return creditamount;
            }

            public String getCreditword() {
                return creditword;
            }

            public int getCredit_sum() {
                return credit_sum;
            }
        }
    }
}
