/*
 * Returns the shipping charge in three levels: ret and msg, then data with status and message,
 * then list holding the one freight value.
 */
package com.cn.lordavo.ui.mall.bean;

/** Reply of App.HomePage.GetFreight. */
public class FreightBean {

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
             * A double, unlike the string prices in the other beans. Adding it to a price needs a
             * parse step and can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double freight;

            public double getFreight() {
                return freight;
            }
        }
    }
}
